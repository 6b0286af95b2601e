/*
 * Maps RequestError.Kind ordinals to case numbers 1 to 3 for switching; kinds that are not listed
 * stay 0.
 */
package app.core;

public abstract class ErrorKindMapping {
    public static final int[] REQUEST_ERROR_KIND_CASES;

    static {
        int[] ordinals = new int[RequestError.Kind.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime leaves only its own
        // slot at 0.
        try {
            ordinals[RequestError.Kind.RETRYABLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[RequestError.Kind.UNAUTHORIZED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[RequestError.Kind.MISSING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        REQUEST_ERROR_KIND_CASES = ordinals;
    }
}
