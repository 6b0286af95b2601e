/*
 * Wraps one Item reference with no behaviour of its own.
 */
package app.core;

/**
 * Immutable holder for a single Item. The reference is stored as given and may be null.
 */
public final class ItemWrapper {

    public final Item inner;

    public ItemWrapper(Item inner) {
        this.inner = inner;
    }
}
