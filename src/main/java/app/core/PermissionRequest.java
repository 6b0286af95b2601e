/*
 * Holds the state for prompting for one permission through an activity result registry.
 * registerLauncher registers a launcher under a key built from the permission, and drops it at
 * once if isComplete already reports true. checkPermission asks whether the permission is held and
 * maps a null activity or a thrown error to null. promptForHost records the current grant state
 * and, only for androidx.activity.a activities, registers and launches the prompt, so
 * registerLauncher runs before each launch.
 */
package app.core;

import android.app.Activity;

public final class PermissionRequest {

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }


    public final String permission;
    public final Supplier currentActivity;
    public final Supplier isComplete;
    /**
     * Set true once promptForHost reaches registration; granted holds the grant state read just
     * before that.
     */
    public boolean hostPrompted;
    public boolean granted;
    public final ResultCallback onResult;
    public androidx.activity.a activity;
    public ActivityResultRegistry registry;
    public ActivityResultLauncher launcher;

    public final static int defaultValue = 0;

    static {
        new Companion(null);
    }

    public PermissionRequest(
            String permission,
            LifecycleSource lifecycleSource,
            Supplier currentActivity,
            Supplier isComplete,
            ResultCallback onResult
    ) {
        super();
        Preconditions.checkNotNullParameter(permission, "permission");
        Preconditions.checkNotNullParameter(currentActivity, "currentActivity");
        Preconditions.checkNotNullParameter(isComplete, "isComplete");
        Preconditions.checkNotNullParameter(onResult, "onResult");

        this.permission = permission;
        this.currentActivity = currentActivity;
        this.isComplete = isComplete;
        this.onResult = onResult;
    }

    /**
     * Keeps the activity and its registry; the key is the fixed prefix plus the permission, e.g.
     * "com.onesignal.core.permissions.HOST_PROMPT#android.permission.CAMERA".
     */
    public final void registerLauncher(androidx.activity.a activity) {
        this.activity = activity;
        ActivityResultRegistry resultRegistry = activity.q;
        registry = resultRegistry;
        ActivityResultLauncher newLauncher = resultRegistry.register(
            "com.onesignal.core.permissions.HOST_PROMPT#".concat(permission),
            new ResultContract(1),
            new OpenHelperFactory(8, this));
        // If isComplete already returns true, the new launcher is unregistered and the field left
        // null, so promptForHost launches nothing.
        if ((Boolean) isComplete.invoke()) {
            newLauncher.unregister();
            launcher = null;
        }
        else
            launcher = newLauncher;
    }

    
    /**
     * Returns null for a null activity or when the check throws, which is wrapped as a failure, so
     * null means the state is unknown.
     */
    public final Boolean checkPermission(final Activity activity) {

        if (activity != null) {
            Object outcome;
            try {
                outcome = PermissionChecks.hasPermission(activity, permission);
            }
            catch (Throwable e) {
                outcome = Results.createFailure(e);
            }

            if (!(outcome instanceof ResultFailure)) {
                return (Boolean) outcome;
            }
            return null;
        }
        else
            return null;
    }

    
    public final boolean promptForHost(final Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");

        final Boolean hasPermission = this.checkPermission(activity);
        // An unknown (null) result counts as not granted.
        this.granted = hasPermission != null && hasPermission.booleanValue();

        // Other activity types return false without marking hostPrompted or registering.
        if (!(activity instanceof androidx.activity.a)) {
            return false;
        }
        hostPrompted = true;
        registerLauncher((androidx.activity.a) activity);
        ActivityResultLauncher current = launcher;
        // The launcher is null when isComplete was already true; the method still logs and returns
        // true.
        if (current != null) {
            current.launch(permission);
        }
        Logger2.debug("Prompting for " + permission + " on the host activity result registry.");
        return true;
    }

}
