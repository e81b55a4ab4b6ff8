package l5;

import android.database.Cursor;

import app.ui.view.ViewsKt;

/**
 * An R8-merged class: Room's getColumnIndexOrThrow (N) and dp to px as int (O) and float (P), each
 * handed on.
 */
public final class b_2 {
    public static int N(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int O(Number dp) {
        return ViewsKt.dpToPx(dp);
    }

    public static float P(Number dp) {
        return ViewsKt.dpToPxFloat(dp);
    }
}
