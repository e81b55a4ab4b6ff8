// Stand-in for Firebase's stored node: a value of the database stand-in's tree (a key-ordered Map of children, or a
// String, Long, Double or Boolean; null where nothing is stored), with the tree's path helpers.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Node {
    // Keys that are whole numbers come first, in number order, then the rest in text order.
    public static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = index(a);
        Integer y = index(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };
    private final Object raw;

    public Node(Object raw) {
        this.raw = raw;
    }

    // The value as Firebase gives it: a Map, or a List where the keys are 0, 1, 2 ...
    public Object getValue() {
        return plain(raw);
    }

    public Node child(String path) {
        return new Node(at(raw, path));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> children() {
        return raw instanceof Map ? (Map<String, Object>) raw : Collections.emptyMap();
    }

    public static String path(String path) {
        StringBuilder out = new StringBuilder();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                out.append(out.length() == 0 ? "" : "/").append(key);
            }
        }
        return out.toString();
    }

    public static Object at(Object tree, String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                tree = tree instanceof Map ? ((Map<?, ?>) tree).get(key) : null;
            }
        }
        return tree;
    }

    private static Integer index(String key) {
        return key.matches("0|[1-9][0-9]{0,8}") ? Integer.valueOf(key) : null;
    }

    private static Object plain(Object raw) {
        if (!(raw instanceof Map)) {
            return raw;
        }
        Map<?, ?> map = (Map<?, ?>) raw;
        int last = -1;
        for (Object key : map.keySet()) {
            Integer i = index((String) key);
            last = i == null ? Integer.MAX_VALUE : Math.max(last, i);
        }
        // An empty map gives an empty List in this stub, unlike Firebase, whose node with no
        // children gives null.
        if (last < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(last + 1, null));
            map.forEach((key, value) -> list.set(index((String) key), plain(value)));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        map.forEach((key, value) -> out.put((String) key, plain(value)));
        return out;
    }
}
