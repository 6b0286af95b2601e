/*
 * Obtains a messaging token for a sender id, preferring the given default app and falling back to
 * the registrar's own app. If that same app was rejected earlier, the fallback is taken at once.
 * Otherwise the default app is used only when its gcmSenderId and the project number in its
 * applicationId both equal the sender id. Its token task is awaited, and if the failure's cause
 * chain shows a credentials rejection, the app and reason are recorded on the registrar. Every
 * fallback path logs why it was taken.
 */
package app.core;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class TokenFetcher extends LambdaBase implements ValueProvider {
    public final FcmTokenRegistrar firebaseApp;
    public final String senderId;
    public final AppInstance fallbackApp;

    public TokenFetcher(FcmTokenRegistrar registrar, String senderId, AppInstance app) {
        super(0);
        this.firebaseApp = registrar;
        this.senderId = senderId;
        this.fallbackApp = app;
    }

    @Override
    public final Object call() {
        FcmTokenRegistrar registrar = this.firebaseApp;
        String senderId = this.senderId;
        AppInstance app = this.fallbackApp;
        PendingTask task;
        if (app != null) {
            // credentials of this app were already rejected, so go straight to the own app
            if (app == registrar.rejectedApp) {
                FirebaseConfigCheck rejectedCheck = FirebaseConfigCheck.INSTANCE;
                task = registrar.fetchWithOwnApp(senderId);
                // The note reuses the reason recorded when the rejection first happened.
                String note = "the default FirebaseApp credentials were rejected earlier this session (" + registrar.rejectionReason + ")";
                rejectedCheck.getClass();
                FirebaseConfigCheck.logFallback(task, note);
                return task;
            }
        } else {
            int marker = FcmTokenRegistrar.MARKER;
            registrar.getClass();
        }
        String reason = null;
        if (app != null) {
            FirebaseConfigCheck check = FirebaseConfigCheck.INSTANCE;
            // Any failure from checkNotDeleted propagates instead of leading to a fallback.
            app.checkNotDeleted();
            AppOptions options = app.options;
            KtChecks.checkNotNullValue(options, "getOptions(...)");
            check.getClass();
            KtChecks.checkNotNullArgument(senderId, "senderId");
            String gcmSenderId = options.gcmSenderId;
            // Both ids must match; for example, sender 123 with gcmSenderId 123 but a parsed
            // project number of 456 falls through to the fallback.
            if (KtChecks.areEqual(gcmSenderId, senderId)) {
                String applicationId = options.applicationId;
                KtChecks.checkNotNullValue(applicationId, "getApplicationId(...)");
                if (KtChecks.areEqual(FirebaseConfigCheck.projectNumberOf(applicationId), senderId)) {
                    FirebaseMessaging messaging = (FirebaseMessaging) app.getComponent(FirebaseMessaging.class);
                    messaging.getClass();
                    TaskSource source = new TaskSource();
                    MultiRunnable fetch = new MultiRunnable(messaging, 7, source);
                    messaging.f.execute(fetch);
                    task = source.task;
                    KtChecks.checkNotNullValue(task, "getToken(...)");
                    Exception failure;
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // await may throw ExecutionException; when the task holds its own error,
                        // that error replaces the exception as the failure to inspect.
                        TaskAwait.await(task);
                        failure = null;
                    } catch (ExecutionException e) {
                        failure = e;
                        Exception taskError = task.getError();
                        if (taskError != null) {
                            failure = taskError;
                        }
                    }
                    if (failure != null) {
                        FirebaseConfigCheck.INSTANCE.getClass();
                        CauseFunction nextFunction = CauseFunction.INSTANCE;
                        KtChecks.checkNotNullArgument(nextFunction, "nextFunction");
                        // The sequence starts at the failure and steps through CauseFunction, so
                        // each cause in the chain is examined in order.
                        GeneratorSequence causes = new GeneratorSequence(new SeedFunction(5, failure), nextFunction);
                        SequenceIterator it = new SequenceIterator(causes);
                        // walks the cause chain looking for a credentials rejection
                        while (it.hasNext()) {
                            Throwable cause = (Throwable) it.next();
                            String code;
                            classify: {
                                // An IOException whose message is exactly FIS_AUTH_ERROR maps to
                                // that code, and an InstallationsException with code 1 maps to
                                // BAD_CONFIG; the first match in the chain wins.
                                if (cause instanceof IOException) {
                                    String message = cause.getMessage();
                                    code = "FIS_AUTH_ERROR";
                                    if (KtChecks.areEqual(message, "FIS_AUTH_ERROR")) {
                                        break classify;
                                    }
                                }
                                if (cause instanceof InstallationsException && ((InstallationsException) cause).code == 1) {
                                    code = "BAD_CONFIG";
                                } else {
                                    code = null;
                                }
                            }
                            if (code != null) {
                                reason = code;
                                break;
                            }
                        }
                        // Failures without a credentials cause are not handled here, and the
                        // failed task is returned to the caller as it is.
                        if (reason == null) {
                            return task;
                        }
                        FirebaseConfigCheck logCheck = FirebaseConfigCheck.INSTANCE;
                        app.checkNotDeleted();
                        logCheck.getClass();
                        Logger2.warn("FCM legacy token registration through the default FirebaseApp (gcmSenderId=" + gcmSenderId
                                + ", applicationId=" + applicationId + ") was rejected by Firebase with " + reason
                                + " because its API key or application id is invalid. Using OneSignal's FirebaseApp instead. Check the api_key and mobilesdk_app_id in google-services.json.",
                                failure);
                        // The check is by identity, so only this same app instance takes the early
                        // fallback branch on later calls.
                        registrar.rejectedApp = app;
                        registrar.rejectionReason = reason;
                        task = registrar.fetchWithOwnApp(senderId);
                        FirebaseConfigCheck.logFallback(task, "Firebase rejected the default FirebaseApp credentials (" + reason + ")");
                        return task;
                    }
                    return task;
                }
            }
        }
        // Reached when there is no default app or its ids do not match the sender id; the message
        // names the first mismatch found.
        FirebaseConfigCheck fallbackCheck = FirebaseConfigCheck.INSTANCE;
        AppOptions appOptions;
        if (app != null) {
            app.checkNotDeleted();
            appOptions = app.options;
        } else {
            appOptions = null;
        }
        fallbackCheck.getClass();
        KtChecks.checkNotNullArgument(senderId, "senderId");
        String why;
        if (appOptions == null) {
            why = "the default FirebaseApp is absent";
        } else {
            String configuredSenderId = appOptions.gcmSenderId;
            if (!KtChecks.areEqual(configuredSenderId, senderId)) {
                why = "its gcmSenderId (" + configuredSenderId + ") does not match " + senderId;
            } else {
                String appId = appOptions.applicationId;
                KtChecks.checkNotNullValue(appId, "getApplicationId(...)");
                // For example, sender 123 against a parsed project number of 456 gives the
                // does-not-match message, and an unparseable applicationId gives the
                // no-parseable-number message.
                why = FirebaseConfigCheck.projectNumberOf(appId) == null ? Util.concat("its applicationId (", appId, ") has no parseable project number")
                        : "its applicationId project number (" + FirebaseConfigCheck.projectNumberOf(appId) + ") does not match " + senderId;
            }
        }
        // This path logs at info level, while the rejection path logs a warning with the failure.
        Logger2.info("FCM legacy token registration is using OneSignal's FirebaseApp because " + why + ".", null);
        task = registrar.fetchWithOwnApp(senderId);
        return task;
    }
}
