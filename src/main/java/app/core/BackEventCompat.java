/*
 * Copies a platform BackEvent's touch position, progress and swipe edge into final fields, read
 * through BackEventAdapter after a null check. Later code then reads plain values, and toString
 * lists all four of them.
 */
package app.core;

import android.window.BackEvent;

public final class BackEventCompat {
   public final float touchX;
   public final float touchY;
   public final float progress;
   public final int swipeEdge;

   public BackEventCompat(BackEvent backEvent) {
      Preconditions.checkNotNull(backEvent, "backEvent");
      BackEventAdapter adapter = BackEventAdapter.INSTANCE;
      float touchX = adapter.getTouchX(backEvent);
      float touchY = adapter.getTouchY(backEvent);
      float progress = adapter.getProgress(backEvent);
      int swipeEdge = adapter.getSwipeEdge(backEvent);
      this.touchX = touchX;
      this.touchY = touchY;
      this.progress = progress;
      this.swipeEdge = swipeEdge;
   }

   @Override
   public final String toString() {
      return "BackEventCompat{touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + "}";
   }
}
