/*
 * Owns four executor lanes (IO, default, serial IO, ingress), and each lane lazily builds a thread
 * pool and a dispatcher over it. It also holds four lazily created scopes, each made from a new
 * ParentJob plus one lane's dispatcher. Building a scope therefore builds that lane's dispatcher
 * and pool as well. Every getter resolves its lazy through resolveLazy, which sends the first
 * main-thread resolution through MainThreadGuard's handler. prewarm registers and starts at most
 * one daemon thread. shutdown sets the shared flag, stops that thread and tears down only what was
 * already built, while the lazy initializers and prewarm paths recheck the flag so work racing
 * with shutdown backs out.
 */
package app.core;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorManager implements ExecutorProvider {
    public static final int DEFAULT_INDEX;
    public final SynchronizedLazy defaultScope;
    public final SynchronizedLazy ingressScope;
    public final SynchronizedLazy ioScope;
    /**
     * Shared by every initializer and prewarm path; it is set true only in shutdown and never
     * cleared in this class.
     */
    public final AtomicBoolean shutdownFlag = new AtomicBoolean(false);
    public final LaneExecutors ioLane = new LaneExecutors(ExecutorLane.IO);
    public final LaneExecutors defaultLane = new LaneExecutors(ExecutorLane.DEFAULT);
    public final LaneExecutors serialIoLane = new LaneExecutors(ExecutorLane.SERIAL_IO);
    public final LaneExecutors ingressLane = new LaneExecutors(ExecutorLane.INGRESS);
    /**
     * The same object as ioLane, so the primary lane shares the IO pool and dispatcher rather than
     * owning its own.
     */
    public final LaneExecutors primaryLane = ioLane;
    /**
     * Holds the registered prewarm thread or null; shutdown takes it with getAndSet so only one
     * caller interrupts and joins it.
     */
    public final AtomicReference<Thread> prewarmThread;
    public final SynchronizedLazy serialIoScope;

    public static final class DefaultsHolder {
        private DefaultsHolder() {
        }

        public DefaultsHolder(ConstructorMarker marker) {
            this();
        }
    }

    static {
        DEFAULT_INDEX = 0;
        new DefaultsHolder(null);
    }

    public ExecutorManager() {
        final class IoScopeInit extends LambdaBase implements Supplier {
            public IoScopeInit() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Each call builds a fresh ParentJob, but the synchronized lazy keeps the scope
                // made on first resolution.
                return ProviderUris.fromContext(Preconditions.plus(new ParentJob(), ExecutorManager.this.ioLane.getScheduler()));
            }
        }
        this.ioScope = CoroutineSupport.synchronizedLazy(new IoScopeInit());
        final class DefaultScopeInit extends LambdaBase implements Supplier {
            public DefaultScopeInit() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ProviderUris.fromContext(Preconditions.plus(new ParentJob(), ExecutorManager.this.defaultLane.getScheduler()));
            }
        }
        this.defaultScope = CoroutineSupport.synchronizedLazy(new DefaultScopeInit());
        final class SerialIoScopeInit extends LambdaBase implements Supplier {
            public SerialIoScopeInit() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ProviderUris.fromContext(Preconditions.plus(new ParentJob(), ExecutorManager.this.serialIoLane.getScheduler()));
            }
        }
        this.serialIoScope = CoroutineSupport.synchronizedLazy(new SerialIoScopeInit());
        final class IngressScopeInit extends LambdaBase implements Supplier {
            public IngressScopeInit() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ProviderUris.fromContext(Preconditions.plus(new ParentJob(), ExecutorManager.this.ingressLane.getScheduler()));
            }
        }
        this.ingressScope = CoroutineSupport.synchronizedLazy(new IngressScopeInit());
        this.prewarmThread = new AtomicReference(null);
    }

    @Override
    public final DispatcherSource getPrimaryLane() {
        return this.primaryLane;
    }

    @Override
    public final RendererProvider getIoScope() {
        return (RendererProvider) resolveLazy(this.ioScope);
    }

    @Override
    public final RendererProvider getDefaultScope() {
        return (RendererProvider) resolveLazy(this.defaultScope);
    }

    @Override
    public final RendererProvider getSerialIoScope() {
        return (RendererProvider) resolveLazy(this.serialIoScope);
    }

    @Override
    public final RendererProvider getIngressScope() {
        return (RendererProvider) resolveLazy(this.ingressScope);
    }

    @Override
    public final void prewarm() {
        AtomicBoolean shutdown = this.shutdownFlag;
        if (!shutdown.get()) {
            Thread thread = new Thread(new IndexedRunnable(18, this), "OneSignal-prewarm");
            // Daemon, so a prewarm thread that is still running does not keep the JVM alive.
            thread.setDaemon(true);
            thread.setPriority(Thread.NORM_PRIORITY);
            AtomicReference slot = this.prewarmThread;
            // only one prewarm thread may be registered at a time
            while (!slot.compareAndSet(null, thread)) {
                // The compare-and-set failed. If another thread is already registered, this call
                // gives up without starting its own; if the slot was emptied in the meantime, the
                // loop tries again.
                if (slot.get() != null) {
                    return;
                }
            }
            // shutdown may have run between the first flag check and registration; the thread is
            // then never started and is unregistered only if the slot still holds it.
            if (shutdown.get()) {
                while (!slot.compareAndSet(thread, null)) {
                    if (slot.get() != thread) {
                        return;
                    }
                }
                return;
            }
            try {
                ExecutorDefaults.INSTANCE.getClass();
                thread.start();
                return;
            } catch (Throwable th) {
                // If start throws, the slot is cleared only while it still holds this thread, and
                // the error is rethrown either way.
                while (!slot.compareAndSet(thread, null)) {
                    if (slot.get() != thread) {
                        throw th;
                    }
                }
                throw th;
            }
        }
    }

    /**
     * Gets a scope from the supplier and launches a PrewarmTask in it; errors are logged only
     * while not shut down, so failures caused by teardown stay quiet.
     */
    public final void runPrewarm(Supplier supplier) {
        ExecutorDefaults.INSTANCE.getClass();
        if (!this.shutdownFlag.get()) {
            RendererProvider rendererProvider;
            try {
                rendererProvider = (RendererProvider) supplier.invoke();
            } catch (Throwable e) {
                rendererProvider = null;
                if (!this.shutdownFlag.get()) {
                    SdkDispatchers.instance.logError("lazy prewarm failed", e);
                }
            }
            if (rendererProvider != null) {
                // shutdown may have begun while the supplier ran, so the scope is cancelled
                // instead of used.
                if (this.shutdownFlag.get()) {
                    try {
                        ProviderUris.cancel(rendererProvider);
                        return;
                    } catch (Throwable e) {
                        // An error from cancel becomes a failure value that is dropped, so it is
                        // neither logged nor rethrown.
                        ExecutorSupport.createFailure(e);
                    }
                } else {
                    Object result;
                    try {
                        result = CoroutineSupport.launch(rendererProvider, null, 0, new PrewarmTask(null), 3);
                    } catch (Throwable e) {
                        // A thrown launch error is turned into a failure result, so it is reported
                        // through the same failureOf check as a failure that launch returns.
                        result = ExecutorSupport.createFailure(e);
                    }
                    Throwable failure = FailureResult.failureOf(result);
                    if (failure != null && !this.shutdownFlag.get()) {
                        SdkDispatchers.instance.logError("lazy prewarm failed", failure);
                    }
                }
            }
        }
    }

    @Override
    public final void shutdown() {
        // The flag is set before anything is torn down, so initializers and prewarm calls running
        // at the same time see it and back out.
        this.shutdownFlag.set(true);
        Thread thread = (Thread) this.prewarmThread.getAndSet(null);
        if (thread != null) {
            thread.interrupt();
            try {
                // Waits at most 250 ms for the prewarm thread; shutdown then continues whether or
                // not it has finished.
                thread.join(250);
            } catch (Throwable th) {
                if (th instanceof InterruptedException) {
                    // Restores the caller's interrupt status that join consumed; the exception is
                    // otherwise dropped.
                    Thread.currentThread().interrupt();
                }
                ExecutorSupport.createFailure(th);
            }
        }
        for (LazyValue scope : (List<LazyValue>) ListUtils.listOf(new LazyValue[]{this.ioScope, this.defaultScope, this.serialIoScope, this.ingressScope})) {
            // Only scopes already built are cancelled; reading an unbuilt one would create it,
            // together with its lane's pool, just to cancel it.
            if (scope.isInitialized()) {
                try {
                    ProviderUris.cancel((RendererProvider) scope.getValue());
                } catch (Throwable e) {
                    ExecutorSupport.createFailure(e);
                }
            }
        }
        for (LaneExecutors laneExecutors : (List<LaneExecutors>) ListUtils.listOf(new LaneExecutors[]{this.ioLane, this.defaultLane, this.serialIoLane, this.ingressLane})) {
            // Only pools already built are touched; an initialized executor lazy can still hold
            // null when creation was skipped or failed.
            if (laneExecutors.executorLazy.isInitialized()) {
                try {
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) laneExecutors.executorLazy.getValue();
                    if (threadPoolExecutor != null) {
                        threadPoolExecutor.shutdownNow();
                    }
                } catch (Throwable e) {
                    ExecutorSupport.createFailure(e);
                }
            }
        }
    }

    /**
     * Returns an initialized value directly. Otherwise, on the main thread with no guarded
     * resolution in progress, it runs a LazyValueTask through MainThreadGuard.handler. Calls off
     * the main thread, and calls nested inside that handler, read the lazy directly.
     */
    public static Object resolveLazy(SynchronizedLazy lazy) {
        Object value;
        if (lazy.isInitialized()) {
            value = lazy.getValue();
        } else {
            MainThreadGuard guard = MainThreadGuard.INSTANCE;
            LazyValueTask task = new LazyValueTask(lazy);
            guard.getClass();
            boolean onMainThread = false;
            try {
                onMainThread = Preconditions.areEqual(Looper.myLooper(), Looper.getMainLooper());
            } catch (RuntimeException e) {
                // treated as off the main thread
            }
            // the first access on the main thread goes through the guard's handler
            if (onMainThread && !MainThreadGuard.active) {
                // The flag is cleared in finally, so a task that throws does not leave later
                // main-thread calls stuck on the direct path.
                MainThreadGuard.active = true;
                try {
                    value = MainThreadGuard.handler.execute(task);
                } finally {
                    MainThreadGuard.active = false;
                }
            } else {
                value = task.lazy.getValue();
            }
        }
        return value;
    }

    /**
     * Per-lane pair of lazies: the scheduler lazy reads the executor lazy, so resolving a
     * scheduler also creates the pool when one is allowed.
     */
    public final class LaneExecutors implements DispatcherSource {
        public final SynchronizedLazy executorLazy;
        public final ExecutorLane lane;
        public final SynchronizedLazy schedulerLazy;

        public LaneExecutors(ExecutorLane laneType) {
            Preconditions.checkNotNullParameter(laneType, "lane");
            this.lane = laneType;
            final class ExecutorInit extends LambdaBase implements Supplier {
                public ExecutorInit() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    ExecutorLane currentLane = LaneExecutors.this.lane;
                    ExecutorManager manager = ExecutorManager.this;
                    // Returns null when shut down before or during creation, or when creation
                    // throws; a null pool makes the scheduler fall back to the lane's fallback
                    // dispatcher.
                    if (!manager.shutdownFlag.get()) {
                        try {
                            ExecutorDefaults.INSTANCE.getClass();
                            AtomicBoolean flag = manager.shutdownFlag;
                            if (flag.get()) {
                                return null;
                            }
                            ThreadPoolExecutor executor = ExecutorSupport.newThreadPool(currentLane);
                            // shutdown may have begun while the pool was being built; the new pool
                            // is shut down at once and the isShutdown check then yields null.
                            if (flag.get()) {
                                executor.shutdownNow();
                            }
                            if (!executor.isShutdown()) {
                                return executor;
                            }
                        } catch (Throwable th) {
                            // Creation errors are logged under the lane's name, and null is
                            // returned so the scheduler falls back.
                            SdkDispatchers.instance.logError("lazy " + currentLane + " fell back", th);
                            ExecutorDefaults.INSTANCE.getClass();
                        }
                    }
                    return null;
                }
            }
            this.executorLazy = CoroutineSupport.synchronizedLazy(new ExecutorInit());
            final class SchedulerInit extends LambdaBase implements Supplier {
                public SchedulerInit() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    TaskDispatcher dispatcher;
                    // Reads the executor lazy directly with getValue rather than through
                    // resolveLazy, since this runs inside the scheduler's own resolution.
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) LaneExecutors.this.executorLazy.getValue();
                    ExecutorLane currentLane = LaneExecutors.this.lane;
                    if (threadPoolExecutor == null) {
                        dispatcher = currentLane.fallbackDispatcher();
                    } else {
                        try {
                            dispatcher = new ExecutorDispatcher(threadPoolExecutor);
                        } catch (Throwable th) {
                            SdkDispatchers.instance.logError("lazy " + currentLane + " fell back", th);
                            dispatcher = currentLane.fallbackDispatcher();
                        }
                    }
                    MainThreadGuard.INSTANCE.getClass();
                    // The lane is registered whether the pool-backed dispatcher or the fallback
                    // was chosen.
                    MainThreadGuard.registerLane(currentLane);
                    return dispatcher;
                }
            }
            this.schedulerLazy = CoroutineSupport.synchronizedLazy(new SchedulerInit());
        }

        @Override
        public final TaskDispatcher getScheduler() {
            return (TaskDispatcher) ExecutorManager.resolveLazy(this.schedulerLazy);
        }
    }
}
