package app.runtime;

/** The video player's internal events. */
public final class VideoPlayer {

    public interface Listener {
        /**
         * Each internal event arrives as an int index.
         */
        void onEvent(int index);
    }
}
