// Stand-in for Firebase's DataSnapshot: one read of a path. The code walks a snapshot's indexed node and makes the
// snapshots of its children itself, so the node and the constructor are public here.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final DatabaseReference reference;
    public final IndexedNode node;

    public DataSnapshot(DatabaseReference reference, IndexedNode node) {
        this.reference = reference;
        this.node = node;
    }

    public DatabaseReference getRef() {
        return reference;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(reference.child(path), IndexedNode.from(node.getNode().child(path)));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        node.getNode().children().forEach((key, value) -> children.add(new DataSnapshot(reference.child(key), IndexedNode.from(new Node(value)))));
        return children;
    }

    public Object getValue() {
        return node.getNode().getValue();
    }

    // Maps the value to the indicator's type (beans by their property names, lists, ...); null where nothing is stored.
    public <T> T getValue(GenericTypeIndicator<T> indicator) {
        Object value = getValue();
        Type type = indicator.getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        type = ((ParameterizedType) type).getActualTypeArguments()[0];
        // Gson fills fields directly and ignores setters and @PropertyName, which Firebase's
        // mapper uses.
        return value == null ? null : FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), type);
    }
}
