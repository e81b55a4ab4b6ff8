package l5;

import android.database.Cursor;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

import app.ui.view.ViewsKt;

/**
 * One class for four helpers: Room's getColumnIndexOrThrow (N), dp to px as int (O) and float (P), and
 * Facebook's report folder (Q), each handed on.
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

    public static File Q() {
        return InstrumentUtility.getInstrumentReportDir();
    }
}
