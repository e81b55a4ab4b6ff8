/*
 * Styles an image view with centre-crop scaling and a 16 dp left margin, leaving the other margins
 * alone.
 */
package app.movie.ui;

import android.widget.ImageView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewInit extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public static final ImageViewInit instance = new ImageViewInit();

    public ImageViewInit() {
        super(1);
    }

    @Override
    public final Unit invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        // CENTER_CROP scales the image to cover the whole view and crops what spills over, so a
        // non-square cover still fills the square icon.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewMarginUtils.setMargins(imageView, ViewsKt.dpToPx(16), 0, 0, 0, 14);
        return Unit.INSTANCE;
    }
}
