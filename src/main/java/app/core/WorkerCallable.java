/*
 * Runs one of two work-runner checks, chosen by taskType. Type 0 returns true when the spec is not
 * in state 1, which the log calls ENQUEUED, or when a periodic or retried run comes before its
 * schedule. Any other type moves stored state 1 to 2, runs the shared attempt statement for the
 * work id, records a stop reason and returns whether this happened.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
   public final int taskType;

   public final WorkRunner work;

   public WorkerCallable(WorkRunner work, int taskType) {
      this.taskType = taskType;
      this.work = work;
   }

   @Override
   public final Object call() {
      switch (this.taskType) {
         case 0:
            WorkRunner runner = this.work;
            WorkSpecEntry spec = runner.spec;
            int state = spec.state;
            String workerName = spec.workerName;
            if (state != 1) {
               WorkLogger.get().debug(WorkRunnerLog.TAG, workerName + " is not in ENQUEUED state. Nothing more to do");
               return Boolean.TRUE;
            } else {
               boolean periodic = spec.isPeriodic();
               // State is already 1 here, so this means periodic or retried work; a first attempt
               // of one-time work skips the time check and returns false.
               if (periodic || state == 1 && spec.attemptCount > 0) {
                  runner.clock.getClass();
                  // With the time at 1000 and the next schedule at 1500, the run is delayed and
                  // true is returned.
                  if (System.currentTimeMillis() < spec.nextScheduleTime()) {
                     StringBuilder message = new StringBuilder("Delaying execution for ");
                     message.append(workerName);
                     message.append(" because it is being executed before schedule.");
                     WorkLogger.get().debug(WorkRunnerLog.TAG, message.toString());
                     return Boolean.TRUE;
                  }
               }

               return Boolean.FALSE;
            }
         default:
            runner = this.work;
            WorkDao dao = runner.dao;
            String workId = runner.workId;
            boolean started;
            // Any other stored state returns false without writing anything.
            if (dao.getState(workId) == 1) {
               dao.setState(2, workId);
               WorkDatabase database = dao.database;
               database.b();
               SharedStatement statement = dao.incrementAttemptStatement;
               BoundStatement bound = statement.acquire();
               bound.bindString(1, workId);
               try {
                  database.c();
                  try {
                     bound.executeUpdate();
                     database.o();
                  } finally {
                     database.k();
                  }
               } finally {
                  // The statement is released in a finally block, so it is returned even when the
                  // update throws.
                  statement.release(bound);
               }

               dao.setStopReason(-256, workId);
               started = true;
            } else {
               started = false;
            }

            return started;
      }
   }
}
