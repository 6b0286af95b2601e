/*
 * Records the failure of a cancelled continuation. A null cause is replaced by a
 * CancellationException naming the handle. The volatile _resumed flag starts at 0 and is changed
 * through the public field updater.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableResume extends FailedResult {

    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancellableResume.class, "_resumed");
    private volatile int _resumed = 0;

    public CancellableResume(ContinuationHandle continuationHandle, Throwable cause, boolean handled) {
        super(cause == null ? new CancellationException("Continuation " + continuationHandle + " was cancelled normally") : cause,
                handled);
    }
}
