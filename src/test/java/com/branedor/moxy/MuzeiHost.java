/*
 * Finds the package's art sources as Muzei does, through an intent with Muzei's provider action
 * limited to this package. It then queries each source at its bare authority URI and prints the
 * row count and column names.
 */
package com.branedor.moxy;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start command, not a test: does Muzei's part and no more. It finds the package's art sources
 * by Muzei's action, and queries each through the content resolver.
 * Run with {@code mvn -B test -Dtest=MuzeiHost}.
 */
@RunWith(RobolectricTestRunner.class)
public class MuzeiHost {

    @Test
    public void loadArtSources() {
        Application app = RuntimeEnvironment.getApplication();
        Intent action = new Intent("com.google.android.apps.muzei.api.MuzeiArtProvider")
                .setPackage(app.getPackageName());
        for (ResolveInfo source : app.getPackageManager().queryIntentContentProviders(action, 0)) {
            ProviderInfo provider = source.providerInfo;
            System.out.println("art source: " + provider.name + " at " + provider.authority);
            try (Cursor art = app.getContentResolver()
                    .query(Uri.parse("content://" + provider.authority), null, null, null, null)) {
                // A null cursor is printed as "no cursor" and never dereferenced;
                // try-with-resources skips close for a null resource.
                System.out.println("  query: " + (art == null ? "no cursor" : art.getCount()
                        + " rows, columns " + Arrays.toString(art.getColumnNames())));
            }
        }
    }
}
