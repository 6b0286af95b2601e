/*
 * Checks the start-up path under Robolectric: the launcher's activity must open MainActivity and
 * finish itself, and the running application object must be MyApplication.
 */
package com.branedor.moxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentOpensMainActivityAndSplashCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> first =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(first, launch).setup().get();

        // This is null if the first activity started nothing, and then the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void runningApplicationIsMyApplication() {
        // Robolectric creates the application class named in the manifest, so this checks that
        // declaration.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
    }
}
