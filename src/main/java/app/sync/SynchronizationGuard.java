package app.sync;

/** The transport's synchronization guard (datatransport's SynchronizationGuard). */
public final class SynchronizationGuard {

    /** A critical section that the guard runs. */
    public interface CriticalSection {
        /**
         * The work run under the guard; its return value is the section's result.
         */
        Object execute();
    }
}
