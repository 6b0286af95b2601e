/*
 * Defines two message kinds, each carrying the lowercase name used both for matching and by
 * toString.
 */
package app.core;

public enum MessageType {
    IAM("iam"),
    NOTIFICATION("notification");

    private static final EntryList ENTRIES = new ArrayEntryList(values());
    public static final Companion Companion = new Companion(null);
    private final String nameValue;

    MessageType(String nameValue) {
        this.nameValue = nameValue;
    }

    public final boolean matches(String name) {
        // Compares against the stored name rather than the constant name, e.g. NOTIFICATION is
        // compared with "notification".
        return Checks.areEqual(this.nameValue, name);
    }

    @Override
    public final String toString() {
        return this.nameValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
