/*
 * Shared Kotlin Function1 that styles a TextView as the bonus line: pink 12sp text, hidden by
 * default. CoinItemView passes INSTANCE when it creates its bonus view.
 */
package app.movie.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BonusTextStyle extends Lambda implements Function1 {
    public static final BonusTextStyle INSTANCE = new BonusTextStyle();

    public BonusTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setTextColor(Color.parseColor("#FF3C7E"));
        textView.setTextSize(12.0f);
        // Stays gone until CoinItemView.setData sees a nonzero bonus.
        textView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
