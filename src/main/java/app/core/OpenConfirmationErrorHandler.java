/*
 * Error callback for the notification-opened confirmation. An HttpStatusException is logged with
 * its status code and response text and no throwable attached. Any other exception is logged with
 * the exception itself attached. In both cases the callback returns the unit result.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public final class OpenConfirmationErrorHandler extends LambdaBase implements Consumer {
        public static final OpenConfirmationErrorHandler INSTANCE = new OpenConfirmationErrorHandler();
        public OpenConfirmationErrorHandler() {
            super(1);
        }

        @Override
        @NotNull
        public final Object accept(@NotNull Object error) {
            Exception ex = (Exception) error;
            if (ex instanceof HttpStatusException) {
                HttpStatusException e = (HttpStatusException) ex;
                SdkLogger.error("Notification opened confirmation failed with statusCode: " + e.statusCode + " response: " + e.response, null);
            } else {
                SdkLogger.error("Unexpected error in notification opened confirmation", ex);
            }
            return UnitResult.INSTANCE;
        }
    }
