package app.logging;

/** A log event dropped by the transport (datatransport's LogEventDropped). */
public final class DroppedLog {

    /** Why the events were dropped; value is the number the store records. */
    public static final class Reason {
        /**
         * This number is what the store records, so changing an existing value changes what is
         * stored.
         */
        public final int value;

        public Reason(int value) {
            this.value = value;
        }
    }
}
