/*
 * After a one-second pause, logs that no capability callback arrived and offers UnmetConstraint(7)
 * to the callback, which must be a StateProducer.
 */
package app.core

class NetworkConstraintTimeout(
    val controller: NetworkConstraintWatcher,
    val callback: StateChannel
) {
    suspend fun run() {
        Delays.pause(1000L)
        WorkLog.get().debug(
            NetworkConstraintLogTag.TAG,
            "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
        )
        (callback as StateProducer).offer(UnmetConstraint(7))
    }
}
