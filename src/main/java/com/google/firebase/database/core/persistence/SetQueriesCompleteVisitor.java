package com.google.firebase.database.core.persistence;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.ImmutableTree;

/**
 * Tree visitor that marks every incomplete query held in a visited node's map as complete by saving
 * a copy through the store.
 */
public final class SetQueriesCompleteVisitor implements ImmutableTree.TreeVisitor {
   /**
    * Receives the rewritten queries. Saving replaces any query with the same id.
    */
   public final TrackedQueryStore store;

   public SetQueriesCompleteVisitor(TrackedQueryStore store) {
      this.store = store;
   }

   @Override
   public final Object onNodeValue(Path relativePath, Object value, Object accum) {
      // Node values must be Maps whose values are TrackedQuery, or a ClassCastException follows.
      Map trackedQueries = (Map)value;
      Iterator iterator = trackedQueries.entrySet().iterator();

      while(iterator.hasNext()) {
         TrackedQuery trackedQuery = (TrackedQuery)((Entry)iterator.next()).getValue();
         // Queries already complete are skipped, so visiting a node twice writes nothing new.
         if (!trackedQuery.complete) {
            // A new query is built with the complete flag set to true; the original query is left
            // unchanged.
            this.store.saveTrackedQuery(new TrackedQuery(trackedQuery.id, trackedQuery.querySpec, trackedQuery.lastUse, true, trackedQuery.version));
         }
      }

      // Null is returned as the accumulated value. The saves are the only effect.
      return null;
   }
}
