/*
 * Runs one step of a fast scroller's slide animation, each time cancelling any animator set still
 * running and replacing it with a new one.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.pluscubed.recyclerfastscroll.RecyclerFastScroller;

// mode 0 slides the scroller out of view, any other mode slides it back in
public final class FastScrollerRunnable implements Runnable {
   public final int mode;
   public final RecyclerFastScroller scroller;

   public FastScrollerRunnable(RecyclerFastScroller scroller, int mode) {
      this.mode = mode;
      this.scroller = scroller;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            RecyclerFastScroller hiding = this.scroller;
            // Hiding is skipped entirely while g reports pressed.
            if (!hiding.g.isPressed()) {
               AnimatorSet running = hiding.m;
               if (running != null && running.isStarted()) {
                  hiding.m.cancel();
               }

               hiding.m = new AnimatorSet();
               // Slides to translationX h over 150 ms; g is disabled before the slide starts.
               ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(hiding, View.TRANSLATION_X, hiding.h);
               hideAnimator.setInterpolator(new PresetInterpolator(0));
               hideAnimator.setDuration(150L);
               hiding.g.setEnabled(false);
               hiding.m.play(hideAnimator);
               hiding.m.start();
            }
            break;
         default:
            RecyclerFastScroller showing = this.scroller;
            // Nothing happens while v is set; otherwise g is re-enabled, and a 100 ms slide back
            // to 0 starts unless n is set or the translation is already 0.
            if (!showing.v) {
               showing.g.setEnabled(true);
               if (!showing.n && showing.getTranslationX() != 0.0F) {
                  AnimatorSet current = showing.m;
                  if (current != null && current.isStarted()) {
                     showing.m.cancel();
                  }

                  showing.m = new AnimatorSet();
                  ObjectAnimator showAnimator = ObjectAnimator.ofFloat(showing, View.TRANSLATION_X, 0.0F);
                  showAnimator.setInterpolator(new PresetInterpolator(2));
                  showAnimator.setDuration(100L);
                  showAnimator.addListener(new IndexedAnimatorListener(10, this));
                  // Setting n before the start makes a second run skip the slide for as long as n
                  // stays set.
                  showing.n = true;
                  showing.m.play(showAnimator);
                  showing.m.start();
               }

               // b() runs whether or not a slide was started.
               showing.b();
            }
      }

   }
}
