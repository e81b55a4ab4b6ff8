package app.store;

import android.database.Cursor;

import app.encoding.QueryTable;

/** The transport's SQLite event store (datatransport's SQLiteEventStore), as its operations use it. */
public final class LogStore {
    public static final QueryTable TABLE = new QueryTable();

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
}
