/*
 * Routes a drawable's invalidate, schedule and unschedule callbacks to the host's own self
 * methods, ignoring which drawable made the call. Any drawable given this callback therefore
 * redraws and times its work through the host.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackAdapter implements Drawable.Callback {

    public final DrawableHost host;

    public DrawableCallbackAdapter(DrawableHost host) {
        this.host = host;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        this.host.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long time) {
        this.host.scheduleSelf(runnable, time);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.host.unscheduleSelf(runnable);
    }
}
