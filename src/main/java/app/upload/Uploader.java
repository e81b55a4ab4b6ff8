package app.upload;

import java.util.HashMap;
import java.util.Map;

import app.transport.ContextRecord;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/** The transport's uploader (datatransport's Uploader), as its retry step uses it. */
public final class Uploader {
    /** The event store that the upload steps read batches from and remove sent events from. */
    public SQLiteEventStore eventStore;
    public final WorkScheduler workScheduler = new WorkScheduler();

    /** The work scheduler: the upload attempt that is due next for each context. */
    public static final class WorkScheduler {
        /**
         * Keys go by ContextRecord's equals and hashCode.
         */
        public final Map<ContextRecord, Integer> attempts = new HashMap<>();

        public void schedule(ContextRecord record, int attempt) {
            // A context keeps only its latest attempt; scheduling it again overwrites the earlier
            // one.
            attempts.put(record, attempt);
        }
    }
}
