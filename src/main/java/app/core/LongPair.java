/*
 * An immutable pair of long values, start and end, with no check on their order.
 */
package app.core;

public final class LongPair
{
    public final long end;
    public final long start;
    
    public LongPair(final long start, final long end) {
        this.start = start;
        this.end = end;
    }
}
