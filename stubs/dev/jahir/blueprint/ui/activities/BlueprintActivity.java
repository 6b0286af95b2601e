// Stand-in for the Blueprint dashboard library's main screen, which no registry here serves.
// It declares what the app answers, sets the theme, runs the licence set-up and shows the themed
// window; the dashboard itself, billing and the store checks are the library's and not rebuilt.
package dev.jahir.blueprint.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.github.javiersantos.piracychecker.PiracyChecker;

public abstract class BlueprintActivity extends Activity {

    private PiracyChecker checker;

    public abstract void _$_clearFindViewByIdCache();

    public abstract View _$_findCachedViewById(int id);

    public abstract boolean getBillingEnabled();

    public abstract String getLicKey();

    public abstract boolean isDebug();

    public abstract int amoledTheme();

    public abstract int defaultTheme();

    public abstract boolean amazonInstallsEnabled();

    public abstract boolean checkStores();

    public abstract PiracyChecker getLicenseChecker();

    public abstract boolean checkLPF();

    public abstract void citrus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean amoled = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("amoled_theme", false);
        setTheme(amoled ? amoledTheme() : defaultTheme());
        super.onCreate(savedInstanceState);
        if (!isDebug()) {
            checker = getLicenseChecker();
            if (checker != null && !checker.start()) {
                finish();
            }
        }
    }

    /** Destroys the held licence checker, if any, and drops it. */
    public void destroyChecker() {
        if (checker != null) {
            checker.destroy();
            checker = null;
        }
    }
}
