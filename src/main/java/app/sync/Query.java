package app.sync;

/** The transport's synchronization guard (datatransport's SynchronizationGuard). */
public final class Query {

    /** A critical section that the guard runs. */
    public interface Listener {
        Object call();
    }
}
