/*
 * Static list helpers that give the last valid index, build growable or read-only lists from
 * varargs, and throw an index overflow error.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionsKt extends CollectionsBase {

    public static int lastIndex(List list) {
        Preconditions.checkNotNullParameter(list, "<this>");
        // An empty list yields -1, so loops bounded by this index run zero times.
        return list.size() - 1;
    }

    public static ArrayList arrayListOf(Object... elements) {
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsCollection(elements, true));
    }

    public static List listOf(Object... elements) {
        Preconditions.checkNotNullParameter(elements, "elements");
        return elements.length > 0 ? ArrayUtils.asList(elements) : EmptyList.INSTANCE;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
