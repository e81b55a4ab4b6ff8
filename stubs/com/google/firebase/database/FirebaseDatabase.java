// Stand-in for Firebase Realtime Database: an in-memory tree, seeded from the JSON data file that the system
// property stub.database names (default stubs/database.json; no file gives an empty tree).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private Object root;
    private final List<Watch> watches = new CopyOnWriteArrayList<>();

    // Made by FirebaseApp at app start.
    public FirebaseDatabase() {
        Path file = Paths.get(System.getProperty("stub.database", "stubs/database.json"));
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                root = toRaw(JsonParser.parseReader(reader), null);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static FirebaseDatabase getInstance() {
        return FirebaseApp.getInstance().database;
    }

    /**
     * Any path is accepted here, with empty segments dropped; Firebase instead throws a
     * DatabaseException for a path holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Node.path(path));
    }

    synchronized Object read(String path) {
        return Node.at(root, path);
    }

    // Writes each value at path/key (a key may hold a nested path), then tells every listener whose value changed.
    void write(String path, Map<String, ?> values) {
        Object before;
        Object after;
        synchronized (this) {
            before = root;
            for (Map.Entry<String, ?> e : values.entrySet()) {
                String at = Node.path(path + "/" + e.getKey());
                root = put(root, at.isEmpty() ? new String[0] : at.split("/"), 0, toRaw(GSON.toJsonTree(e.getValue()), Node.at(root, at)));
            }
            after = root;
        }
        for (Watch w : watches) {
            Object now = Node.at(after, w.path);
            if (!Objects.equals(Node.at(before, w.path), now)) {
                deliver(w, now);
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        Watch w = new Watch(path, listener);
        watches.add(w);
        deliver(w, read(path));
    }

    void unlisten(String path, ValueEventListener listener) {
        watches.removeIf(w -> w.path.equals(path) && w.listener == listener);
    }

    // Listeners hear on the main thread, as with Firebase.
    private void deliver(Watch w, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!watches.contains(w)) {
                return;
            }
            w.listener.onDataChange(new DataSnapshot(new DatabaseReference(this, w.path), IndexedNode.from(new Node(value))));
        });
    }

    // Maps on the way to a written value are copied, so that snapshots already taken stay as they were.
    @SuppressWarnings("unchecked")
    private static Object put(Object tree, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>(Node.KEY_ORDER);
        if (tree instanceof Map) {
            map.putAll((Map<String, Object>) tree);
        }
        Object child = put(map.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            map.remove(keys[i]);
        } else {
            map.put(keys[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    // JSON to the stored form: key-ordered maps (arrays by index), Long or Double, String, Boolean; null and empty
    // maps are absent. ServerValue.increment adds to the value it replaces.
    private static Object toRaw(JsonElement json, Object current) {
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (!p.isNumber()) {
                return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
            }
            BigDecimal n = p.getAsBigDecimal();
            try {
                return n.longValueExact();
            } catch (ArithmeticException e) {
                return n.doubleValue();
            }
        }
        Map<String, JsonElement> children = new LinkedHashMap<>();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                children.put(String.valueOf(i), array.get(i));
            }
        } else if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has(".sv")) {
                Object delta = toRaw(object.getAsJsonObject(".sv").get("increment"), null);
                if (current instanceof Long && delta instanceof Long) {
                    return (Long) current + (Long) delta;
                }
                return current instanceof Number ? ((Number) current).doubleValue() + ((Number) delta).doubleValue() : delta;
            }
            children.putAll(object.asMap());
        }
        TreeMap<String, Object> map = new TreeMap<>(Node.KEY_ORDER);
        children.forEach((key, child) -> {
            Object value = toRaw(child, Node.at(current, key));
            if (value != null) {
                map.put(key, value);
            }
        });
        return map.isEmpty() ? null : map;
    }

    private static final class Watch {
        final String path;
        final ValueEventListener listener;

        Watch(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
