// Firebase's DataSnapshot under the name FirebaseSyncLambda gives it: loader is its reference, episodes its indexed
// node, fetch = getValue.
package data;

import db.Reference;
import db.Snapshot;
import nodes.Decoder;

public class FetchRequest extends Snapshot {
    public final Response loader;
    public final Decoder episodes;

    public FetchRequest(Response loader, Decoder episodes) {
        super((Reference) loader, episodes);
        this.loader = loader;
        this.episodes = episodes;
    }

    public <T> T fetch(TypeToken<T> type) {
        return getValue(type);
    }
}
