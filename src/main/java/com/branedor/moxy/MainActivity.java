/*
 * Configures the Blueprint dashboard activity through fixed answers to its hooks: billing on;
 * debug, Amazon installs, store checks and LPF checks off; and separate style resources for the
 * default and AMOLED themes. It also keeps a lazily created map from view id to view, so repeated
 * lookups can skip findViewById.
 */
package com.branedor.moxy;

import android.view.View;

import com.github.javiersantos.piracychecker.PiracyChecker;

import dev.jahir.blueprint.ui.activities.BlueprintActivity;

import java.util.HashMap;

public final class MainActivity extends BlueprintActivity {

    public HashMap<Integer, View> viewCache;

    public final boolean billingEnabled = true;

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // A stored null reads the same as a missing entry, so an id that findViewById cannot
        // resolve is searched again on every call.
        View view = this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public boolean getBillingEnabled() {
        return this.billingEnabled;
    }

    @Override
    public String getLicKey() {
        return "YOUR_LICENSE_KEY";
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int amoledTheme() {
        return R.style.MyApp_Default_Amoled;
    }

    @Override
    public int defaultTheme() {
        return R.style.MyApp_Default;
    }

    @Override
    public boolean amazonInstallsEnabled() {
        return false;
    }

    @Override
    public boolean checkStores() {
        return false;
    }

    @Override
    public PiracyChecker getLicenseChecker() {
        // Any existing checker is torn down first, and no replacement is handed back.
        this.destroyChecker();
        return null;
    }

    @Override
    public boolean checkLPF() {
        return false;
    }

    @Override
    public void citrus() {
    }
}
