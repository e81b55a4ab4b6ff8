package app.core;

import app.sync.Query;
import app.transport.ContextRecord;
import app.upload.Repo;
import app.util.EventSet;

public final class RetryTask implements EventSet.Event, Query.Listener {
    public final Object owner, payload;
    public final int attemptNumber;

    @Override
    public void invoke(Object obj) {
        // the listener is only null-checked here
        ((Receiver) obj).getClass();
    }

    @Override
    public Object call() {
        Repo repo = (Repo) owner;
        ContextRecord record = (ContextRecord) payload;
        // Stores attemptNumber plus one, so an attemptNumber of 2 records 3 for this record.
        repo.counter.set(record, attemptNumber + 1);
        return null;
    }

    public RetryTask(Object owner, int attemptNumber, Object payload) {
        this.owner = owner;
        this.payload = payload;
        this.attemptNumber = attemptNumber;
    }
}
