/*
 * Registers a new observer on the source's registry under its lock, starting tracking for the
 * first one. It then hands control to ObserverLoop with a callback for that observer.
 */
package app.core

class StateObserverJob(
    val source: StateSource
) {
    suspend fun run(scope: StateChannel) {
        val observer = ValueEmitter(source, scope)
        val registry = source.registry
        synchronized(registry.lock) {
            // A duplicate observer is not added, so it receives no emitted state here.
            if (registry.observers.add(observer)) {
                // The first observer reads the initial state and starts tracking
                if (registry.observers.size == 1) {
                    registry.state = registry.initialState()
                    WorkLog.get()
                        .debug(TrackerLogTag.TAG, "${registry.javaClass.simpleName}: initial state = ${registry.state}")
                    registry.start()
                }
                // Each newly added observer gets the current state at once, so it does not wait
                // for a change.
                observer.emit(registry.state)
            }
        }
        val job = ObserverCallback(source, 0, observer)
        ObserverLoop.run(scope, job)
    }
}
