/*
 * Immutable holder for a single int, set once at construction.
 */
package app.core;

public final class IntValue {

    public final int value;

    public IntValue(int v) {
        this.value = v;
    }
}
