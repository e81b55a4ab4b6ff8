package dimen;

import app.ui.view.ViewsKt;

/** dp to px, as int and as float, under this name (the helper is in app.ui.view). */
public final class CursorUtil {
    public static int toPx(Number dp) {
        return ViewsKt.dpToPx(dp);
    }

    public static float toPxFloat(Number dp) {
        return ViewsKt.dpToPxFloat(dp);
    }
}
