package app.settings;

/** The app's settings fetched from Facebook (FetchedAppSettings): whether purchases are logged on their own. */
public final class Record {
    /**
     * True when purchases are logged on their own.
     */
    public final boolean enabled;

    public Record(boolean enabled) {
        this.enabled = enabled;
    }
}
