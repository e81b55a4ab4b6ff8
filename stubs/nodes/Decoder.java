// Firebase's indexed node under the name FirebaseSyncLambda gives it: of = from, its children come as Episodes.
package nodes;

import com.google.firebase.database.snapshot.Node;
import dbcore.IndexedData;
import dbcore.NamedEntry;

public final class Decoder extends IndexedData {
    private Decoder(Node node) {
        super(node);
    }

    public static Decoder of(Node node) {
        return new Decoder(node);
    }

    @Override
    protected NamedEntry entry(String key, Node value) {
        return new Episode(key, value);
    }
}
