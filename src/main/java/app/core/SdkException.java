/*
 * SDK exception whose three constructors pass a message, a message with a cause, or a cause alone
 * straight to SdkBaseException.
 */
package app.core;

/**
 * Exception type for SDK errors.
 */
public final class SdkException extends SdkBaseException {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
