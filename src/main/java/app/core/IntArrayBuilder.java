/*
 * A growable int buffer. ensureCapacity enlarges data as needed, size counts the slots in use, and
 * build copies the first size ints into an IntArrayValue.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayBuilder extends PrimitiveBuilder
{
    public int[] data;
    public int size;
    
    @Override
    public final Object build() {
        // Copying means later writes to the builder do not change a value already built.
        final int[] copy = Arrays.copyOf(this.data, this.size);
        Preconditions.checkNotNullExpressionValue(copy, "copyOf(...)");
        return new IntArrayValue(copy);
    }
    
    @Override
    public final void ensureCapacity(final int requiredCapacity) {
        final int[] data = this.data;
        if (data.length < requiredCapacity) {
            final int length = data.length;
            final int doubled = length * 2;
            // The new length is the larger of the doubled length and the required capacity. For
            // example, length 4 with required 5 gives 8, and length 4 with required 20 gives 20.
            final int[] copy = Arrays.copyOf(data, requiredCapacity < doubled ? doubled : requiredCapacity);
            Preconditions.checkNotNullExpressionValue(copy, "copyOf(...)");
            this.data = copy;
        }
    }
    
    @Override
    public final int getSize() {
        return this.size;
    }
}
