package drama.sync;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import keys.Key;
import util.KeyedTree;

/**
 * Tree visitor that marks every unsynced record held in a visited node's map as synced by storing
 * a copy through the store.
 */
public final class MarkSyncedAction implements KeyedTree.Callback {
   public final DramaStore store;

   public MarkSyncedAction(DramaStore store) {
      this.store = store;
   }

   @Override
   public final Object visit(Key key, Object value, Object context) {
      Map records = (Map)value;
      Iterator iterator = ((Set)records.entrySet()).iterator();

      while(iterator.hasNext()) {
         SyncRecord record = (SyncRecord)((Entry)iterator.next()).getValue();
         // Records already synced are skipped, so visiting a node twice writes nothing new.
         if (!record.synced) {
            // A new record is built with the synced flag set to true; the original record is left
            // unchanged.
            SyncRecord r = new SyncRecord(record.id, record.payload, record.timestamp, true, record.version);
            this.store.upsert(r);
         }
      }

      return null;
   }
}
