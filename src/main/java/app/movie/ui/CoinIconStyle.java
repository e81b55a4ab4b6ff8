package app.movie.ui;

import android.widget.ImageView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import com.drama.movie.love.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Applied once to the coin icon as it is created; shows the coin drawable with start and top
 * spacing.
 */
public final class CoinIconStyle extends Lambda implements Function1 {
    public static final CoinIconStyle INSTANCE = new CoinIconStyle();

    public CoinIconStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        int dp = ViewsKt.dpToPx(16);
        int dp2 = ViewsKt.dpToPx(28);
        // The trailing 12 selects which of the four values are applied; only the first two here
        // are non-zero.
        ViewMarginUtils.setMargins(imageView, dp, dp2, 0, 0, 12);
        imageView.setImageResource(R.drawable.ic_shop_coin_first);
        return Unit.INSTANCE;
    }
}
