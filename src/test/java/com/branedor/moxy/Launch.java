/*
 * Follows the launch chain one activity at a time. It builds the launcher intent's activity and
 * runs it through setup, then takes the intent that activity started and repeats until an activity
 * starts nothing. Native graphics mode lets the window be drawn into real pixels for the PNG.
 */
package com.branedor.moxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start command, not a test: does what a phone does when the user taps the app, prints each
 * screen shown, and draws MainActivity's window into target/screen.png.
 * Run with {@code mvn -B test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the package declares no launcher activity, and then the loop body
        // never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screenClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, post-create, resume and visible, so
            // onCreate and any finish call have already happened here.
            Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
            System.out.println("screen: " + screenClass.getName()
                    + (screen.isFinishing() ? " (finished)" : ""));
            if (screen instanceof MainActivity) {
                System.out.println("  theme: "
                        + screen.getResources().getResourceEntryName(screen.getThemeResId()));
                System.out.println("  application: " + screen.getApplication().getClass().getName());
                draw(screen.getWindow().getDecorView(), new File("target/screen.png"));
            }
            // This returns null once the activity started nothing, which ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void draw(View window, File file) throws Exception {
        // The bitmap takes the decor view's current size after setup; a width or height of zero
        // makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  drawn: " + file.getPath());
    }
}
