// Firebase's indexed node under the name TransactionHistoryView gives it: v is the node, iterated as its children.
package dbcore;

import com.google.firebase.database.snapshot.Node;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IndexedData implements Iterable<NamedEntry> {
    public final Node v;

    protected IndexedData(Node v) {
        this.v = v;
    }

    public static IndexedData from(Node node) {
        return new IndexedData(node);
    }

    protected NamedEntry entry(String key, Node value) {
        return new NamedEntry(key, value);
    }

    @Override
    public Iterator<NamedEntry> iterator() {
        List<NamedEntry> entries = new ArrayList<>();
        v.children().forEach((key, value) -> entries.add(entry(key, new Node(value))));
        return entries.iterator();
    }
}
