/*
 * Adds spacing around grid cells. Position 0 gets 16dp on the left, top and right and 8dp at the
 * bottom. Every later cell gets 8dp above and below.
 */
package app.movie.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.view.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MovieItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int left;
        int top;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            left = ViewsKt.dpToPx(16);
            top = ViewsKt.dpToPx(16);
        } else if (position % 2 != 0) {
            outRect.set(ViewsKt.dpToPx(16), ViewsKt.dpToPx(8), ViewsKt.dpToPx(6), ViewsKt.dpToPx(8));
            return;
        } else {
            left = ViewsKt.dpToPx(6);
            top = ViewsKt.dpToPx(8);
        }
        outRect.set(left, top, ViewsKt.dpToPx(16), ViewsKt.dpToPx(8));
    }
}
