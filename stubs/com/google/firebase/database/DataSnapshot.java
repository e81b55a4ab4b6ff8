// Stand-in for Firebase's DataSnapshot: one read of a path. The code casts snapshots to db.Snapshot, data.FetchRequest
// and oa.a_2 (Firebase's one class under other names), so each is made as oa.a_2, the last of that chain.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.Node;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final DatabaseReference reference;
    private final Node data;

    protected DataSnapshot(DatabaseReference reference, Node data) {
        this.reference = reference;
        this.data = data;
    }

    public DataSnapshot child(String path) {
        return new oa.a_2(reference.child(path), data.child(path));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        data.children().forEach((key, value) -> children.add(new oa.a_2(reference.child(key), new Node(value))));
        return children;
    }

    public Object getValue() {
        return data.getValue();
    }

    // Maps the value to the indicator's type (beans by their property names, lists, ...); null where nothing is stored.
    public <T> T getValue(GenericTypeIndicator<T> indicator) {
        Object value = getValue();
        Type type = indicator.getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        type = ((ParameterizedType) type).getActualTypeArguments()[0];
        return value == null ? null : FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), type);
    }
}
