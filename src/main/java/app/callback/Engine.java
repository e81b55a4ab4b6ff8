package app.callback;

/** The player engine's constants that its events read. */
public final class Engine {
    /**
     * Read by the events as the default mode, so a change reaches every event that uses it.
     */
    public static final int DEFAULT_MODE = 0;
}
