package app.config.data;

/** A set of fetched config values (firebase-config's ConfigContainer); key tells two fetches apart. */
public final class ConfigValues {
    public final String key;

    /**
     * The key is final, so a ConfigValues never changes which fetch it stands for.
     */
    public ConfigValues(String key) {
        this.key = key;
    }
}
