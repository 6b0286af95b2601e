/*
 * Thread whose run depends on which constructor built it. The name-only form drains tasks from
 * TaskSource, while the Runnable form runs its runnable at a raised background priority.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {

    public final int mode;

    public PriorityThread(String name) {
        super(name);
        mode = 0;
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
        mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                runImpl();
                break;
            default:
                // One step more favourable than the background priority is applied before the
                // runnable starts.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND
                        + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
                super.run();
                break;
        }
    }

    // Runs due tasks until the current task is reached
    private void runImpl() {
        // Each pass holds Task.lock only while fetching; when the fetched task equals
        // Task.current, including when both are null, that field is cleared and the loop ends.
        while (true) {
            Task task;
            final ReentrantLock lock = Task.lock;
            lock.lock();
            try {
                task = TaskSource.next();
                if (task == Task.current) {
                    Task.current = null;
                    return;
                }
            } catch (InterruptedException e) {
                // An interruption while fetching retries the loop; the finally block still
                // releases the lock first.
                continue;
            } finally {
                lock.unlock();
            }
            // Tasks execute outside the lock, so other threads can fetch or change Task.current
            // meanwhile.
            if (task != null)
                task.execute();
        }
    }
}
