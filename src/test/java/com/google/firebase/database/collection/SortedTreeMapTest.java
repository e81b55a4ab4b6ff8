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
            values.put(key, key.length());
        }
        ImmutableSortedMap<String, Integer> map = RBTreeSortedMap.Builder.b(keys, values, StandardComparator.v);
        map = map.n("banana", 6).p("fig");

        List<String> inOrder = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : map) {
            inOrder.add(entry.getKey());
        }
        assertEquals(Arrays.asList("apple", "banana", "date", "kiwi", "pear"), inOrder);
        assertEquals("pear", map.T0().next().getKey());
        assertEquals("date", map.l("kiwi"));
        assertEquals(Integer.valueOf(4), map.e("kiwi"));
        assertFalse(map.a("fig"));
    }
}
