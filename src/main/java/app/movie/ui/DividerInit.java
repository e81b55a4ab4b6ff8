package app.movie.ui;

import android.view.View;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;

import com.drama.movie.love.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Divider style: a 70 dp left inset that clears the icon, and the theme divider colour.
 */
public final class DividerInit extends Lambda<Unit> implements Function1<View, Unit> {
    public static final DividerInit instance = new DividerInit();

    public DividerInit() {
        super(1);
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$view");
        // The trailing 14 is the mask passed along to setMargins with the four values.
        ViewMarginUtils.setMargins(view, ViewsKt.dpToPx(70), 0, 0, 0, 14);
        view.setBackgroundColor(ViewExtensionsKt.getThemeColor(view, R.color.divider));
        return Unit.INSTANCE;
    }
}
