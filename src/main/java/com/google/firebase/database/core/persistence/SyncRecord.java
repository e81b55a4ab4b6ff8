package com.google.firebase.database.core.persistence;

/**
 * One tracked record: its id, what it tracks, when it was last used, and whether it is synced.
 */
public final class SyncRecord {
   public final long id;
   public final Object payload;
   public final long timestamp;
   public final boolean synced;
   public final long version;

   public SyncRecord(long id, Object payload, long timestamp, boolean synced, long version) {
      this.id = id;
      this.payload = payload;
      this.timestamp = timestamp;
      this.synced = synced;
      this.version = version;
   }
}
