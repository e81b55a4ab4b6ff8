package app.upload;

import java.util.HashMap;
import java.util.Map;

import app.transport.ContextRecord;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/** The transport's uploader (datatransport's Uploader), as its retry step uses it. */
public final class Repo {
    /** The event store that the upload steps read batches from and remove sent events from. */
    public SQLiteEventStore owner;
    public final Counter counter = new Counter();

    /** The work scheduler: the upload attempt that is due next for each context. */
    public static final class Counter {
        public final Map<ContextRecord, Integer> attempts = new HashMap<>();

        public void set(ContextRecord record, int attempt) {
            attempts.put(record, attempt);
        }
    }
}
