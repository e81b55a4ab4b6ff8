/*
 * Shared Function1 that styles the percent badge on a coin card: padded white 12sp medium text on
 * a horizontal two-color gradient, hidden at first.
 */
package app.movie.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.ui.view.ViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PercentBadgeStyle extends Lambda implements Function1 {
    public static final PercentBadgeStyle INSTANCE = new PercentBadgeStyle();

    public PercentBadgeStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Padding is left 8dp, top 1dp, right 8dp and bottom 2dp.
        textView.setPadding(ViewsKt.dpToPx(8), ViewsKt.dpToPx(1), ViewsKt.dpToPx(8), ViewsKt.dpToPx(2));
        textView.setTextColor(-1);
        textView.setTextSize(12.0f);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{Color.parseColor("#FF7752"), Color.parseColor("#FF248F")});
        // Radii run in (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top-right and bottom-left corners are rounded, by 4dp.
        gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, ViewsKt.dpToPxFloat(4), ViewsKt.dpToPxFloat(4), 0.0f, 0.0f, ViewsKt.dpToPxFloat(4), ViewsKt.dpToPxFloat(4)});
        // The first color sits on the left edge and fades into the second on the right.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        textView.setBackground(gradientDrawable);
        // Starts gone; CoinItemView.setData shows it only for a nonzero bonus.
        textView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
