/*
 * A continuation frame for a SuspendBody. Each resume stores the result, sets a flag bit, and
 * re-enters owner.execute with this frame.
 */
package app.core;

public final class SuspendContinuation extends ContinuationBase
{
    public int bits;
    public final SuspendBody owner;
    public SuspendBody parent;
    public Object result;
    public SuspendFrame[] stack;
    public SuspendFrame[] stackBackup;
    public String tag;
    
    public SuspendContinuation(final SuspendBody owner, final ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit (0x80000000) and leaves the other bits of bits as they were.
        this.bits |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
