package app.movie.ui;

import android.graphics.Color;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styles the view held in tvBonus: small pink 12sp text.
 */
public final class PriceStyle extends Lambda implements Function1 {
    public static final PriceStyle INSTANCE = new PriceStyle();

    public PriceStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setTextColor(Color.parseColor("#FF3C7E"));
        textView.setTextSize(12.0f);
        return Unit.INSTANCE;
    }
}
