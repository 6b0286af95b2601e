/*
 * Acts as the resume handle for SuspendingWorker.execute: it keeps the value it is resumed with
 * and re-enters execute with itself, so execute can continue from label.
 */
package app.core;

public final class WorkerContinuation extends ContinuationBase {
    public final SuspendingWorker receiver;
    public WorkState workState;
    public int label;
    public Object result;

    public WorkerContinuation(SuspendingWorker worker, ContinuationHandle continuation) {
        super(continuation);
        this.receiver = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as resumed before execute is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.execute(this);
    }
}
