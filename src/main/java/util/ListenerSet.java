package util;

import androidx.media3.common.FlagSet;

/** media3's ListenerSet events under the member names the player's event classes use. */
public final class ListenerSet {

    public interface Event<T> extends androidx.media3.common.util.ListenerSet.Event<T> {
        void applyTo(T listener);

        @Override
        default void invoke(T listener) {
            applyTo(listener);
        }
    }

    public interface IterationFinishedEvent<T> extends androidx.media3.common.util.ListenerSet.IterationFinishedEvent<T> {
        void deliverResult(T listener, FlagSet flags);

        @Override
        default void invoke(T listener, FlagSet flags) {
            deliverResult(listener, flags);
        }
    }
}
