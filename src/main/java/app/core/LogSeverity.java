/*
 * Six severity levels, each pairing a number with its text name. The numbers rise by four from
 * TRACE at 1 to FATAL at 21, so comparing them orders the levels. entries lists the levels in
 * declaration order.
 */
package app.core;

public enum LogSeverity {
    TRACE(1, "TRACE"),
    DEBUG(5, "DEBUG"),
    INFO(9, "INFO"),
    WARN(13, "WARN"),
    ERROR(17, "ERROR"),
    FATAL(21, "FATAL");
    
    public static final Companion Companion = new Companion(null);
    private static final EntryList entries = new EntryListImpl(values());
    private final int severityNumber;
    private final String severityText;

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    private LogSeverity(int severityNumber, String severityText) {
        this.severityNumber = severityNumber;
        this.severityText = severityText;
    }

    public final int getSeverityNumber() {
        return this.severityNumber;
    }

    public final String getSeverityText() {
        return this.severityText;
    }
}
