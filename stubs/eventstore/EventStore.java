package eventstore;

import app.store.LogStore;

/**
 * Stand-in for datatransport's event store (not served here) as its steps name it: its wall clock,
 * the steps run on its database, and the producer of that database. LogStore is the store.
 */
public class EventStore {
    public final Clock wallClock;

    public EventStore(Clock wallClock) {
        this.wallClock = wallClock;
    }

    public interface Clock {
        long getTime();
    }

    public interface Function extends LogStore.Operation {
    }

    public interface Producer {
        Object getWritableDatabase2();
    }
}
