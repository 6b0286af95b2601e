/*
 * Confirm action that launches a configured component of the store package, or otherwise opens
 * that package's listing. A missing activity or a NullPointerException during launch falls back to
 * the listing, while security or argument errors show openAppError instead. When the flag is set
 * but no component is configured, nothing is launched.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

public final class StoreLauncher implements ConfirmAction {

	public final boolean showGalaxyStoreDialog;
	public final String galaxyStorePackage;
	public final SettingsHolder dialog;
	public final HostActivity activity;
	public final String openAppError;

	public StoreLauncher(
		boolean showGalaxyStoreDialog,
		String galaxyStorePackage,
		SettingsHolder dialog,
		HostActivity activity,
		String openAppError
	) {
		this.showGalaxyStoreDialog = showGalaxyStoreDialog;
		this.galaxyStorePackage = galaxyStorePackage;
		this.dialog = dialog;
		this.activity = activity;
		this.openAppError = openAppError;
	}

	@Override
	public final void onConfirm(com.afollestad.materialdialogs.c dialog) {
		if (showGalaxyStoreDialog) {
			StoreActions.track(galaxyStorePackage, "confirm");
			// A component containing "/" is split into package and class, so "pkg/.Main" gives
			// package "pkg" and class ".Main". Otherwise the whole string is used as a class
			// inside galaxyStorePackage.
			String component = ((AppSettings)this.dialog.settings).launchComponent;
			if (component != null) {
				try {
					activity.startActivity(
						new Intent("android.intent.action.MAIN")
							.setComponent(component.contains("/") ?
								new ComponentName(
									component.split("/")[0],
									component.split("/")[1]
								) :
								new ComponentName(galaxyStorePackage, component)
							)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					);
					// The activity finishes only after startActivity returns without throwing.
					activity.finish();
				} catch (ActivityNotFoundException | NullPointerException e) {
					StoreActions.openListing(activity, galaxyStorePackage);
				} catch (SecurityException | IllegalArgumentException e) {
					Toast.makeText(activity, openAppError, Toast.LENGTH_LONG).show();
				}
			}
		} else {
			StoreActions.openListing(activity, galaxyStorePackage);
		}
	}
}
