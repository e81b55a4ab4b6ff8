package app.movie.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;

import com.drama.movie.love.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Amount style: 16 dp side margins, theme text colour, 18 sp medium-weight text.
 */
public final class AmountTextInit extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final AmountTextInit instance = new AmountTextInit();

    public AmountTextInit() {
        super(1);
    }

    @Override
    public final Unit invoke(TextView invoke) {
        TextView textView = invoke;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Left and right margins are set; the right one is what onLayout uses as the inset from
        // the end edge.
        ViewMarginUtils.setMargins(textView, ViewsKt.dpToPx(16), 0, ViewsKt.dpToPx(16), 0, 10);
        textView.setTextColor(ViewExtensionsKt.getThemeColor(textView, R.color.text_2));
        textView.setTextSize(18.0f);
        textView.setTypeface(Typeface.create("sans-serif-medium", 0));
        return Unit.INSTANCE;
    }
}
