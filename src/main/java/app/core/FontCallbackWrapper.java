/*
 * Wraps another FontCallback. A loaded typeface is first applied to the held TextPaint through
 * FontHandler and then forwarded, while errors are forwarded unchanged.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends FontCallback
{
    public final FontCallback delegate;
    public final Context context;
    public final FontHandler handler;
    public final TextPaint textPaint;
    
    public FontCallbackWrapper(final FontHandler handler, final Context context, final TextPaint textPaint, final FontCallback delegate) {
        this.handler = handler;
        this.context = context;
        this.textPaint = textPaint;
        this.delegate = delegate;
    }
    
    @Override
    public final void onFontApplied(final Typeface typeface, final boolean b) {
        // The paint is updated before the delegate hears about the font, so the delegate sees the
        // paint already changed.
        this.handler.apply(this.context, this.textPaint, typeface);
        this.delegate.onFontApplied(typeface, b);
    }
    
    @Override
    public final void onFontError(final int reason) {
        this.delegate.onFontError(reason);
    }
}
