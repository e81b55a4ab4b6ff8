package app.movie.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.view.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spacing for a two-column grid whose position 0 is a full-width header.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position;
        Integer dp16 = 16;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // A detached view has no owner and gets position -1, which lands in the even-column
        // branch.
        position = recyclerView.getChildAdapterPosition(view);
        Integer dp8 = 8;
        Integer dp6 = 6;
        if (position == 0) {
            rect.set(ViewsKt.dpToPx(dp16), ViewsKt.dpToPx(dp16), ViewsKt.dpToPx(dp16), ViewsKt.dpToPx(dp8));
        } else if (position % 2 != 0) {
            rect.set(ViewsKt.dpToPx(dp16), ViewsKt.dpToPx(dp8), ViewsKt.dpToPx(dp6), ViewsKt.dpToPx(dp8));
        } else {
            rect.set(ViewsKt.dpToPx(dp6), ViewsKt.dpToPx(dp8), ViewsKt.dpToPx(dp16), ViewsKt.dpToPx(dp8));
        }
    }
}
