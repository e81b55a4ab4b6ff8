package app.callback;

/** The player's internal callbacks; MediaMetadataEvent is a Sink, and calls none of its members. */
public interface EventBridge {

    /**
     * An empty marker: implementing it adds no methods to an event.
     */
    interface Sink {
    }
}
