package app.movie.ui;

import android.widget.ImageView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Cover image is cropped to fill and gets 16dp start padding.
 */
public final class CardCoverInit extends Lambda implements Function1 {
    public static final CardCoverInit instance = new CardCoverInit();

    public CardCoverInit() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ImageView coverImage = (ImageView) obj;
        Intrinsics.checkNotNullParameter(coverImage, "$this$imageView");
        ViewMarginUtils.setMargins(coverImage, ViewsKt.dpToPx(16), 0, 0, 0, 14);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return Unit.INSTANCE;
    }
}
