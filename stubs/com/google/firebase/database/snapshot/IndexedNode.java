// Stand-in for Firebase's IndexedNode: a node, iterated as its children.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IndexedNode implements Iterable<NamedNode> {
    private final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node);
    }

    public Node getNode() {
        return node;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> entries = new ArrayList<>();
        node.children().forEach((key, value) -> entries.add(new NamedNode(ChildKey.fromString(key), new Node(value))));
        return entries.iterator();
    }
}
