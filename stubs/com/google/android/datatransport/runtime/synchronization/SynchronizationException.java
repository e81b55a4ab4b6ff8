package q6;

/** datatransport's SynchronizationException: the event store's database could not be opened. */
public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
