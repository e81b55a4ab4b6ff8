/*
 * List adapter whose rows are a single centred tips text view, styled by AutoUnlockTipsInit, with
 * item comparison handed to MovieDiffCallback.
 */
package app.movie.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewFactoryKt;
import kotlin.jvm.internal.Intrinsics;

public final class AutoUnlockTipsAdapter extends ListAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The text view fills the width and wraps its content height.
        return new MovieViewHolder(ViewFactoryKt.createTextView(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false, AutoUnlockTipsInit.INSTANCE));
    }

    public AutoUnlockTipsAdapter() {
        super(new MovieDiffCallback<>());
    }

    /**
     * The row's text is set when the view is created, so binding has nothing to change per item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
