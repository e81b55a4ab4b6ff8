/*
 * Styles the smallest row text, used for the date line: 6 dp of space above it, a fixed gray
 * #9D9D9D, and 10 sp.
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

public final class TinyGrayTextInit extends Lambda<Unit> implements Function1<TextView, Unit> {
    /**
     * Stateless, so a single instance serves every row.
     */
    public static final TinyGrayTextInit instance = new TinyGrayTextInit();

    public TinyGrayTextInit() {
        super(1);
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The mask 13 keeps the left, right and bottom margins; only the top margin is set.
        ViewMarginUtils.setMargins(textView, 0, ViewsKt.dpToPx(6), 0, 0, 13);
        textView.setTextColor(Color.parseColor("#9D9D9D"));
        // Same color as SmallGrayTextInit but 10 sp instead of 12 sp, ranking it below the
        // subtitle.
        textView.setTextSize(10.0f);
        return Unit.INSTANCE;
    }
}
