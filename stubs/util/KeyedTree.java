package util;

import java.util.LinkedHashMap;
import java.util.Map;

import keys.Key;

/**
 * Stand-in for a realtime database's tree of values by path (Firebase is not served here): one
 * value per key; fold hands each to a Callback, in the order they were set.
 */
public final class KeyedTree<T> {
    private final Map<Key, T> values = new LinkedHashMap<>();

    public interface Callback {
        Object visit(Key key, Object value, Object context);
    }

    public KeyedTree<T> set(Key key, T value) {
        values.put(key, value);
        return this;
    }

    public Object fold(Object context, Callback callback) {
        for (Map.Entry<Key, T> entry : values.entrySet()) {
            context = callback.visit(entry.getKey(), entry.getValue(), context);
        }
        return context;
    }
}
