package app.movie.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * First position takes two spans; every other takes one.
 */
public final class MovieSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        return i == 0 ? 2 : 1;
    }
}
