package app.core

import kotlinx.coroutines.delay

// Waits 600 ms, then animates the container and suspends until the end listener completes the signal;
// without animation or container it finishes right away.
class ViewRevealer(private val owner: RevealHost) {

    suspend fun reveal() {
        // The pause applies even when finishing immediately.
        delay(600L)
        val container = owner.container
        if (!owner.animate || container == null) {
            owner.finish()
            return
        }
        val done = AnimationSignal()
        RevealHost.animateSlide(
            container,
            if (owner.reversed) 0 else RevealHost.slideDistance,
            0,
            AnimationEndListener(owner, done),
        ).start()
        done.deferred.await()
    }
}
