/*
 * Drawable wrapper that always reports itself stateful, whatever state it wraps.
 */
package app.core;

public final class StatefulWrapper extends DelegatingDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulWrapper(DrawableState state) {
        super(state);
    }
}
