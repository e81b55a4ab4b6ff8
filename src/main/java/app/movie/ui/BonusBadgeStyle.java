package app.movie.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styles the view held in tvPrice as an orange gradient badge; it starts hidden and is shown when
 * a price is bound.
 */
public final class BonusBadgeStyle extends Lambda implements Function1 {
    public static final BonusBadgeStyle INSTANCE = new BonusBadgeStyle();

    public BonusBadgeStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The 18dp end value gives the badge its gap from the row's end edge, which onLayout reads
        // as the right margin.
        ViewMarginUtils.setMargins(textView, 0, 0, ViewsKt.dpToPx(18), 0, 11);
        textView.setPadding(ViewsKt.dpToPx(8), ViewsKt.dpToPx(6), ViewsKt.dpToPx(8), ViewsKt.dpToPx(7));
        textView.setTextColor(-1);
        textView.setTextSize(16.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ViewsKt.dpToPxFloat(4));
        gradientDrawable.setColors(new int[]{Color.parseColor("#F8B224"), Color.parseColor("#FF7A00")});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        textView.setBackground(gradientDrawable);
        // 8 is View.GONE.
        textView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
