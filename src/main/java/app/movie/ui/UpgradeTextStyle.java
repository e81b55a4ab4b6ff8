/*
 * Stateless styling function for the upgrade explanation text, reused through one shared instance.
 */
package app.movie.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import com.drama.movie.love.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Style for the centered 24sp white upgrade explanation, with margins 16 at the sides and 36 at
 * the bottom.
 */
public final class UpgradeTextStyle extends Lambda implements Function1 {

    /**
     * Single shared instance, since invoke reads nothing but its argument and keeps no state.
     */
    public static final UpgradeTextStyle INSTANCE = new UpgradeTextStyle();

    public UpgradeTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView $this$textView = (TextView)obj;
        Intrinsics.checkNotNullParameter($this$textView, "$this$textView");
        // The top margin is left at 0, and only the sides and bottom get spacing.
        ViewMarginUtils.setMargins($this$textView, ViewsKt.dpToPx(16), 0, ViewsKt.dpToPx(16), ViewsKt.dpToPx(36), 2);
        // The text comes from the upgrade_context string resource.
        $this$textView.setText(R.string.upgrade_context);
        $this$textView.setTextSize(24.0f);
        $this$textView.setTextColor(Color.WHITE);
        // The sans-serif-medium family with NORMAL style gives a medium weight without a synthetic
        // bold.
        $this$textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        $this$textView.setGravity(Gravity.CENTER);
        return Unit.INSTANCE;
    }
}
