package app.core

// Forwards each incoming element to the downstream collector.
class ValueForwarder<T>(private val collector: Collector<T>) {
    /**
     * Suspends until the collector accepts the value; its exceptions reach the caller.
     */
    suspend fun forward(value: T) = collector.emit(value)
}
