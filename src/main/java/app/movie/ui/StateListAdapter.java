/*
 * Lists CoinOrder entries and uses sentinel values to stand for whole-list states. CoinOrder.EMPTY
 * gives view type 1, an EmptyStateView with the transaction-empty message. CoinOrder.LOADING gives
 * type 3, a LoadingErrorView. Any other order gives type 0, a TransactionRecordView bound through
 * setData. submitList swaps an empty list for a single EMPTY entry, so submitting no orders shows
 * the empty state.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.drama.movie.love.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StateListAdapter extends ListAdapter<CoinOrder, MovieViewHolder> {
    @Override
    public int getItemViewType(int position) {
        CoinOrder order = getItem(position);
        if (Intrinsics.areEqual(order, CoinOrder.EMPTY)) {
            return 1;
        }
        if (Intrinsics.areEqual(order, CoinOrder.LOADING)) {
            return 3;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        TransactionRecordView recordView;
        View itemView = holder.itemView;
        if (itemView instanceof TransactionRecordView) {
            recordView = (TransactionRecordView) itemView;
        } else {
            recordView = null;
        }
        if (recordView != null) {
            // Only record views are bound; the empty and loading views keep the content they were
            // created with.
            CoinOrder item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            recordView.setData(item);
        }
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {
            EmptyStateView emptyView = new EmptyStateView(parent.getContext());
            emptyView.setMessage(R.string.transaction_empty, R.drawable.ic_transaction_empty);
            return new MovieViewHolder(emptyView);
        } else if (viewType == 3) {
            return new MovieViewHolder(new LoadingErrorView(parent.getContext()));
        } else {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            return new MovieViewHolder(new TransactionRecordView(context));
        }
    }

    @Override
    public void submitList(List list) {
        boolean isEmpty;
        // A null list fails here on isEmpty, so callers must pass a list.
        if (list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            // Replaced by a one-item list, e.g. submitting [] shows a single EMPTY row.
            list = CollectionsKt.listOf(CoinOrder.EMPTY);
        }
        super.submitList(list);
    }

    public StateListAdapter() {
        super(new MovieDiffCallback<>());
    }
}
