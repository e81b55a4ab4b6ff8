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
    public void markSyncedStoresASyncedCopyOfEachUnsyncedRecord() {
        SyncRecord pending = new SyncRecord(1, "dramas", 100, false, 3);
        Map<String, SyncRecord> records = new LinkedHashMap<>();
        records.put("all", pending);
        records.put("top", new SyncRecord(2, "dramas/top", 50, true, 1));
        DramaStore store = new DramaStore();

        new MarkSyncedAction(store).onNodeValue(new Path(), records, null);

        assertEquals(Collections.singleton(1L), store.records.keySet());
        assertTrue(store.records.get(1L).synced);
        assertEquals(100, store.records.get(1L).timestamp);
        assertFalse(pending.synced);
    }

    @Test
    public void comparatorOrdersOldestFirstWithoutOverflow() {
        List<SyncRecord> records = new ArrayList<>(Arrays.asList(new SyncRecord(1, null, 300, false, 0),
                new SyncRecord(2, null, Long.MAX_VALUE, false, 0), new SyncRecord(3, null, Long.MIN_VALUE, false, 0)));
        records.sort(new SyncTimeComparator());
        assertEquals(3, records.get(0).id);
        assertEquals(2, records.get(2).id);
    }
}
