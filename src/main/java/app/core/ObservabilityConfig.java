/*
 * Immutable pair of an enabled flag and an optional SDK log level. equals compares logLevel by
 * reference with !=, and hashCode treats a null level as 0.
 */
package app.core;

import androidx.annotation.Nullable;

/**
 * Observability settings: whether it is enabled and the log level to use.
 */
public final class ObservabilityConfig {
    public final boolean isEnabled;

    @Nullable
    public final SdkLogLevel logLevel;

    public ObservabilityConfig(boolean isEnabled, @Nullable SdkLogLevel logLevel) {
        this.isEnabled = isEnabled;
        this.logLevel = logLevel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ObservabilityConfig)) return false;
        ObservabilityConfig that = (ObservabilityConfig) o;
        if (this.isEnabled != that.isEnabled) return false;
        if (this.logLevel != that.logLevel) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; that value is the seed the
        // level's hash is folded into.
        int result = Boolean.hashCode(isEnabled);
        result = 31 * result + (logLevel == null ? 0 : logLevel.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ObservabilityConfig(isEnabled=" + isEnabled + ", logLevel=" + logLevel + ")";
    }

    static {
        new Companion();
        new ObservabilityConfig(false, null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
