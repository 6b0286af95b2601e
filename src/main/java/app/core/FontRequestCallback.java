/*
 * Applies the result of a font request to the CollapsingTextController held as the owner's target.
 * On success the retrieved font is used, and on failure the typeface given at construction is
 * used. Once cancelled is set, neither path touches the controller.
 */
package app.core;

import android.graphics.Typeface;

public final class FontRequestCallback extends SerialDescriptorFactory {
    public final Typeface typeface;
    public final ErrorLogger owner;
    public boolean cancelled;

    public FontRequestCallback(ErrorLogger owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // falls back to the typeface given at construction
        if (!this.cancelled) {
            CollapsingTextController controller = (CollapsingTextController)this.owner.target;
            // The controller recalculates only when setTypefaceIfChanged reports that the typeface
            // really changed.
            if (controller.setTypefaceIfChanged(this.typeface)) {
                controller.recalculate(false);
            }
        }


    }

    @Override
    public final void onFontRetrieved(Typeface font, boolean fromCache) {
        if (!this.cancelled) {
            CollapsingTextController controller = (CollapsingTextController)this.owner.target;
            if (controller.setTypefaceIfChanged(font)) {
                controller.recalculate(false);
            }
        }


    }
}
