/*
 * Task that pairs a Runnable with the time and context held by TaskBase, and runs the Runnable
 * when executed.
 */
package app.core;

public final class RunnableTask extends TaskBase {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long time, TaskContext context) {
        super(time, context);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            this.context.getClass();
        }
    }

    @Override
    public final String toString() {
        // Produces Task[SimpleName@identityHash, time, context]. Anonymous runnables have an empty
        // simple name, so the text then starts with Task[@.
        Runnable task = this.runnable;
        StringBuilder builder = new StringBuilder("Task[");
        builder.append(task.getClass().getSimpleName());
        builder.append("@");
        builder.append(AppUtils.identityHashString(task));
        builder.append(", ");
        builder.append(this.time);
        builder.append(", ");
        builder.append(this.context);
        builder.append("]");
        return builder.toString();
    }
}
