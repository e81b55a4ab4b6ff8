/*
 * Item decoration that paints an inset divider drawable at the bottom of a fixed range of a
 * RecyclerView's child views, spanning the list's width between its left and right padding.
 */
package com.braletor.movie;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

public final class InsetItemDecoration extends RecyclerView.ItemDecoration {
    public final InsetDrawable divider;
    /**
     * Reused on every draw to hold a child's decorated bounds, so no rectangle is allocated per
     * child.
     */
    public final Rect bounds = new Rect();

    public InsetItemDecoration(InsetDrawable insetDrawable) {
        this.divider = insetDrawable;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        canvas.save();
        int paddingLeft = recyclerView.getPaddingLeft();
        int right = recyclerView.getRight() - recyclerView.getPaddingRight();
        // Dividers go only above the children at positions 1 to 4.
        for (int index = 1; index < 5; index++) {
            View child = recyclerView.getChildAt(index);
            if (child != null) {
                recyclerView.getDecoratedBoundsWithMargins(child, this.bounds);
                int bottom = MathKt.roundToInt(child.getTranslationY()) + this.bounds.bottom;
                // The divider fills the last intrinsic-height pixels of the child's decorated
                // bounds, shifted by its translation Y so it follows a moving child.
                this.divider.setBounds(paddingLeft, bottom - this.divider.getIntrinsicHeight(), right, bottom);
                this.divider.draw(canvas);
            }
        }
        canvas.restore();
    }
}
