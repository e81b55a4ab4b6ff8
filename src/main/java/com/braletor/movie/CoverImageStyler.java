package com.braletor.movie;

import android.widget.ImageView;

import app.ui.view.ViewsKt;
import app.ui.view.ViewMarginUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Styles the history cover: 16dp left and 9dp top and bottom margins, cropped to fill its fixed
 * box.
 */
public final class CoverImageStyler extends Lambda implements Function1 {
    public static final CoverImageStyler INSTANCE = new CoverImageStyler();

    public CoverImageStyler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        // The 9dp bottom margin is what the progress bar and duration text are placed against.
        ViewMarginUtils.setMargins(imageView, ViewsKt.dpToPx(16), ViewsKt.dpToPx(9), 0, ViewsKt.dpToPx(9), 4);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return Unit.INSTANCE;
    }
}
