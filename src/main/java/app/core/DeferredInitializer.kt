package app.core

// Runs the host's initialization and returns its result.
class DeferredInitializer(private val host: InitHost) {
    /**
     * The result type is whatever host.initialize() returns; its exceptions propagate.
     */
    suspend fun initialize() = host.initialize()
}
