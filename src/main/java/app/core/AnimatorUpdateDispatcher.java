/*
 * Forwards each frame of a ValueAnimator to one of several targets, chosen by the type code given
 * at construction. The target is cast to the class that code expects, so a mismatched pair fails
 * with ClassCastException on the first update. Codes 0 to 3 have their own cases, and any other
 * code uses the TextInputLayout case.
 */
package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener
{
    public final Object target;
    /**
     * Picks the switch case in onAnimationUpdate and must match the runtime class of target.
     */
    public final int type;
    
    public AnimatorUpdateDispatcher(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.type) {
            // Any type other than 0 to 3 lands here, and the animated value must be a Float.
            default: {
                ((TextInputLayout)this.target).B0.m((Float)valueAnimator.getAnimatedValue());
                break;
            }
            case 3: {
                ((TabLayout)this.target).scrollTo((Integer)valueAnimator.getAnimatedValue(), 0);
                break;
            }
            case 2: {
                ((ProgressListener)this.target).onProgress((Float)valueAnimator.getAnimatedValue());
                break;
            }
            case 1: {
                // The fraction is scaled to 0..255 and truncated: an animated value of 0.5f gives
                // (int)127.5 = 127.
                final int n = (int)((Float)valueAnimator.getAnimatedValue() * 255.0f);
                final AlphaHolder alphaHolder = (AlphaHolder)this.target;
                // Both drawables get the same alpha, then invalidate makes the view draw the new
                // frame.
                alphaHolder.firstDrawable.setAlpha(n);
                alphaHolder.secondDrawable.setAlpha(n);
                alphaHolder.view.invalidate();
                break;
            }
            case 0: {
                final float floatValue = (Float)valueAnimator.getAnimatedValue();
                final BottomSheetSlideListener slideListener = ((BottomSheetBehavior)this.target).n;
                // The behavior's n field may be null, and in that case the frame is dropped.
                if (slideListener != null) {
                    slideListener.dispatchSlide(floatValue);
                    break;
                }
                break;
            }
        }
    }
}
