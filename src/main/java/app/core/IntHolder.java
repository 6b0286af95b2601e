/*
 * Immutable wrapper around one int, fixed at construction.
 */
package app.core;

public final class IntHolder {
        public final int value;
        public IntHolder(int v) { value = v; }
    }
