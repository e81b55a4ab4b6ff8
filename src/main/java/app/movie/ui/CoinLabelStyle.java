/*
 * Shared Function1 that styles the coin label beside the number: a margin, opaque white 16sp text
 * and the text from R.string.coins.
 */
package app.movie.ui;

import android.widget.TextView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;

import com.drama.movie.love.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoinLabelStyle extends Lambda implements Function1 {
    public static final CoinLabelStyle INSTANCE = new CoinLabelStyle();

    public CoinLabelStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // CoinItemView.onLayout adds this view's leftMargin to the number's right edge when it
        // places the label.
        ViewMarginUtils.setMargins(textView, ViewsKt.dpToPx(4), 0, 0, 0, 14);
        textView.setTextColor(-1);
        textView.setTextSize(16.0f);
        textView.setText(R.string.coins);
        return Unit.INSTANCE;
    }
}
