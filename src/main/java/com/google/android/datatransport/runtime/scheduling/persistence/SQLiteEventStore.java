package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.encoding.QueryTable;
import app.transport.ContextRecord;
import eventstore.EventStore;
import eventstore.SchemaManager;

/** The transport's SQLite event store (datatransport's SQLiteEventStore), as its operations use it. */
public final class LogStore extends EventStore {
    public static final QueryTable TABLE = new QueryTable();
    private final SchemaManager schemaManager;

    public LogStore(Clock wallClock, SchemaManager schemaManager) {
        super(wallClock);
        this.schemaManager = schemaManager;
    }

    /** A step run on the store's database or on one of its cursors. */
    public interface Operation {
        Object apply(Object obj);
    }

    /** Runs mapper on the cursor, then closes it. */
    public static Object firstRow(Cursor cursor, Operation mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public SQLiteDatabase getDatabase() {
        return schemaManager.getWritableDatabase();
    }

    /** The stored id of the record's backend and priority, or null when none is stored. */
    public static Long findContextId(SQLiteDatabase db, ContextRecord record) {
        return (Long) firstRow(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{record.backendName, String.valueOf(record.priority)}),
                c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** The ids of the events waiting for the record's backend. */
    public List<Long> lookup(ContextRecord record) {
        List<Long> ids = new ArrayList<>();
        Long contextId = findContextId(getDatabase(), record);
        if (contextId != null) {
            try (Cursor c = getDatabase().rawQuery("SELECT _id FROM events WHERE context_id = ?", new String[]{contextId.toString()})) {
                while (c.moveToNext()) ids.add(c.getLong(0));
            }
        }
        return ids;
    }

    /** Deletes the sent events. */
    public void remove(Iterable<Long> ids) {
        for (Long id : ids) {
            getDatabase().delete("events", "_id = ?", new String[]{id.toString()});
        }
    }
}
