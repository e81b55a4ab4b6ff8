// Firebase's named node (a child's key and node) under the name TransactionHistoryView gives it.
package dbcore;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public class NamedEntry {
    public final ChildKey key;
    public final Node value;

    public NamedEntry(String key, Node value) {
        this.key = new ChildKey(key);
        this.value = value;
    }
}
