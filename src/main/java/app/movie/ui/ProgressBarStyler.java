/*
 * Tints a ProgressBar's indeterminate animation with the theme's brand colour, wrapped in a
 * single-colour ColorStateList so every state uses that colour. It is shared through INSTANCE and
 * applied by LoadingErrorView when its spinner is created.
 */
package app.movie.ui;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import app.ui.view.ViewExtensionsKt;

import com.drama.movie.love.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarStyler extends Lambda implements Function1 {
    public static final ProgressBarStyler INSTANCE = new ProgressBarStyler();

    public ProgressBarStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ProgressBar progressBar = (ProgressBar) o;
        Intrinsics.checkNotNullParameter(progressBar, "$this$progressBar");
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ViewExtensionsKt.getThemeColor(progressBar, R.color.brand)));
        return Unit.INSTANCE;
    }
}
