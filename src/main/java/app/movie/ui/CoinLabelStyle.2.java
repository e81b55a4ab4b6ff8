package app.movie.ui;

import android.widget.TextView;

import app.ui.view.ViewPaddingUtils;
import com.drama.movie.love.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.CursorUtil;

/**
 * Styles the fixed "coins" label that follows the coin count; white 16sp text with a 4dp start
 * gap.
 */
public final class CoinLabelStyle extends Lambda implements Function1 {
    public static final CoinLabelStyle INSTANCE = new CoinLabelStyle();

    public CoinLabelStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Like the other style helpers, the last argument 14 picks which of the four values are
        // applied.
        ViewPaddingUtils.setPadding(textView, CursorUtil.dp(4), 0, 0, 0, 14);
        textView.setTextColor(-1);
        textView.setTextSize(16.0f);
        textView.setText(R.string.coins);
        return Unit.INSTANCE;
    }
}
