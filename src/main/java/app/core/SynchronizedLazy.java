/*
 * A lazy value that runs its Supplier at most once, using double-checked locking on itself. Reads
 * after initialization skip the lock.
 */
package app.core;

import java.io.Serializable;

public final class SynchronizedLazy implements LazyValue, Serializable
{
    /**
     * volatile, so a thread on the unlocked fast path sees a fully published value.
     */
    public volatile Object _value;
    public Supplier initializer;
    public final Object lock;
    
    public SynchronizedLazy(final Supplier initializer) {
        Preconditions.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        // The UninitializedValue.VALUE sentinel marks the not-computed state. Because of it, even
        // a null result counts as initialized.
        this._value = UninitializedValue.VALUE;
        this.lock = this;
    }
    
    @Override
    public final boolean isInitialized() {
        return this._value != UninitializedValue.VALUE;
    }
    
    @Override
    public final Object getValue() {
        final Object value = this._value;
        final UninitializedValue uninitialized = UninitializedValue.VALUE;
        if (value != uninitialized) {
            return value;
        }
        // The value is checked again under the lock, so threads that queued behind the first one
        // reuse its result.
        synchronized (this.lock) {
            Object current = this._value;
            if (current == uninitialized) {
                final Supplier initializer = this.initializer;
                Preconditions.checkNotNull(initializer);
                // If get throws, _value stays the sentinel and a later call tries again.
                current = initializer.get();
                this._value = current;
                // The supplier is dropped after its single use, so anything it captured can be
                // reclaimed.
                this.initializer = null;
            }
            return current;
        }
    }
    
    @Override
    public final String toString() {
        String s;
        // Checks first so that toString never triggers initialization.
        if (this.isInitialized()) {
            s = String.valueOf(this.getValue());
        }
        else {
            s = "Lazy value not initialized yet.";
        }
        return s;
    }
}
