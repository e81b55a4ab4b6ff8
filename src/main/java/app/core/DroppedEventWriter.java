/*
 * Records dropped log events in an SQLite table keyed by log source and drop reason, working on
 * the database handed to apply as a store function. It first probes for a matching row, then
 * either inserts a new row holding count or adds count to the stored total. Both stored objects
 * must be a String and a DroppedLog.Reason, or the casts throw. As a listener event it only
 * null-checks the receiver.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.logging.DroppedLog;
import app.rows.RowMapper;
import androidx.media3.common.util.ListenerSet;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class DroppedEventWriter implements ListenerSet.Event, SQLiteEventStore.Function {
    public final Object logSource, reason;
    public final long count;

    @Override
    public Object apply(Object obj) {
        String logSourceName = (String) logSource;
        DroppedLog.Reason dropReason = (DroppedLog.Reason) reason;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        final String query = "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?";
        String[] args = {logSourceName, Integer.toString(dropReason.value)};
        // The mapped cursor result is cast to Boolean and read as whether the probe found a row
        // for this source and reason.
        final boolean rowExists = (Boolean) SQLiteEventStore.tryWithCursor(db.rawQuery(query, args), new RowMapper(23));
        if (!rowExists) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSourceName);
            values.put("reason", dropReason.value);
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        } else {
            // count is written into the SQL text as a long literal while source and reason stay
            // bound arguments; with 5 already stored and count 3, the stored total becomes 8.
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " +
                count + " WHERE log_source = ? AND reason = ?",
                new String[]{logSourceName, Integer.toString(dropReason.value)});
        }
        return null;
    }

    @Override
    public void invoke(Object obj) {
        // the listener is only null-checked here
        ((Receiver) obj).getClass();
    }

    public DroppedEventWriter(long count, Object logSource, Object reason) {
        this.logSource = logSource;
        this.reason = reason;
        this.count = count;
    }
}
