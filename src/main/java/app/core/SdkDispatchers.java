package app.core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Process-wide holder of the SDK dispatcher, created lazily on first access.
 *
 * [getDispatcher] creates the dispatcher under [dispatcherLock]; later callers
 * read the cached volatile value. Diagnostic logging goes through a per-thread
 * reentrancy guard and falls back to the platform logger ([logBootstrapMessage]).
 */
public final class SdkDispatchers {
    public static final SdkDispatchers INSTANCE = new SdkDispatchers();

    private SdkDispatchers() {
    }

    /**
     * Cached SDK dispatcher, created on first access.
     */
    @Nullable
    public static volatile DispatcherPools dispatcher = null;

    @Nullable
    public static BootstrapResult pendingBootstrap = null;

    public static boolean lazyFallbackPending = false;

    public static final Object dispatcherLock = new Object();

    public static final Object fallbackLock = new Object();

    public static final Object prewarmLock = new Object();

    /**
     * Per-thread flag set while [logError] is logging. A nested call on the
     * same thread falls back to platform logging instead of recursing.
     */
    public static final ThreadLocal<Boolean> reentrancyGuard = new ThreadLocal<>();

    /**
     * Returns the SDK dispatcher, creating it on the first call.
     *
     * Creation runs inside `synchronized(dispatcherLock)`, re-reading the volatile
     * [dispatcher] there. If creation throws, a lazy [ExecutorManager] is used.
     * The outcome is logged after the lock is released.
     */
    @NonNull
    public static DispatcherPools getDispatcher() {
        // Fast path: one volatile read and no locking once the dispatcher exists.
        DispatcherPools d = dispatcher;
        if (d == null) {
            // Kept so the code after the block can tell whether the caller already owned
            // dispatcherLock before entering.
            Object racedLock = dispatcherLock;
            BootstrapResult result;
            DispatcherPools winner;
            synchronized (dispatcherLock) {
                // Re-read under the lock: another thread may have installed a dispatcher after the
                // unlocked check.
                d = dispatcher;
                if (d != null) {
                    return d;
                }
                DispatcherEnvironment facade = new DispatcherEnvironment(AppContextHolder.INSTANCE);
                try {
                    result = DispatcherFactory.create(facade);
                } catch (Throwable t) {
                    result = new BootstrapResult(
                        new ExecutorManager(),
                        "off, choice failed",
                        true,
                        t
                    );
                }
                // dispatcher is public and volatile, so code outside this lock may have set it; in
                // that case the new dispatcher is shut down and the existing one is kept.
                winner = dispatcher;
                if (winner != null) {
                    result.dispatcher.shutdown();
                } else {
                    String mode = result.dispatcher instanceof ExecutorManager ? "lazy" : "bootstrap";
                    String detail = result.detail;
                    // Only the first recorded choice is kept
                    if (BootstrapRecord.choiceTime.compareAndSet(-1L, BootstrapRecord.now())) {
                        BootstrapRecord.choiceMode = mode;
                        BootstrapRecord.choiceDetail = detail;
                    }
                    dispatcher = result.dispatcher;
                }
            }
            // Logging runs after the lock is released; if this thread still holds dispatcherLock
            // because it entered already owning it, logging is skipped.
            if (!Thread.holdsLock(racedLock)) {
                BootstrapResult res = result;
                logBootstrapMessage(
                    res.detail + "; pools=" + (res.dispatcher instanceof ExecutorManager ? "lazy" : "bootstrap"),
                    res.error,
                    res.warn
                );
                if (res.warn) {
                    boolean shouldInfoBootstrap;
                    synchronized (fallbackLock) {
                        boolean alreadyWarned = lazyFallbackPending;
                        shouldInfoBootstrap = !alreadyWarned;
                        // While the flag is unset, keep the result for later reporting.
                        if (!alreadyWarned) {
                            pendingBootstrap = res;
                        }
                    }
                    // When lazyFallbackPending is already set, the result is logged right away
                    // instead of being parked.
                    if (!shouldInfoBootstrap) {
                        logBootstrapInfo(res);
                    }
                }
            }
            // Returns the dispatcher installed by another writer if there was one, otherwise the
            // new one.
            d = winner == null ? result.dispatcher : winner;
        }
        return d;
    }

