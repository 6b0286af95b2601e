/*
 * Static helpers for theme colors: resolving a theme attribute to a color int, testing whether a
 * color is light, and blending one color over another.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColors {
    public static int resolveThemeColor(int attrRes, int colorFallback, Context context) {
        TypedValue typedValue = ThemeAttributes.resolve(context, attrRes);
        Integer color;
        if (typedValue != null) {
            int resourceId = typedValue.resourceId;
            // A nonzero resourceId means the attribute refers to a color resource, which is looked
            // up; otherwise data is the color itself. A null TypedValue gives colorFallback.
            color = resourceId != 0 ? ColorResources.getColor(context, resourceId) : typedValue.data;
        } else {
            color = null;
        }
        return color != null ? color.intValue() : colorFallback;
    }

    public static int resolveViewColor(View view, int attrRes) {
        Context context = view.getContext();
        TypedValue typedValue = ThemeAttributes.resolveRequired(attrRes, view.getContext(), view.getClass().getCanonicalName());
        if (typedValue.resourceId != 0) {
            return ColorResources.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    public static boolean isLight(int color) {
        // Color 0 never counts as light; any other color is light when its luminance is above 0.5.
        return color != 0 && ColorMath.luminance(color) > 0.5d;
    }

    public static int blendColor(int baseColor, float opacityFactor, int blendColor) {
        // The blend color's alpha is scaled by opacityFactor and rounded, so alpha 200 at 0.5
        // becomes 100; the result is composited over baseColor.
        return ColorMath.composite(ColorMath.withAlpha(blendColor, Math.round(((float) Color.alpha(blendColor)) * opacityFactor)), baseColor);
    }
}
