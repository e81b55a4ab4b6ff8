package com.google.firebase.database.core.persistence;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored sync records, by id; upsert adds a record or replaces the one with its id.
 */
public final class DramaStore {
   public final Map<Long, SyncRecord> records = new HashMap<>();

   public synchronized void upsert(SyncRecord record) {
      records.put(record.id, record);
   }
}
