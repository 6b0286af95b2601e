/*
 * Immutable value holding an alias label, an alias value and an optional jwt. Equality and hashing
 * cover all three fields. A null jwt hashes as 0, so instances built from the same strings compare
 * equal and hash alike, which lets them serve as map keys.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Backend parameters identifying a user alias. [jwt] may be null.
 */
public final class IvBackendParams {
    @NonNull
    public final String aliasLabel;

    @NonNull
    public final String aliasValue;

    @Nullable
    public final String jwt;

    public IvBackendParams(
        @NonNull String aliasLabel,
        @NonNull String aliasValue,
        @Nullable String jwt
    ) {
        this.aliasLabel = aliasLabel;
        this.aliasValue = aliasValue;
        this.jwt = jwt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IvBackendParams)) return false;
        IvBackendParams that = (IvBackendParams) o;
        if (!this.aliasLabel.equals(that.aliasLabel)) return false;
        if (!this.aliasValue.equals(that.aliasValue)) return false;
        // Objects.equals treats two null jwt values as equal and a single null as unequal.
        if (!Objects.equals(this.jwt, that.jwt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = aliasLabel.hashCode();
        result = 31 * result + aliasValue.hashCode();
        result = 31 * result + (jwt == null ? 0 : jwt.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "IvBackendParams(aliasLabel=" + aliasLabel + ", aliasValue=" + aliasValue + ", jwt=" + jwt + ")";
    }

    /**
     * Companion has no members and can only be created inside this class, because its constructor
     * is private.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
