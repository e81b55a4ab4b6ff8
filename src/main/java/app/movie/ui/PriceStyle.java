/*
 * Two shared Function1 singletons for price text. INSTANCE styles the price bar of a coin card:
 * centred 16sp text with a state-dependent color, and a state-dependent fill whose bottom corners
 * are rounded. Bonus gives the same pink 12sp look as BonusTextStyle but leaves visibility alone.
 */
package app.movie.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewStateUtils;
import app.ui.view.ViewsKt;

import com.drama.movie.love.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PriceStyle extends Lambda implements Function1 {
    public static final PriceStyle INSTANCE = new PriceStyle();

    public PriceStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The text color comes from ViewStateUtils.createTextColor with brand and white, matching
        // the two backgrounds below.
        textView.setTextColor(ViewStateUtils.createTextColor(textView, R.color.brand, R.color.white));
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        GradientDrawable normalBackground = new GradientDrawable();
        // Eight hex digits parse with alpha first, so this fill has alpha 0x96 (150 of 255) and is
        // partly see-through.
        normalBackground.setColor(Color.parseColor("#964C3B2B"));
        // Pairs run top-left, top-right, bottom-right and bottom-left, so only the bottom corners
        // get 4dp, matching the card's 4dp corners where the bar sits at the bottom.
        normalBackground.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, ViewsKt.dpToPxFloat(4), ViewsKt.dpToPxFloat(4), ViewsKt.dpToPxFloat(4), ViewsKt.dpToPxFloat(4)});
        GradientDrawable selectedBackground = new GradientDrawable();
        selectedBackground.setColor(ViewExtensionsKt.getThemeColor(textView, R.color.brand));
        selectedBackground.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, ViewsKt.dpToPxFloat(4), ViewsKt.dpToPxFloat(4), ViewsKt.dpToPxFloat(4), ViewsKt.dpToPxFloat(4)});
        textView.setBackground(ViewStateUtils.createStateBackground(textView, normalBackground, selectedBackground));
        return Unit.INSTANCE;
    }

    public static final class Bonus extends Lambda implements Function1 {
        public static final Bonus INSTANCE = new Bonus();

        public Bonus() {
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
}
