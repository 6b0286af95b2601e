/*
 * A strategy for leaving a LaunchActivity. launch builds the target intent, sends an optional
 * broadcast first, starts the activity, and then finishes the launcher.
 */
package app.core;

import android.content.Intent;

public interface IntentLauncher
{
    Intent createIntent(final LaunchActivity launchActivity, final String value);
    
    /**
     * By default there is no broadcast, so launch only starts and finishes.
     */
    default Intent createBroadcastIntent(final LaunchActivity launchActivity) {
        return null;
    }
    
    default void launch(final LaunchActivity launchActivity, final String value) {
        final Intent intent = this.createIntent(launchActivity, value);
        final Intent broadcast = this.createBroadcastIntent(launchActivity);
        if (broadcast != null) {
            // The broadcast goes out before startActivity and finish.
            launchActivity.sendBroadcast(broadcast);
        }
        launchActivity.startActivity(intent);
        launchActivity.finish();
    }
}
