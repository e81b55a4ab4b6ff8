package keys;

/** Stand-in for a realtime database's path (Firebase is not served here), which a tree visitor is handed. */
public final class Key {
}
