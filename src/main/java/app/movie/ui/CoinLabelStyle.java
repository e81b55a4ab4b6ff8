package app.movie.ui;

import android.widget.TextView;

import app.ui.view.ViewMarginUtils;

import com.drama.movie.love.R;
import kotlin.jvm.internal.Intrinsics;

public final class CoinLabelStyle extends yd.k_2 implements xd.l_2 {
    public static final CoinLabelStyle INSTANCE = new CoinLabelStyle();

    public CoinLabelStyle() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // This left margin is the gap onLayout leaves between number and label.
        ViewMarginUtils.setMargins(textView, l5.b_2.O(4), 0, 0, 0, 14);
        textView.setTextColor(-1);
        textView.setTextSize(16.0f);
        textView.setText(R.string.coins);
        return md.k_2.a;
    }
}
