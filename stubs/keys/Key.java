package keys;

/**
 * Stand-in for a realtime database's path (Firebase is not served here): a key by its path text.
 */
public final class Key {
    public final String path;

    public Key(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && ((Key) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
