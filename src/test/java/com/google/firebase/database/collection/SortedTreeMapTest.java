/*
 * Checks that RBTreeSortedMap keeps its keys in comparator order when buildFrom receives them
 * unsorted and the map is then changed. buildFrom takes the key list, a map of values by key, and
 * the comparator; insert and remove return a map that the test reassigns. The result is walked
 * forward and backward, then probed with getPredecessorKey, get and containsKey.
 */
package com.google.firebase.database.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SortedTreeMapTest {

    @Test
    public void entriesComeInKeyOrderAfterBuildInsertAndRemove() {
        List<String> keys = new ArrayList<>(Arrays.asList("pear", "apple", "fig", "kiwi", "date"));
        Map<String, Integer> values = new HashMap<>();
        for (String key : keys) {
            // Each value is its key's length, so kiwi maps to 4.
            values.put(key, key.length());
        }
        ImmutableSortedMap<String, Integer> map = RBTreeSortedMap.Builder.buildFrom(keys, values, StandardComparator.INSTANCE);
        map = map.insert("banana", 6).remove("fig");

        List<String> inOrder = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : map) {
            inOrder.add(entry.getKey());
        }
        assertEquals(Arrays.asList("apple", "banana", "date", "kiwi", "pear"), inOrder);
        assertEquals("pear", map.reverseIterator().next().getKey());
        assertEquals("date", map.getPredecessorKey("kiwi"));
        assertEquals(Integer.valueOf(4), map.get("kiwi"));
        assertFalse(map.containsKey("fig"));
    }
}
