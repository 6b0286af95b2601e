package app.core

// Runs the host's settle step.
class DelayedTaskRunner(private val owner: RevealHost) {

    suspend fun run() {
        // Runs settle directly in the caller's coroutine without any added wait.
        owner.settle()
    }
}
