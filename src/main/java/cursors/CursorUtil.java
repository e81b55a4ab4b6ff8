package cursors;

import android.database.Cursor;

/** Room's CursorUtil under an invented name. */
public final class CursorUtil {
    public static int columnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
