/*
 * Opens MainActivity under Robolectric to check three things: which theme it picks from the
 * amoled_theme preference, that it stays open outside debug, and how its id-keyed view cache
 * behaves when the content view is replaced.
 */
package com.branedor.moxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every view that show puts on screen gets this same id, so a replaced view and the view that
     * replaces it share one key.
     */
    private static final int ID = 0x7f990001;

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String themeName(MainActivity activity) {
        return activity.getResources().getResourceEntryName(activity.getThemeResId());
    }

    /**
     * Each call replaces the whole content with a new View, so two calls leave two different views
     * under the same id.
     */
    private static View show(MainActivity activity) {
        View view = new View(activity);
        view.setId(ID);
        activity.setContentView(view);
        return view;
    }

    @Test
    public void opensWithDefaultTheme() {
        assertEquals("MyApp.Default", themeName(open()));
    }

    @Test
    public void amoledSettingGivesAmoledTheme() {
        // commit writes synchronously before open, so onCreate already sees the preference when it
        // picks the theme.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("amoled_theme", true).commit();
        assertEquals("MyApp.Default.Amoled", themeName(open()));
    }

    @Test
    public void notInDebugOpensAndStaysOpenWithoutLicenceCheck() {
        MainActivity activity = open();
        // PiracyChecker.start always returns false, and BlueprintActivity.onCreate finishes on a
        // non-null checker whose start fails, so this passes only if MainActivity supplies no
        // licence checker.
        assertFalse(activity.isDebug());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void findCachedViewByIdFindsViewOnScreenThenAnswersFromCache() {
        MainActivity activity = open();
        View shown = show(activity);
        assertSame(shown, activity._$_findCachedViewById(ID));

        // The screen now shows a different view, but the cached answer is still the first one.
        show(activity);
        assertSame(shown, activity._$_findCachedViewById(ID));
    }

    @Test
    public void clearedCacheFindsViewOnScreenNow() {
        MainActivity activity = open();
        show(activity);
        activity._$_findCachedViewById(ID);
        View now = show(activity);

        activity._$_clearFindViewByIdCache();
        assertSame(now, activity._$_findCachedViewById(ID));
    }

    @Test
    public void idWithNoViewIsLookedUpAgainEachTime() {
        MainActivity activity = open();
        // A miss is not kept, so the later lookup searches the screen again.
        assertNull(activity._$_findCachedViewById(ID));

        View shown = show(activity);
        assertSame(shown, activity._$_findCachedViewById(ID));
    }
}
