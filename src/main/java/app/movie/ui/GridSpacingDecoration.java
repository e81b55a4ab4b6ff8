package app.movie.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spacing for a two-column grid whose position 0 is a full-width header.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position;
        RecyclerView ownerRecyclerView;
        Integer dp16 = 16;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder viewHolder = RecyclerView.J(view);
        // A detached view has no owner and gets position -1, which lands in the even-column
        // branch.
        if (viewHolder != null && (ownerRecyclerView = viewHolder.r) != null) {
            position = ownerRecyclerView.G(viewHolder);
        } else {
            position = -1;
        }
        Integer dp8 = 8;
        Integer dp6 = 6;
        if (position == 0) {
            rect.set(l5.b_2.O(dp16), l5.b_2.O(dp16), l5.b_2.O(dp16), l5.b_2.O(dp8));
        } else if (position % 2 != 0) {
            rect.set(l5.b_2.O(dp16), l5.b_2.O(dp8), l5.b_2.O(dp6), l5.b_2.O(dp8));
        } else {
            rect.set(l5.b_2.O(dp6), l5.b_2.O(dp8), l5.b_2.O(dp16), l5.b_2.O(dp8));
        }
    }
}
