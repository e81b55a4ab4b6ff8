package app.movie.ui;

import android.graphics.Color;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class BonusTextStyle extends yd.k_2 implements xd.l_2 {
    public static final BonusTextStyle INSTANCE = new BonusTextStyle();

    public BonusTextStyle() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setTextColor(Color.parseColor("#FF3C7E"));
        textView.setTextSize(12.0f);
        // Hidden by default. setData shows it for a nonzero bonus, and onLayout lowers the number
        // while it stays gone.
        textView.setVisibility(8);
        return md.k_2.a;
    }
}
