/*
 * Registers for a Firebase Installation ID and returns it, turning each failure into a
 * RegistrationException that carries a reason and guidance text. register checks its preconditions
 * in a fixed order: a default Firebase config exists, its sender id matches the requested one, the
 * register API is available, and the Play services version is recent enough. Only then does it
 * await the register task and, after that, the installation-id task, whose string is the result.
 * For IOExceptions the cause chain is searched for a FirebaseStatusException whose status selects
 * the hint in buildFailure. Every throwable leaves unchecked through sneakyThrow.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class FirebaseInstallationIdRegistrar {
    public static final FirebaseInstallationIdRegistrar INSTANCE = new FirebaseInstallationIdRegistrar();

    private FirebaseInstallationIdRegistrar() {
    }

    /**
     * Blocks the calling thread while the tasks run. It returns the installation ID or throws; it
     * never returns null on failure.
     */
    public static String register(String senderId, FirebaseSetup setup) {
        try {
            RegistrationConfig registrationConfig = setup.config;
            if (registrationConfig == null) {
                throw new RegistrationException(RegistrationFailureReason.NO_DEFAULT_FIREBASE_APP, "Firebase Installation ID registration cannot start because this app has no default FirebaseApp (" + setup.describe() + "). Add google-services.json and apply the com.google.gms.google-services Gradle plugin. If another dependency enabled " + "firebase_messaging_installation_id_enabled through manifest merging, override it to false " + "in your application manifest to use the legacy FCM token API.", null, 4, null);
            }
            Preconditions.checkNotNullParameter(senderId, "senderId");
            String appSenderId = registrationConfig.senderId;
            // A sender-id mismatch stops registration before any Play services or network work
            // starts.
            if (!Preconditions.areEqual(appSenderId, senderId)) {
                throw new SenderIdMismatchException("The default FirebaseApp uses sender id " + appSenderId + ", while " + "OneSignal is configured with sender id " + senderId + ". Point both at " + "the same Firebase project.");
            }
            if (!setup.registerAvailable) {
                throw new RegistrationException(RegistrationFailureReason.REGISTER_API_UNAVAILABLE, "Firebase Installation ID registration cannot start because FirebaseMessaging.register() " + "is unavailable (" + setup.describe() + "). Use firebase-messaging " + "25.1.2 or newer and ensure OneSignal's consumer ProGuard rules are applied. If " + "another dependency enabled " + "firebase_messaging_installation_id_enabled through manifest merging, override it to " + "false in your application manifest to use the legacy FCM token API.", null, 4, null);
            }
            // Supplier values are read lazily, so the version is queried only after the earlier
            // checks pass.
            int intValue = ((Number) registrationConfig.playServicesVersion.get()).intValue();
            if (intValue < 261200000) {
                throw new RegistrationException(RegistrationFailureReason.PLAY_SERVICES_OUTDATED, "Firebase Installation ID registration needs Google Play services 261200000 or " + "newer, but this device has " + intValue + " (" + setup.describe() + "). It will " + "be tried again on the next session.", null, 4, null);
            }
            try {
                PendingTask registerTask = (PendingTask) registrationConfig.register.get();
                try {
                    // On ExecutionException the task's own exception is rethrown where one exists.
                    // This lets an IOException reach the IOException handler below instead of
                    // staying wrapped.
                    TaskAwaiter.await(registerTask);
                } catch (ExecutionException e) {
                    // Prefer the task's own failure over the wrapping exception.
                    Exception cause = registerTask.getException();
                    throw cause != null ? cause : e;
                }
                // The installation ID is requested only after register has completed without
                // error.
                PendingTask installationIdTask = (PendingTask) registrationConfig.installationId.get();
                try {
                    return (String) TaskAwaiter.await(installationIdTask);
                } catch (ExecutionException e) {
                    Exception cause = installationIdTask.getException();
                    throw cause != null ? cause : e;
                }
            } catch (RegistrationException e) {
                throw e;
            } catch (IOException e) {
                // Walk the cause chain looking for a Firebase status error.
                NextCause nextCause = NextCause.INSTANCE;
                Preconditions.checkNotNullParameter(nextCause, "nextFunction");
                // Builds a sequence that starts at e and follows each cause in turn through
                // NextCause.
                ChainedSequence causes = new ChainedSequence(new ValueProducer(5, e), nextCause);
                StatusExceptionFilter filter = StatusExceptionFilter.INSTANCE;
                Preconditions.checkNotNullParameter(filter, "predicate");
                SequenceIterator iterator = new SequenceIterator(new ChainedSequence(causes, filter, 0));
                // Takes the first FirebaseStatusException in the cause chain, or null if the chain
                // has none.
                FirebaseStatusException statusException = (FirebaseStatusException) (!iterator.hasNext() ? null : iterator.next());
                if (statusException == null) {
                    // With no status error in the chain, the original IOException propagates
                    // unwrapped.
                    throw e;
                }
                throw buildFailure(setup, e, statusException.status);
            } catch (Exception other) {
                // Status 0 makes buildFailure choose the generic hint.
                throw buildFailure(setup, other, 0);
            }
        } catch (Throwable t) {
            // Rethrows everything unchanged, including RegistrationExceptions, so register
            // declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    public static RegistrationException buildFailure(FirebaseSetup setup, Exception exc, int status) {
        String hint;
        // Status 0 yields -1 and so the generic hint; any other status is mapped through its
        // ordinal in StatusSwitchMapping.table. Mapping 1 means rejected credentials, 2 or 3 means
        // the service was unavailable, and anything else gets the generic hint.
        int mapping = status == 0 ? -1 : StatusSwitchMapping.table[EnumOrdinals.ordinal(status)];
        if (mapping == 1) {
            hint = "Firebase rejected the api_key or mobilesdk_app_id in google-services.json.";
        } else if (mapping == 2 || mapping == 3) {
            hint = "Firebase Installations was unavailable and will be tried again on the next session. If it persists, verify the api_key and mobilesdk_app_id in google-services.json.";
        } else {
            hint = "If it persists, verify the api_key and mobilesdk_app_id in google-services.json, the com.google.gms.google-services Gradle plugin, and that the default Firebase project matches the OneSignal Android configuration.";
        }
        return new RegistrationException(RegistrationFailureReason.REGISTRATION_FAILED, "Firebase Installation ID registration failed and can be retried on the next session (" + setup.describe() + "). " + hint, exc);
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Pairs a flag with text; the text is checked as non-null.
     */
    public static final class RegistrationResult {
        public final boolean flag;
        public final String text;

        public RegistrationResult(boolean flag, String value) {
            Preconditions.checkNotNullParameter(value, "value");
            this.flag = flag;
            this.text = value;
        }
    }

    /**
     * Holds the expected sender id and suppliers for each registration step, so register can run
     * each step only when it reaches it. Only senderId is not null-checked.
     */
    public static final class RegistrationConfig {
        public final String senderId;
        public final Supplier register;
        public final Supplier installationId;
        public final Supplier playServicesVersion;

        public RegistrationConfig(String senderId, Supplier register, Supplier installationId, Supplier playServicesVersion) {
            Preconditions.checkNotNullParameter(register, "register");
            Preconditions.checkNotNullParameter(installationId, "installationId");
            Preconditions.checkNotNullParameter(playServicesVersion, "playServicesVersion");
            this.senderId = senderId;
            this.register = register;
            this.installationId = installationId;
            this.playServicesVersion = playServicesVersion;
        }
    }
}
