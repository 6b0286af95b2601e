/*
 * Callback that ignores the Throwable it receives, calls cancel(false) on the held future, and
 * returns the unit value.
 */
package app.core;

public final class CancelFutureHandler extends LambdaBase implements Consumer {
    public final CancellableFuture future;

    public CancelFutureHandler(CancellableFuture future) {
        super(1);
        this.future = future;
    }

    @Override
    public final Object invoke(Object it) {
        Throwable th = (Throwable) it;
        this.future.cancel(false);
        return UnitValue.INSTANCE;
    }
}
