package l5;

import android.database.Cursor;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.ui.view.ViewsKt;

/** R8 merged Room's CursorUtil and the view helpers into this class; each member hands on. */
public final class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int dp(Number dp) {
        return ViewsKt.dpToPx(dp);
    }

    public static float dpFloat(Number dp) {
        return ViewsKt.dpToPxFloat(dp);
    }

    public static LifecycleCoroutineScope scopeOf(View view) {
        return ViewsKt.getViewScope(view);
    }
}
