package app.movie.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Title text: white 14sp medium sans-serif, at most two lines, with 12dp start and 16dp end
 * padding.
 */
public final class CardTitleInit extends Lambda implements Function1 {
    public static final CardTitleInit instance = new CardTitleInit();

    public CardTitleInit() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView titleText = (TextView) obj;
        Intrinsics.checkNotNullParameter(titleText, "$this$textView");
        // 10 is a flag value passed to the padding helper along with the start and end values
        // given.
        ViewMarginUtils.setMargins(titleText, ViewsKt.dpToPx(12), 0, ViewsKt.dpToPx(16), 0, 10);
        titleText.setTextColor(-1);
        titleText.setTypeface(Typeface.create("sans-serif-medium", 0));
        titleText.setTextSize(14.0f);
        titleText.setMaxLines(2);
        return Unit.INSTANCE;
    }
}
