// Firebase's DataSnapshot under the name most callers give it: a(path) = child, a.v.getValue() = getValue().
package oa;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.snapshot.Node;
import dbcore.IndexedData;
import nodes.Decoder;

public final class a_2 extends data.FetchRequest {
    public final IndexedData a;

    public a_2(DatabaseReference reference, Node data) {
        super(reference, Decoder.of(data));
        this.a = node;
    }

    public a_2 a(String path) {
        return (a_2) child(path);
    }
}
