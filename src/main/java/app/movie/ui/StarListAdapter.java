/*
 * Adapter for dramas shown as StarView rows, diffed by StarDiffCallback. submitList swaps a null
 * or empty list for a single DramaRecord.EMPTY marker, which getItemViewType maps to type 1 and
 * onCreateViewHolder turns into an empty-state message. A partial bind only refreshes the star
 * count, on payload flag 1.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drama.movie.love.R;
import com.braletor.movie.StarView;
import coins.DramaRecord;
import diff.StarDiffCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StarListAdapter extends ListAdapter {
    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        // Only the EMPTY marker is type 1; every real record is type 0.
        return Intrinsics.areEqual(item, DramaRecord.EMPTY) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StarView starView;
        View view = ((MovieViewHolder) holder).itemView;
        // The empty-state view is not a StarView, so binding the marker does nothing.
        if (view instanceof StarView) {
            starView = (StarView) view;
        } else {
            starView = null;
        }
        if (starView != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            starView.setData((DramaRecord) item);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        StarView starView;
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            onBindViewHolder(movieViewHolder, position);
            return;
        }
        // Only the first payload is read; later payloads for the same bind are ignored.
        Object firstPayload = CollectionsKt.getOrNull(payloads, 0);
        Integer flags = null;
        if (firstPayload instanceof Integer) {
            flags = (Integer) firstPayload;
        }
        // A missing or non-Integer first payload, or one without bit 1, ends here without
        // redrawing.
        if (!(flags != null) || (flags.intValue() & 1) != 1) {
            return;
        }
        if (movieViewHolder.itemView instanceof StarView) {
            starView = (StarView) movieViewHolder.itemView;
        } else {
            starView = null;
        }
        if (starView != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            // Only the star count is redrawn, not the whole row.
            starView.updateStarCount((DramaRecord) item);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {
            EmptyStateView emptyStateView = new EmptyStateView(parent.getContext());
            emptyStateView.setMessage(R.string.star_empty, R.drawable.ic_star_empty);
            return new MovieViewHolder(emptyStateView);
        }
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new MovieViewHolder(new StarView(context));
    }

    @Override
    public final void submitList(List list) {
        // The expression is 1 for a null or empty list, for example after the last item is
        // removed.
        if ((list != null && !list.isEmpty() ? 0 : 1) != 0) {
            // The marker keeps the list from being empty, so the empty-state row is shown instead.
            list = CollectionsKt.listOf(DramaRecord.EMPTY);
        }
        super.submitList(list);
    }

    public StarListAdapter() {
        super(new StarDiffCallback());
    }
}
