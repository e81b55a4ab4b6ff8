/*
 * Spaces a two-column grid whose first item is a full-width header: the header gets 16 dp at top
 * and sides, and cells get 16 dp on the outer side and 6 dp on the inner side.
 */
package app.movie.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.view.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.set(ViewsKt.dpToPx(16), ViewsKt.dpToPx(16), ViewsKt.dpToPx(16), ViewsKt.dpToPx(8));
        } else if (position % 2 != 0) {
            outRect.set(ViewsKt.dpToPx(16), ViewsKt.dpToPx(8), ViewsKt.dpToPx(6), ViewsKt.dpToPx(8));
        } else {
            outRect.set(ViewsKt.dpToPx(6), ViewsKt.dpToPx(8), ViewsKt.dpToPx(16), ViewsKt.dpToPx(8));
        }
    }
}
