/*
 * A Service base that forwards its own callbacks to a DelegateHolder as lifecycle events.
 * getLifecycle exposes the holder's delegate.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleProvider
{
    public final DelegateHolder dispatcher;
    
    public LifecycleService() {
        this.dispatcher = new DelegateHolder(this);
    }
    
    @Override
    public final androidx.lifecycle.a getLifecycle() {
        // Casts the holder's delegate to androidx.lifecycle.a.
        return (androidx.lifecycle.a)this.dispatcher.delegate;
    }
    
    @Override
    public final IBinder onBind(final Intent intent) {
        Preconditions.checkNotNullParameter(intent, "intent");
        // Binding is reported as ON_START. The method returns no binder.
        this.dispatcher.dispatch(LifecycleEvent.ON_START);
        return null;
    }
    
    @Override
    public void onCreate() {
        // ON_CREATE is dispatched before super.onCreate runs.
        this.dispatcher.dispatch(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }
    
    @Override
    public void onDestroy() {
        // ON_STOP is always sent ahead of ON_DESTROY, and both are sent before super.onDestroy.
        this.dispatcher.dispatch(LifecycleEvent.ON_STOP);
        this.dispatcher.dispatch(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }
    
    @Override
    public final void onStart(final Intent intent, final int startId) {
        this.dispatcher.dispatch(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }
}
