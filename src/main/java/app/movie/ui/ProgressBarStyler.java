package app.movie.ui;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import app.ui.view.ViewExtensionsKt;

import com.drama.movie.love.R;

/**
 * Tints the indeterminate spinner with the brand theme colour.
 */
public final class ProgressBarStyler extends yd.k_2 implements xd.l_2 {
    public static final ProgressBarStyler INSTANCE = new ProgressBarStyler();

    public ProgressBarStyler() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        ProgressBar $this$progressBar = (ProgressBar) o;
        yd.j_2.f($this$progressBar, "$this$progressBar");
        $this$progressBar.setIndeterminateTintList(ColorStateList.valueOf(ViewExtensionsKt.getThemeColor($this$progressBar, R.color.brand)));
        return md.k_2.a;
    }
}
