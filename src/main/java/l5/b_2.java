package l5;

import android.database.Cursor;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

import app.ui.view.ViewsKt;

/**
 * An R8-merged class: Room's getColumnIndexOrThrow (N), dp to px as int (O) and float (P), and
 * Facebook's report folder (Q), each handed on; i is set when Facebook's exception analyzer is on.
 */
public final class b_2 {
    public static boolean i;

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
