/*
 * Layout that lets a child be dragged through DragHelper: touches are fed to the helper,
 * computeScroll keeps a settle animation running frame by frame, and setParams derives the drag
 * bounds and fling threshold.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class SwipeLayout extends RelativeLayout {
   /**
    * Pixel sizes for 28 and 64 dp, computed once when the class loads.
    */
   public static final int EDGE_DP;

   public static final int SHADOW_DP;

   public final DragHelper dragHelper;

   /**
    * When true, every touch is intercepted before the helper is fed, so children stop receiving
    * events.
    */
   public boolean consumeTouches;

   public SwipeListener listener;

   public SwipeLayout.LayoutParams params;

   public SwipeLayout(Context context) {
      super(context);
      // Lets children draw beyond this layout's bounds while dragged out of place.
      this.setClipChildren(false);
      DragCallback callback = new DragCallback(this);
      DragHelper helper = new DragHelper(this.getContext(), this, callback);
      helper.touchSlop = (int)(1.0F * helper.touchSlop);
      this.dragHelper = helper;
   }

   @Override
   public final void computeScroll() {
      super.computeScroll();
      DragHelper helper = this.dragHelper;
      Preconditions.checkNotNull(helper);
      // Redraws on each frame while the helper is still settling, and stops once continueSettling
      // reports false.
      if (helper.continueSettling()) {
         this.postInvalidateOnAnimation();
      }
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      Preconditions.checkParameterNotNull(event, "event");
      if (this.consumeTouches) {
         return true;
      } else {
         int action = event.getAction();
         // A new finger down clears the controller's settling flag; a non-null listener must be a
         // SwipeDismissHandler, or the cast fails.
         if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            SwipeListener listener = this.listener;
            if (listener != null) {
               ((SwipeDismissHandler) listener).controller.settling = false;
            }
         }

         DragHelper helper = this.dragHelper;
         Preconditions.checkNotNull(helper);
         helper.processTouchEvent(event);
         // Events are fed to the helper but not claimed, so children still receive them.
         return false;
      }
   }

   public final void setListener(SwipeListener listener) {
      this.listener = listener;
   }

   public final void setParams(SwipeLayout.LayoutParams params) {
      Preconditions.checkParameterNotNull(params, "params");
      this.params = params;
      int offset = params.peekHeight + params.marginTop;
      // The peek and margin terms cancel, so maxY becomes the screen height plus SHADOW_DP, for
      // example 2000 + 128 = 2128.
      params.maxY = Resources.getSystem().getDisplayMetrics().heightPixels - params.peekHeight - params.marginTop + offset + SHADOW_DP;
      WindowInsetsUtils.INSTANCE.getClass();
      offset = WindowInsetsUtils.dpToPx(3000);
      params.minY = offset;
      // Mode 0 makes the bounds negative: with peekHeight 300 and EDGE_DP 56, maxY is -356 and the
      // threshold is -118, since integer division truncates toward zero. Other modes use 300 / 3 +
      // 20 * 2 = 140 for offset 20.
      if (params.mode == 0) {
         params.maxY = -params.peekHeight - EDGE_DP;
         params.minY = -offset;
         params.flingThreshold = params.maxY / 3;
      } else {
         params.flingThreshold = params.peekHeight / 3 + params.offset * 2;
      }
   }

   static {
      new SwipeLayout.Companion(null);
      WindowInsetsUtils.INSTANCE.getClass();
      EDGE_DP = WindowInsetsUtils.dpToPx(28);
      SHADOW_DP = WindowInsetsUtils.dpToPx(64);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(ConstructorMarker marker) {
         this();
      }
   }

   public static final class LayoutParams {
      public boolean dismissible;

      public int peekHeight;

      public int offset;

      public int minY;

      public int maxY;

      public int endY;

      public int startY;

      public int marginTop;

      public int flingThreshold;

      public int mode;

      static {
         new SwipeLayout.LayoutParams.ParamsCompanion(null);
      }

      public static final class ParamsCompanion {
         private ParamsCompanion() {
         }

         public ParamsCompanion(ConstructorMarker marker) {
            this();
         }
      }
   }
}
