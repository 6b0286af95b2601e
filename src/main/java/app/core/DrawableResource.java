/*
 * Wraps a Drawable so it can be measured, recycled, pre-drawn and copied, with the int type
 * choosing the handling. Type 0 treats the drawable as an AnimatedDrawable whose FrameLoader and
 * FrameDecoder supply the size estimate and get torn down on recycle. Any other type treats it as
 * a plain drawable sized by its intrinsic pixels. size and prepare read the loader's first frame
 * and decoder buffers, which recycle then releases and nulls, so they are only meaningful before
 * recycle. get hands out a fresh drawable from the constant state when one exists, so callers do
 * not share the wrapped instance.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements Holder, Recyclable {
    public final Drawable drawable;
    /**
     * 0 means the drawable must be an AnimatedDrawable backed by a FrameLoader, since every case-0
     * branch casts without checking; any other value takes the generic path.
     */
    public final int type;

    public DrawableResource(Drawable drawable, int i) {
        this.type = i;
        // type is assigned before the null check, but a null drawable still makes construction
        // fail here.
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final int size() {
        switch (this.type) {
            default: {
                final Drawable drawable = this.drawable;
                // Assumes 4 bytes per pixel, e.g. 100x50 gives 20000; Math.max keeps the result at
                // least 1 when an intrinsic dimension is 0 or the product goes negative.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            }
            case 0: {
                final FrameLoader loader = (FrameLoader) ((AnimatedDrawable) this.drawable).state.frameLoader;
                final FrameDecoder decoder = loader.decoder;
                final int frameSize = loader.firstFrameSize;
                // Adds the decoder's byte block, rawData's limit, the int scratch pixels at 4
                // bytes each and the first frame size, e.g. 256 + 1000 + 100*4 + 4000 = 5656.
                return decoder.block.length + decoder.rawData.limit() + decoder.scratchPixels.length * 4 + frameSize;
            }
        }
    }

    @Override
    public final Class getValueType() {
        switch (this.type) {
            default: {
                // Reports the runtime class of the wrapped drawable, not a fixed type.
                return this.drawable.getClass();
            }
            case 0: {
                return AnimatedDrawable.class;
            }
        }
    }

    @Override
    public final void recycle() {
        // Only type 0 releases anything; other types leave the drawable untouched.
        switch (this.type) {
            case 0: {
                final AnimatedDrawable drawable = (AnimatedDrawable) this.drawable;
                // The animation is stopped before the drawable is flagged recycled and its loader
                // is dismantled.
                drawable.stop();
                drawable.recycled = true;
                final FrameLoader loader = (FrameLoader) drawable.state.frameLoader;
                // Clearing callbacks stops listeners from hearing about frames after teardown.
                loader.callbacks.clear();
                final Bitmap firstFrame = loader.firstFrame;
                if (firstFrame != null) {
                    // The first frame goes back to the loader's bitmap pool and the field is
                    // nulled, so it cannot be put into the pool twice.
                    loader.bitmapPool.put(firstFrame);
                    loader.firstFrame = null;
                }
                loader.running = false;
                final FrameTarget current = loader.current;
                final ImageRequestManager requestManager = loader.requestManager;
                // Each of the current, next and pending frame targets is cleared through the
                // request manager and then nulled.
                if (current != null) {
                    requestManager.clear(current);
                    loader.current = null;
                }
                final FrameTarget next = loader.next;
                if (next != null) {
                    requestManager.clear(next);
                    loader.next = null;
                }
                final FrameTarget pending = loader.pending;
                if (pending != null) {
                    requestManager.clear(pending);
                    loader.pending = null;
                }
                final FrameDecoder decoder = loader.decoder;
                decoder.header = null;
                final byte[] block = decoder.block;
                final BitmapProvider provider = decoder.provider;
                // Buffers go back to the provider's array pool only when both the buffer and the
                // pool exist; otherwise they are just dropped.
                if (block != null) {
                    final ArrayPool blockPool = (ArrayPool) provider.arrayPool;
                    if (blockPool != null) {
                        blockPool.release(block);
                    }
                }
                final int[] scratchPixels = decoder.scratchPixels;
                if (scratchPixels != null) {
                    final ArrayPool scratchPool = (ArrayPool) provider.arrayPool;
                    if (scratchPool != null) {
                        scratchPool.releaseInts(scratchPixels);
                    }
                }
                final Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((BitmapPool) provider.bitmapPool).put(previousImage);
                }
                // Nulling these drops the decoder's last references to image data, input and frame
                // state.
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.currentFrame = null;
                final byte[] pixelStack = decoder.pixelStack;
                if (pixelStack != null) {
                    final ArrayPool stackPool = (ArrayPool) provider.arrayPool;
                    if (stackPool != null) {
                        stackPool.release(pixelStack);
                    }
                }
                // Marks the loader as recycled only after all its resources have been returned.
                loader.recycled = true;
                break;
            }
        }
    }

    @Override
    public void prepare() {
        // For non-zero types the drawable is checked at runtime, and drawables that are neither
        // BitmapDrawable nor AnimatedDrawable are skipped.
        switch (this.type) {
            default: {
                final Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof AnimatedDrawable) {
                    ((FrameLoader) ((AnimatedDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                }
                break;
            }
            // Type 0 assumes an AnimatedDrawable and pre-draws its loader's first frame, so it
            // needs a first frame that has not been recycled.
            case 0: {
                ((FrameLoader) ((AnimatedDrawable) this.drawable).state.frameLoader).firstFrame.prepareToDraw();
            }
        }
    }

    /**
     * Returns a new drawable from the constant state so callers get their own instance; a drawable
     * without a constant state is returned as is.
     */
    public final Object get() {
        final Drawable drawable = this.drawable;
        final Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
