package app.transport;

/** The backend and priority that a batch of events goes to (datatransport's TransportContext). */
public final class ContextRecord {
}
