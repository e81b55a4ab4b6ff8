package com.google.firebase.database.core.persistence;

/**
 * One tracked query: its id, the query it tracks, when it was last used, and whether it is complete.
 */
public final class TrackedQuery {
   public final long id;
   public final Object querySpec;
   /**
    * Compared by LastUseComparator, where a smaller value means older.
    */
   public final long lastUse;
   /**
    * Never changed in place. Marking a query complete builds a new instance.
    */
   public final boolean complete;
   /**
    * Copied unchanged when SetQueriesCompleteVisitor marks a query complete.
    */
   public final long version;

   public TrackedQuery(long id, Object querySpec, long lastUse, boolean complete, long version) {
      this.id = id;
      this.querySpec = querySpec;
      this.lastUse = lastUse;
      this.complete = complete;
      this.version = version;
   }
}
