package util;

import keys.Key;

/** Stand-in for a realtime database's tree of values by path (Firebase is not served here): its visitor. */
public final class KeyedTree {
    public interface Callback {
        Object visit(Key key, Object value, Object context);
    }
}
