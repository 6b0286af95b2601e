/*
 * Converts between pixels and dp using the system display density, and measures how much of an
 * activity's window is covered by system bars and cutouts. getWindowInsetsDp takes one of three
 * paths. If the decor view has no root insets yet, it estimates them from the visible frame. On
 * API 30 and above, it uses the combined system-bar and cutout insets. Below that, it uses stable
 * insets adjusted for hidden bars and cutouts. getUsableHeight works in pixels rather than dp.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.Arrays;

public final class WindowInsetsUtils {

    public static final WindowInsetsUtils INSTANCE = new WindowInsetsUtils();

    private WindowInsetsUtils() {}

    public static int dpToPx(int i) {
        // The cast truncates toward zero: 3 dp at density 2.75 gives 8.25, returned as 8.
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Returns the window insets in dp, ordered top, bottom, right, left. */
    public static int[] getWindowInsetsDp(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        View decorView = activity.getWindow().getDecorView();
        Preconditions.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        WindowInsetsUtils instance = WindowInsetsUtils.INSTANCE;
        int[] result;

        if (rootWindowInsets == null) {
            // No insets available yet: derive them from the visible display frame
            InsetsUtils.INSTANCE.getClass();
            Rect rect = new Rect();
            View frameView = activity.getWindow().getDecorView();
            frameView.getWindowVisibleDisplayFrame(rect);
            View content = activity.getWindow().findViewById(android.R.id.content);
            // The top inset is how far the visible frame's top lies below the content view's top,
            // and the bottom inset is the same gap at the bottom edge.
            int topPx = rect.top - content.getTop();
            instance.getClass();
            int top = pxToDp(topPx);
            int bottom = pxToDp(content.getBottom() - rect.bottom);
            DisplayCutout displayCutout;
            // Side insets come from the display cutout only on API 29; on any other version, or
            // with no cutout, left and right are 0.
            if (sdkInt != 29 || (displayCutout = activity.getWindowManager().getDefaultDisplay().getCutout()) == null) {
                result = new int[]{top, bottom, 0, 0};
            } else {
                result = new int[]{top, bottom, pxToDp(displayCutout.getSafeInsetRight()), pxToDp(displayCutout.getSafeInsetLeft())};
            }
            return result;
        }
        int systemUiVisibility = decorView.getWindowSystemUiVisibility();
        InsetsUtils insetsUtils = InsetsUtils.INSTANCE;
        int flags = activity.getWindow().getAttributes().flags;
        insetsUtils.getClass();
        // A fullscreen window flag is treated like the fullscreen UI flag, so the status bar
        // counts as hidden further down.
        boolean isFullscreen = (WindowManager.LayoutParams.FLAG_FULLSCREEN & flags) != 0;
        if (isFullscreen) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (sdkInt >= 30) {
            result = new int[]{0, 0, 0, 0};
            Insets insets = rootWindowInsets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            Preconditions.checkNotNullExpressionValue(insets, "getInsets(...)");
            int top = insets.top;
            instance.getClass();
            result[0] = pxToDp(top);
            result[1] = pxToDp(insets.bottom);
            result[2] = pxToDp(insets.right);
            result[3] = pxToDp(insets.left);
        } else {
            result = new int[]{rootWindowInsets.getStableInsetTop(), rootWindowInsets.getStableInsetBottom(), rootWindowInsets.getStableInsetRight(), rootWindowInsets.getStableInsetLeft()};
            boolean statusBarHidden = (View.SYSTEM_UI_FLAG_FULLSCREEN & systemUiVisibility) != 0;
            boolean navigationHidden = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION & systemUiVisibility) != 0;
            int[] adjusted = Arrays.copyOf(result, result.length);
            Preconditions.checkNotNullExpressionValue(adjusted, "copyOf(...)");
            if (statusBarHidden) {
                adjusted[0] = 0;
            }
            if (navigationHidden) {
                // With navigation hidden, bottom becomes 0 and only a strictly larger side inset
                // is cleared: left 126 and right 0 clears left, while equal sides are both kept.
                boolean leftLarger = adjusted[3] > adjusted[2];
                boolean rightLarger = adjusted[2] > adjusted[3];
                adjusted[1] = 0;
                if (leftLarger) {
                    adjusted[3] = 0;
                }
                if (rightLarger) {
                    adjusted[2] = 0;
                }
            }
            // From API 28, each edge takes the larger of the adjusted inset and the cutout's safe
            // inset, so a top of 0 with a safe top of 80 becomes 80.
            if (sdkInt >= 28) {
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    adjusted[0] = Math.max(adjusted[0], displayCutout.getSafeInsetTop());
                    adjusted[1] = Math.max(adjusted[1], displayCutout.getSafeInsetBottom());
                    adjusted[2] = Math.max(adjusted[2], displayCutout.getSafeInsetRight());
                    adjusted[3] = Math.max(adjusted[3], displayCutout.getSafeInsetLeft());
                }
            }
            int[] dpValues = new int[adjusted.length];
            int index = 0;
            // Each adjusted pixel value is converted to dp here, and this path returns on its own,
            // so the final return serves only API 30.
            while (index < dpValues.length) {
                int px = adjusted[index];
                instance.getClass();
                int dp = pxToDp(px);
                dpValues[index] = dp;
                index = index + 1;
            }
            return dpValues;
        }
        return result;
    }

    public static int getUsableHeight(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        View decorView = activity.getWindow().getDecorView();
        Preconditions.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        // Without root insets, the full decor height is returned unchanged.
        return rootWindowInsets == null ? decorView.getHeight()
                : decorView.getHeight() - rootWindowInsets.getStableInsetBottom() - rootWindowInsets.getStableInsetTop();
    }

    public static int pxToDp(int i) {
        // Rounds to the nearest whole number: 100 px at density 2.75 gives 36.36, returned as 36.
        float f = (float) i / Resources.getSystem().getDisplayMetrics().density;
        // NaN arises only when both the input and the density are 0, and it is rejected instead of
        // letting Math.round turn it into 0.
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(f);
    }
}
