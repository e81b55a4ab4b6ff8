package app.movie.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gradient from transparent to black, top to bottom, with rounded bottom corners of 5dp that match
 * the cover image.
 */
public final class CardScrimInit extends Lambda implements Function1 {
    public static final CardScrimInit instance = new CardScrimInit();

    public CardScrimInit() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "$this$view");
        // Padding is given as a 16dp start value, matching the cover so the scrim sits over it.
        ViewMarginUtils.setMargins(view, ViewsKt.dpToPx(16), 0, 0, 0, 14);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{Color.parseColor("#00000000"), Color.parseColor("#000000")});
        // Radii come in pairs per corner: top-left, top-right, bottom-right, bottom-left; only the
        // bottom two are rounded.
        gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, ViewsKt.dpToPxFloat((Integer) 5), ViewsKt.dpToPxFloat((Integer) 5), ViewsKt.dpToPxFloat((Integer) 5), ViewsKt.dpToPxFloat((Integer) 5)});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        view.setBackground(gradientDrawable);
        return Unit.INSTANCE;
    }
}
