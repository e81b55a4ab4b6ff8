// Firebase's DataSnapshot under the name TransactionHistoryView gives it: ref is its reference, node its indexed node.
package db;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import dbcore.IndexedData;

public class Snapshot extends DataSnapshot {
    public final Reference ref;
    public final IndexedData node;

    public Snapshot(Reference ref, IndexedData node) {
        super((DatabaseReference) ref, node.v);
        this.ref = ref;
        this.node = node;
    }
}
