package app.core;

/**
 * Immutable holder for a single Item. The reference is stored as given and may be null.
 */
public final class Holder2 {

    public final Item inner;

    public Holder2(Item inner) {
        this.inner = inner;
    }
}
