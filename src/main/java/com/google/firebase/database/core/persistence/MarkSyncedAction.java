package com.google.firebase.database.core.persistence;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.ImmutableTree;

/**
 * Tree visitor that marks every unsynced record held in a visited node's map as synced by storing
 * a copy through the store.
 */
public final class MarkSyncedAction implements ImmutableTree.TreeVisitor {
   public final DramaStore store;

   public MarkSyncedAction(DramaStore store) {
      this.store = store;
   }

   @Override
   public final Object onNodeValue(Path relativePath, Object value, Object accum) {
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
