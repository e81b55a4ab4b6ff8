/*
 * Styles secondary row text: 4 dp of space above it, a fixed gray #9D9D9D regardless of theme, and
 * 12 sp.
 */
package app.movie.ui;

import android.graphics.Color;
import android.widget.TextView;

import app.ui.view.ViewMarginUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewsKt;

public final class SmallGrayTextInit extends Lambda<Unit> implements Function1<TextView, Unit> {
    /**
     * One stateless instance is shared by every caller.
     */
    public static final SmallGrayTextInit instance = new SmallGrayTextInit();

    public SmallGrayTextInit() {
        super(1);
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The mask 13 keeps the left, right and bottom margins; only the top margin is set.
        ViewMarginUtils.setMargins(textView, 0, ViewsKt.dpToPx(4), 0, 0, 13);
        textView.setTextColor(Color.parseColor("#9D9D9D"));
        // setTextSize with one float argument uses scaled pixels, so the size follows the user's
        // font-size setting.
        textView.setTextSize(12.0f);
        return Unit.INSTANCE;
    }
}
