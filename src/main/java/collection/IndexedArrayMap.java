package collection;

import androidx.collection.SimpleArrayMap;

/** androidx.collection's SimpleArrayMap under the name the saved state uses. */
public class IndexedArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public IndexedArrayMap(int capacity) {
        super(capacity);
    }
}
