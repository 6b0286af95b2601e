/*
 * Waits for a stop reason from the constraints source, stores it in the shared counter, then
 * cancels the future.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger

class CountResultJob(
    val source: ConstraintsSource,
    val task: WorkItem,
    val counter: AtomicInteger,
    val future: StopFuture
) {
    suspend fun run() {
        val value = ConstraintWaiter.awaitStopReason(source, task)
        counter.set(value)
        future.cancel(true)
    }
}
