/*
 * Base for a coroutine that acts as its own job and continuation. The constructor joins it under
 * the job found in the parent context, then builds its own context by adding itself to that parent
 * context. resumeWith wraps a failure into a FailedCompletion, hands the result to makeCompleting,
 * and calls afterResume only when completion was not already underway. onCompletionInternal later
 * routes the final state to onCompletedExceptionally or onResult, which subclasses override.
 * startWithMode chooses how a block is launched against this coroutine.
 */
package app.core;

public abstract class AbstractCoroutine extends JobBase implements Continuation, RendererProvider {
    public final ExecutionContext context;

    public AbstractCoroutine(ExecutionContext parentContext, boolean active) {
        super(active);
        // This runs before the context field is set, so the parent link exists before the
        // coroutine can expose its own context.
        attachParent((ParentJob) parentContext.get(ContextKeys.JOB));
        // getContext and getRenderer both return this combined context.
        this.context = parentContext.plus(this);
    }

    @Override
    public final String cancellationMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleUncaughtException(UnhandledStateException exception) {
        ExceptionHandling.handle(exception, this.context);
    }

    @Override
    public final void onCompletionInternal(Object state) {
        if (state instanceof FailedCompletion) {
            FailedCompletion failed = (FailedCompletion) state;
            // The handled flag is read as an int through HANDLED; any nonzero value counts as
            // handled.
            onCompletedExceptionally(failed.cause, FailedCompletion.HANDLED.get(failed) != 0);
            return;
        }
        onResult(state);
    }

    @Override
    public final ExecutionContext getRenderer() {
        return this.context;
    }

    @Override
    public final ExecutionContext getContext() {
        return this.context;
    }

    public void onCompletedExceptionally(Throwable cause, boolean handled) {
    }

    public void onResult(Object value) {
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable failure = FailureResult.failureOf(result);
        if (failure != null) {
            // A failed result is recorded as not handled, so onCompletedExceptionally receives
            // false for it.
            result = new FailedCompletion(failure, false);
        }
        Object state = makeCompleting(result);
        // COMPLETING_ALREADY means another completion already claimed this job, so afterResume
        // must not run a second time.
        if (state != ProviderUris.COMPLETING_ALREADY) {
            afterResume(state);
        }
    }

    public final void startWithMode(int i, AbstractCoroutine abstractCoroutine, BinaryFunction block) {
        // Mode 0 starts cancellably, 1 is lazy and does nothing, 2 creates the continuation and
        // resumes it through its interceptor, and 3 runs the block directly on this thread; any
        // other mode throws.
        int mode = EnumOrdinals.ordinal(i);
        if (mode == 0) {
            SerialDescriptorFactory.startCancellable(block, abstractCoroutine, this);
        } else if (mode == 1) {
            // Lazy start: nothing runs until the coroutine is started explicitly.
        } else {
            if (mode == 2) {
                ProviderUris.intercepted(((SuspendLambdaBase) block).create(abstractCoroutine, this)).resumeWith(UnitValue.INSTANCE);
            } else if (mode != 3) {
                throw new UnhandledStateException();
            } else {
                Object result;
                try {
                    ExecutionContext renderer = getRenderer();
                    // Installs this context's thread-local elements for the call; the previous
                    // state is restored in the finally block even when the block throws.
                    Object previous = ThreadContexts.update(renderer, (Object) null);
                    try {
                        FunctionArity.check(2, block);
                        result = block.invoke(abstractCoroutine, this);
                    } finally {
                        ThreadContexts.restore(renderer, previous);
                    }
                } catch (Throwable th) {
                    // A thrown exception becomes a failure result, so it completes this coroutine
                    // instead of escaping the caller.
                    resumeWith(ResultFailures.of(th));
                    return;
                }
                // A suspended block resumes this coroutine itself later; any other return value
                // completes it now.
                if (result != CoroutineMarker.COROUTINE_SUSPENDED) {
                    resumeWith(result);
                }
            }
        }
    }
}
