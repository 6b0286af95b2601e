/*
 * Growable int buffer where data holds the capacity and size counts the slots in use; toArray
 * returns a copy trimmed to size.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayBuffer extends PrimitiveArrayBuffer {
    public int[] data;
    public int size;

    @Override
    public final Object toArray() {
        int[] copyOf = Arrays.copyOf(this.data, this.size);
        Preconditions.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        int[] current = this.data;
        int length = current.length;
        if (length < minCapacity) {
            // Grows to twice the current length, or to minCapacity if that is larger. With length
            // 4, minCapacity 5 gives 8 and minCapacity 20 gives 20. With length 0, doubling stays
            // 0, so minCapacity is used.
            length *= 2;
            if (minCapacity >= length) {
                length = minCapacity;
            }
            int[] copyOf = Arrays.copyOf(current, length);
            Preconditions.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.data = copyOf;
        }
    }
}
