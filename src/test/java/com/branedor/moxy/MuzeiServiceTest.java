/*
 * Checks that Muzei's provider action resolves to exactly one provider in this package and that it
 * is MuzeiService. It also checks that both a client and a query reach that provider object in
 * this process.
 */
package com.branedor.moxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MuzeiServiceTest {

    @Test
    public void muzeiActionFindsMuzeiServiceAndQueryReachesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Intent action = new Intent("com.google.android.apps.muzei.api.MuzeiArtProvider")
                .setPackage(app.getPackageName());
        List<ResolveInfo> sources = app.getPackageManager().queryIntentContentProviders(action, 0);
        assertEquals(1, sources.size());
        ProviderInfo provider = sources.get(0).providerInfo;
        assertEquals(MuzeiService.class.getName(), provider.name);

        try (ContentProviderClient client =
                app.getContentResolver().acquireContentProviderClient(provider.authority)) {
            // getLocalContentProvider gives the provider instance itself when it runs in the
            // caller's process, so this checks the class that actually serves the authority.
            assertTrue(client.getLocalContentProvider() instanceof MuzeiService);
        }
        try (Cursor art = app.getContentResolver()
                .query(Uri.parse("content://" + provider.authority), null, null, null, null)) {
            assertNotNull(art);
        }
    }
}
