package com.google.firebase.database.core.persistence;

import java.util.HashMap;
import java.util.Map;

/**
 * The saved tracked queries, by id; saveTrackedQuery adds a query or replaces the one with its id.
 */
public final class TrackedQueryStore {
   public final Map<Long, TrackedQuery> trackedQueries = new HashMap<>();

   public synchronized void saveTrackedQuery(TrackedQuery trackedQuery) {
      // The same id replaces the earlier query, so the last save wins.
      trackedQueries.put(trackedQuery.id, trackedQuery);
   }
}
