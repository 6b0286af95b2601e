/*
 * Executor that sends each Runnable to a target chosen by kind. Kinds 0 and 3 post to a
 * LooperHandler, kind 1 hands it to an ExecutorService wrapped in WrappedRunnable, and kind 2
 * posts on the Handler held by a HandlerHolder. The no-argument constructor targets the main
 * looper; the Looper constructor targets the given one.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable command) {
        // target must have the type each branch casts to, or execute throws ClassCastException.
        switch (kind) {
            case 0:
                ((LooperHandler) target).post(command);
                return;
            case 1:
                ((ExecutorService) target).execute(new WrappedRunnable(command, 1));
                return;
            case 2:
                ((Handler) ((HandlerHolder) target).handler).post(command);
                return;
            default:
                ((LooperHandler) target).post(command);
                return;
        }
    }

    public ExecutorWrapper() {
        this.kind = 3;
        // Kind 3 falls into the default branch, posting to the main-looper handler.
        this.target = new LooperHandler(Looper.getMainLooper());
    }

    public ExecutorWrapper(Looper looper) {
        this.kind = 0;
        this.target = new LooperHandler(looper, 3);
    }
}
