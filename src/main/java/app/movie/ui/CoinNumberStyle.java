package app.movie.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoinNumberStyle extends Lambda implements Function1 {
    public static final CoinNumberStyle INSTANCE = new CoinNumberStyle();

    public CoinNumberStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // onLayout uses this top margin as the number's y, adding 8 more when the bonus line is
        // gone.
        ViewMarginUtils.setMargins(textView, 0, ViewsKt.dpToPx(16), 0, 0, 13);
        textView.setTextColor(-1);
        textView.setTextSize(24.0f);
        textView.setTypeface(Typeface.create("sans-serif-black", 0));
        return Unit.INSTANCE;
    }

    /**
     * Styles the coin count in large, heavy white 24sp text (the refill row's, CoinSkuView).
     */
    public static final class Row extends Lambda implements Function1 {
        public static final Row INSTANCE = new Row();

        public Row() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            TextView textView = (TextView) obj;
            Intrinsics.checkNotNullParameter(textView, "$this$textView");
            // The negative top value pulls the large digits up so they line up better with the icon.
            ViewMarginUtils.setMargins(textView, ViewsKt.dpToPx(4), ViewsKt.dpToPx(-4), 0, 0, 12);
            textView.setTextColor(-1);
            textView.setTextSize(24.0f);
            textView.setTypeface(Typeface.create("sans-serif-black", 0));
            return Unit.INSTANCE;
        }
    }
}
