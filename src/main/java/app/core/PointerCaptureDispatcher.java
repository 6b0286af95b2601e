/*
 * Forwards a pointer capture change straight to the given window callback.
 */
package app.core;

import android.view.Window;

public abstract class PointerCaptureDispatcher {

    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
