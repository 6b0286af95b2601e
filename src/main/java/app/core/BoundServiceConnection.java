/*
 * Abstract type that combines ServiceCallback with Android's ServiceConnection and adds no members
 * of its own.
 */
package app.core;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection implements ServiceCallback, ServiceConnection {
}
