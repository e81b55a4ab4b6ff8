package app.config.data;

/** A set of fetched config values (firebase-config's ConfigContainer); key tells two fetches apart. */
public final class Token {
    public final String key;

    public Token(String key) {
        this.key = key;
    }
}
