/*
 * Consumer whose invoke never returns normally: a null argument reaches throw null, and any other
 * argument ends in a ClassCastException.
 */
package app.core;

public final class NullGuardLambda extends LambdaBase implements Consumer {
    public final RunningState prevRunning;

    public NullGuardLambda(RunningState runningState) {
        super(1);
        this.prevRunning = runningState;
    }

    @Override
    public final Object invoke(Object it) {
        if (it == null) {
            Preconditions.checkNotNullParameter(null, "it");
            new RunningStateEvent(this.prevRunning);
            throw null;
        }
        throw new ClassCastException();
    }
}