    /**
     * Fire-and-forget launch of [block] on the dispatcher's io lane.
     */
    @NonNull
    public static JobHandle launchIo(@NonNull Consumer block) {
        return CoroutineLauncher.launch(getDispatcher().getIo(), null, 0, new IoBlockRunner(block, null), 3);
    }

    /** Fire-and-forget launch of [block] on the dispatcher's default lane. */
    @NonNull
    public static JobHandle launchDefault(@NonNull Consumer block) {
        return CoroutineLauncher.launch(getDispatcher().getDefault(), null, 0, new DefaultBlockRunner(block, null), 3);
    }

    /**
     * Reentrancy-guarded diagnostic logger for the dispatcher layer. The
     * thread-local [reentrancyGuard] short-circuits to platform logging when
     * the call is nested on the same thread or the SDK logger throws.
     */
    public final void logError(@NonNull String message, @Nullable Throwable throwable) {
        ThreadLocal<Boolean> guard = reentrancyGuard;
        Boolean active = guard.get();
        if (active != null && active.booleanValue()) {
            SdkDispatchers.logBootstrapMessage(message, throwable, true);
            return;
        }
        guard.set(Boolean.TRUE);
        try {
            // Only RuntimeExceptions are caught below; an Error propagates after finally clears
            // the guard.
            SdkLogger.warn("OneSignalDispatchers: " + message, throwable);
        } catch (RuntimeException loggingFailure) {
            // Fall back to the platform logger so the message is not lost.
            SdkDispatchers.logBootstrapMessage(message, throwable, true);
        } finally {
            // remove() drops the entry rather than leaving FALSE on the thread.
            guard.remove();
        }
    }

    /**
     * Stores the application context if none is held yet, then warms up the
     * dispatcher once. A failure resets the started flag and is logged.
     */
    public final void prewarm(@Nullable Context context) {
        if (context != null) {
            // Set only while unset; if getApplicationContext throws, null is stored and a later
            // call tries again.
            if (AppContextHolder.appContext == null) {
                Context appContext = null;
                // getApplicationContext can throw; treat that as "unavailable".
                try {
                    appContext = context.getApplicationContext();
                } catch (Throwable ignored) {
                }
                AppContextHolder.appContext = appContext;
            }
        }
        // Unlocked volatile check first, repeated under prewarmLock, so only one caller starts
        // warm-up.
        if (prewarmStarted) {
            return;
        }
        synchronized (prewarmLock) {
            if (prewarmStarted) {
                return;
            }
            prewarmStarted = true;
        }
        try {
            // Runs outside prewarmLock, so concurrent callers return at once instead of waiting.
            getDispatcher().warmUp();
        } catch (Throwable t) {
            synchronized (prewarmLock) {
                // Cleared so a later prewarm call retries.
                prewarmStarted = false;
            }
            logError("prewarm failed", t);
        }
    }

    public static volatile boolean prewarmStarted = false;

    /**
     * Logs through SdkLogger at warn level regardless of result.warn; logging failures are
     * dropped.
     */
    public static void logBootstrapInfo(@NonNull BootstrapResult result) {
        try {
            SdkLogger.warn(
                "OneSignalDispatchers: sdk_dispatcher_bootstrap "
                    + result.detail
                    + "; pools="
                    + (result.dispatcher instanceof ExecutorManager ? "lazy" : "bootstrap"),
                result.error
            );
        } catch (RuntimeException ignored) {
            // Logging failures are ignored.
        }
    }

    /**
     * Writes [message] to the platform log, at warn level when [warn] is true
     * and at info level otherwise, if the SDK log level allows it.
     * [RuntimeException]s from logging are swallowed.
     */
    public static void logBootstrapMessage(@NonNull String message, @Nullable Throwable throwable, boolean warn) {
        String guarded = "sdk_dispatcher_bootstrap: " + message;
        try {
            // Inside the try, so a failing level check is swallowed too.
            if (!SdkLogger.isLoggable(warn ? SdkLogLevel.WARN : SdkLogLevel.INFO)) {
                return;
            }
            if (warn) {
                Log.w("OneSignal", guarded, throwable);
            } else {
                // Info level drops the throwable.
                Log.i("OneSignal", guarded);
            }
        } catch (RuntimeException ignored) {
            // Logging failures are ignored.
        }
    }
}
