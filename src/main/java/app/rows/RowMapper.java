package app.rows;

import android.database.Cursor;

import app.store.LogStore;

/** The event store's cursor steps: kind 23 tells whether the cursor has rows, 24 moves to the next one. */
public final class RowMapper implements LogStore.Operation {
    public final int kind;

    public RowMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        return kind == 23 ? cursor.getCount() > 0 : cursor.moveToNext();
    }
}
