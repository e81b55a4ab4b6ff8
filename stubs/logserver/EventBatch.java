// Stand-in for the stats SDK's batch of events (not served): the events as a JSON list, for one server entry.
package logserver;

import java.util.Map;

public final class EventBatch {
    public final DefaultServerConfig entry;
    public final String events;
    public final int count;
    public final Map<String, String> extras;

    public EventBatch(DefaultServerConfig entry, String events, int count, Map<String, String> extras) {
        this.entry = entry;
        this.events = events;
        this.count = count;
        this.extras = extras;
    }
}
