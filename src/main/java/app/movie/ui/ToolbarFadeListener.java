/*
 * Scroll listener that darkens the header's mask as the list scrolls, from alpha 0 while the first
 * child's top is at or below the list top to 0.75 once it is 110 dp above it.
 */
package app.movie.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarFadeListener extends RecyclerView.OnScrollListener {
    public final BannerLayout header;
    public final LinearLayoutManager layoutManager;

    public ToolbarFadeListener(LinearLayoutManager linearLayoutManager, BannerLayout bannerLayout) {
        this.layoutManager = linearLayoutManager;
        this.header = bannerLayout;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Integer top;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        View firstView = this.layoutManager.getChildAt(0);
        if (firstView != null) {
            top = firstView.getTop();
        } else {
            top = null;
        }
        // Example: a first child whose top is at -55 dp gives 55 × 0.75 / 110 = 0.375; with no
        // child, or past -110 dp, the mask stays at 0.75.
        if (top != null && top.intValue() >= ViewsKt.dpToPx(-110)) {
            if (top.intValue() < 0) {
                header.maskView.setAlpha((top.intValue() * (-0.75f)) / ViewsKt.dpToPx(110));
                return;
            } else {
                header.maskView.setAlpha(0.0f);
                return;
            }
        }
        header.maskView.setAlpha(0.75f);
    }
}
