/*
 * Holds a shared Context in a volatile static field, visible across threads once set.
 */
package app.core;

import android.content.Context;

public final class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public static volatile Context context;

    private AppContextHolder() {
    }
}
