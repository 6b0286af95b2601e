/*
 * Wraps coroutine launching and dispatcher lookup. Callers can start blocks on the SDK's default
 * dispatcher, run them with failures logged, or run them on a main dispatcher. That main
 * dispatcher is probed first and skipped, with a null result, when it cannot be used.
 */
package app.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Logs Exception and LinkageError with the tag and swallows them, while other Error types still
 * propagate to the caller.
 */
suspend fun runLogged(
    tag: String,
    block: suspend () -> Unit
) {
    try {
        block()
    } catch (e: Exception) {
        Logger2.error("Exception in $tag", e)
    } catch (e: LinkageError) {
        Logger2.error("LinkageError in $tag", e)
    }
}

/**
 * Same launch as launchTask, but hands back the job.
 */
fun runOnDispatcher(block: suspend () -> Unit): LaunchedJob {
    return SdkDispatchers.launchDefault { block() }
}

val mainUnavailableReported = AtomicBoolean(false)

/**
 * Returns null instead of throwing when the main dispatcher cannot be loaded or queried, and
 * reports each such failure.
 */
fun resolveMainDispatcher(): UiDispatcher? {
    val dispatcher = try {
        DispatcherRegistry.instance
        MainDispatcherHolder.dispatcher
    } catch (e: LinkageError) {
        reportMainUnavailable(e)
        return null
    }
    // Querying the dispatcher fails when no main dispatcher is available
    return try {
        dispatcher.needsDispatch(CoroutineContexts.empty)
        dispatcher
    } catch (e: IllegalStateException) {
        reportMainUnavailable(e)
        null
    } catch (e: LinkageError) {
        reportMainUnavailable(e)
        null
    }
}

fun reportMainUnavailable(e: Throwable) {
    // Only the first report across all threads carries the stack trace; later ones log a warning
    // without it.
    if (mainUnavailableReported.compareAndSet(false, true)) {
        Logger2.error("Dispatchers.Main unavailable, skipping main thread work", e)
    } else {
        Logger2.warn("Dispatchers.Main unavailable, skipping main thread work")
    }
}

suspend fun withMainDispatcher(block: suspend WorkScope.() -> Unit): Any? {
    // A null result means the block never ran.
    val mainDispatcher = resolveMainDispatcher() ?: return null
    return CoroutineBuilders.withDispatcher(mainDispatcher, block)
}

fun launchTask(block: suspend () -> Unit) {
    SdkDispatchers.launchDefault { block() }
}

fun launchWork(block: () -> Unit) {
    CoroutineBuilders.launch(SdkDispatchers.getDispatcher().scope()) {
        block()
    }
}

fun runOnMain(block: suspend () -> Unit) {
    DispatcherLauncher(SdkDispatchers).launch {
        block()
    }
}
