package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.transport.ContextRecord;
import com.google.android.datatransport.runtime.time.Clock;

/** datatransport's SQLite event store, as its operations use it. */
public final class SQLiteEventStore {
    public final Clock wallClock;
    private final SchemaManager schemaManager;

    public SQLiteEventStore(Clock wallClock, SchemaManager schemaManager) {
        this.wallClock = wallClock;
        this.schemaManager = schemaManager;
    }

    /** A step run on the store's database or on one of its cursors. */
    public interface Function {
        Object apply(Object obj);
    }

    /** Produces the store's database. */
    public interface Producer {
        Object produce();
    }

    /** Runs mapper on the cursor, then closes it. */
    public static Object tryWithCursor(Cursor cursor, Function mapper) {
        // The cursor is closed even when mapper throws.
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Each call asks the schema manager again, so callers in loops fetch it once per step.
     */
    public SQLiteDatabase getDb() {
        return schemaManager.getWritableDatabase();
    }

    /** The stored id of the record's backend and priority, or null when none is stored. */
    public static Long getTransportContextId(SQLiteDatabase db, ContextRecord record) {
        // Priority is bound as text; only the first matching row counts.
        return (Long) tryWithCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{record.backendName, String.valueOf(record.priority)}),
                c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** The ids of the events waiting for the record's backend. */
    public List<Long> loadBatch(ContextRecord record) {
        List<Long> ids = new ArrayList<>();
        // An unknown backend and priority gives an empty list, not an error.
        Long contextId = getTransportContextId(getDb(), record);
        if (contextId != null) {
            try (Cursor c = getDb().rawQuery("SELECT _id FROM events WHERE context_id = ?", new String[]{contextId.toString()})) {
                while (c.moveToNext()) ids.add(c.getLong(0));
            }
        }
        return ids;
    }

    /** Deletes the sent events. */
    public void recordSuccess(Iterable<Long> ids) {
        // One delete per id, each on its own; an id with no row deletes nothing.
        for (Long id : ids) {
            getDb().delete("events", "_id = ?", new String[]{id.toString()});
        }
    }
}
