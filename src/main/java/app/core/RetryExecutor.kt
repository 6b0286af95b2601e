/*
 * Calls the operation until it returns SUCCESS (true) or PERMANENT (false). Any other outcome is
 * retried after a jittered wait that grows each time, until the attempt count, the time budget or
 * the task runs out.
 */
package app.core

import kotlin.random.Random
import kotlinx.coroutines.withTimeoutOrNull

// Executes an operation with capped exponential backoff, jitter and an attempt/time budget.
class RetryExecutor(
    private val policy: RetryPolicy = RetryPolicy(),
    private val nextRandom: () -> Double = { Random.nextDouble() },
) {
    suspend fun execute(task: JobBase, operation: suspend () -> Outcome): Boolean {
        var attempt = 0
        var spent = 0L
        var delay = policy.initialDelayMillis
        while (true) {
            attempt++
            when (operation()) {
                Outcome.SUCCESS -> return true
                Outcome.PERMANENT -> return false
                else -> Unit
            }
            if (attempt >= policy.maxAttempts || task.isStopped()) return false
            val remaining = policy.totalBudgetMillis - spent
            if (remaining <= 0L) return false
            // Gives a factor in [1-f, 1+f); for example, f=0.2 gives a factor between 0.8 and 1.2.
            val jitter = nextRandom() * (policy.jitterFraction * 2.0) + (1.0 - policy.jitterFraction)
            // The wait is capped at the remaining budget, so the total time spent never goes past
            // totalBudgetMillis.
            val wait = ((delay * jitter).toLong().coerceAtLeast(0L)).coerceAtMost(remaining)
            spent += wait
            delay = (delay * policy.backoffMultiplier).toLong().coerceAtMost(policy.maxDelayMillis)
            // Gives up when the task ends during the backoff wait.
            if (attemptBlock(task, wait) != null) return false
        }
    }

    private companion object {
        /**
         * Non-null only if join finishes before the wait ends; null means the full wait passed.
         */
        suspend fun attemptBlock(task: JobBase, wait: Long) = withTimeoutOrNull(wait) { task.join() }
    }
}
