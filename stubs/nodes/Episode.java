// Firebase's named node under the name FirebaseSyncLambda gives it: content is its node.
package nodes;

import com.google.firebase.database.snapshot.Node;
import dbcore.NamedEntry;

public final class Episode extends NamedEntry {
    public final Node content;

    public Episode(String key, Node content) {
        super(key, content);
        this.content = content;
    }
}
