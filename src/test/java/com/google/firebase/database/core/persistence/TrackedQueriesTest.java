/*
 * Checks two parts of tracked-query persistence. First, the complete-marking visitor writes a
 * completed copy of the single incomplete query into the store, and the query object it was given
 * stays incomplete. Second, sorting by last use puts the smallest value first, even when
 * Long.MIN_VALUE and Long.MAX_VALUE are in the list.
 */
package com.google.firebase.database.core.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.core.Path;
import org.junit.Test;

public class TrackedQueriesTest {

    @Test
    public void setQueriesCompleteSavesACompleteCopyOfEachIncompleteQuery() {
        // Query 1 is the only incomplete entry, so the key-set check below expects the store to
        // hold it alone; the complete query 2 is skipped.
        TrackedQuery incomplete = new TrackedQuery(1, "dramas", 100, false, 3);
        Map<String, TrackedQuery> trackedQueries = new LinkedHashMap<>();
        trackedQueries.put("all", incomplete);
        trackedQueries.put("top", new TrackedQuery(2, "dramas/top", 50, true, 1));
        TrackedQueryStore store = new TrackedQueryStore();

        new SetQueriesCompleteVisitor(store).onNodeValue(new Path(), trackedQueries, null);

        assertEquals(Collections.singleton(1L), store.trackedQueries.keySet());
        assertTrue(store.trackedQueries.get(1L).complete);
        // The copy keeps the last-use value of 100, so marking a query complete must not also
        // update its last use.
        assertEquals(100, store.trackedQueries.get(1L).lastUse);
        // The stored copy is complete while the object handed in is not, so the visitor saves a
        // new instance rather than flipping the field on the caller's object.
        assertFalse(incomplete.complete);
    }

    @Test
    public void comparatorOrdersOldestFirstWithoutOverflow() {
        // The extremes catch a subtraction-based comparison: Long.MIN_VALUE - 300 wraps to a large
        // positive number, which would rank id 3 after id 1 instead of first.
        List<TrackedQuery> trackedQueries = new ArrayList<>(Arrays.asList(new TrackedQuery(1, null, 300, false, 0),
                new TrackedQuery(2, null, Long.MAX_VALUE, false, 0), new TrackedQuery(3, null, Long.MIN_VALUE, false, 0)));
        trackedQueries.sort(new LastUseComparator());
        assertEquals(3, trackedQueries.get(0).id);
        assertEquals(2, trackedQueries.get(2).id);
    }
}
