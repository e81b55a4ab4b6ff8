package app.util;

import androidx.media3.common.util.ListenerSet;

/** media3's ListenerSet as the analytics events name it. */
public final class EventSet {

    public interface Event<T> extends ListenerSet.Event<T> {
    }
}
