package app.transport;

/** The backend and priority that a batch of events goes to (datatransport's TransportContext). */
public final class ContextRecord {
    public final String backendName;
    public final int priority;

    /**
     * The defaults of the two-argument constructor.
     */
    public ContextRecord() {
        this("", 0);
    }

    /**
     * Both values are stored as given, without checks.
     */
    public ContextRecord(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
