/*
 * Immutable, serializable WildcardType with one upper bound and at most one lower bound, both
 * canonicalized through Types. A lower bound forces the upper bound to Object, so each instance is
 * ?, ? extends T or ? super T. Equality is delegated to Types.equals against any WildcardType.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type upperBound;
    public final Type lowerBound;

    /**
     * Requires exactly one upper bound and zero or one lower bound; a null bound throws
     * NullPointerException and primitives go to Types.checkNotPrimitive. Example: upper
     * {Object.class} with lower {Integer.class} gives ? super Integer.
     */
    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        ProviderUris.checkArgument(lowerBounds.length <= 1);
        ProviderUris.checkArgument(upperBounds.length == 1);

        if (lowerBounds.length == 1) {
            if (lowerBounds[0] == null) {
                throw new NullPointerException();
            }
            Types.checkNotPrimitive(lowerBounds[0]);
            ProviderUris.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = Types.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;

        } else {
            if (upperBounds[0] == null) {
                throw new NullPointerException();
            }
            Types.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = Types.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public final Type[] getUpperBounds() {
        // A new array on each call, so callers cannot change the stored bound through it.
        return new Type[]{upperBound};
    }

    @Override
    public final Type[] getLowerBounds() {
        // Types.EMPTY_TYPE_ARRAY is returned when there is no lower bound.
        return lowerBound != null ? new Type[]{lowerBound} :
                Types.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WildcardType
                && Types.equals(this, (WildcardType) other);
    }

    /**
     * Example: with no lower bound the left term is 1, so ? extends Number hashes to 1 ^ (31 +
     * Number.class.hashCode()).
     */
    @Override
    public final int hashCode() {
        // this equals Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds());
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1)
                ^ (31 + upperBound.hashCode());
    }

    @Override
    public final String toString() {
        // A lower bound takes precedence because the upper bound is then Object; an Object upper
        // bound alone prints as ?.
        if (lowerBound != null) {
            return "? super " + Types.typeToString(lowerBound);
        }
        if (upperBound == Object.class) {
            return "?";
        }
        return "? extends " + Types.typeToString(upperBound);
    }
}
