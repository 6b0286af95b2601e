/*
 * Image operation that returns a Holder resized to the given width and height.
 */
package app.core;

import android.content.Context;

public interface ImageResizer extends ImageOperation {
    Holder resize(Context context, Holder image, int width, int height);
}
