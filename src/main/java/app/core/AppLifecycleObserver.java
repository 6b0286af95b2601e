/*
 * Counts starts and drives a lifecycle registry, which it also returns as its lifecycle. The first
 * time the count reaches 1 after construction, ON_RESUME is dispatched once. Each later time it
 * reaches 1, a pending delayed pause is cancelled on the handler instead.
 */
package app.core;

import android.os.Handler;

public final class AppLifecycleObserver implements LifecycleHost {
   public static final AppLifecycleObserver INSTANCE = new AppLifecycleObserver();
   public int resumedCount;
   public int startedCount;
   public Handler handler;
   public boolean firstResume = true;
   public boolean pauseNotified = true;
   public final androidx.lifecycle.a registry = new androidx.lifecycle.a(this);
   public final IndexedRunnable delayedPause = new IndexedRunnable(24, this);
   public final IndexedCallback deferredRunnable = new IndexedCallback(2, this);

   public final void onStart() {
      ++this.startedCount;
      // Only the start that brings the count to exactly 1 does anything; other starts are just
      // counted.
      if (this.startedCount == 1) {
         if (this.firstResume) {
            this.registry.d(LifecycleEvent.ON_RESUME);
            this.firstResume = false;
         } else {
            // a pending pause is dropped when the app comes back
            Handler pendingHandler = this.handler;
            // The handler must be assigned before the count reaches 1 a second time, or this null
            // check fails.
            KtChecks.checkNotNull(pendingHandler);
            pendingHandler.removeCallbacks(this.delayedPause);
         }
      }
   }

   @Override
   public final androidx.lifecycle.a getLifecycle() {
      return this.registry;
   }
}
