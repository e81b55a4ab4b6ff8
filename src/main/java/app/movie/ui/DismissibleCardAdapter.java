/*
 * Lists EpisodeRecord items, each shown in an EpisodeItemView that is created with the adapter's
 * current dismiss callback. Each view is bound with its position shifted by positionOffset, and
 * items are diffed with MovieDiffCallback.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import coins.EpisodeRecord;
import kotlin.jvm.internal.Intrinsics;

public final class DismissibleCardAdapter extends ListAdapter<EpisodeRecord, MovieViewHolder> {
    /**
     * Added to the adapter position before binding, e.g. an offset of 20 and a position of 3 bind
     * the item as 23. Set it before items are bound.
     */
    public int positionOffset;
    /**
     * Read only when a view is created, so a new value reaches only views created afterwards. The
     * default is a callback that does nothing.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> dismissCallback = EmptyDismissCallback.INSTANCE;

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        EpisodeItemView episodeItemView;
        View itemView = holder.itemView;
        if (itemView instanceof EpisodeItemView) {
            episodeItemView = (EpisodeItemView) itemView;
        } else {
            episodeItemView = null;
        }
        if (episodeItemView != null) {
            int actualPosition = this.positionOffset + position;
            EpisodeRecord item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            episodeItemView.bindEpisode(actualPosition, item);
        }
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        EpisodeItemView episodeItemView = new EpisodeItemView(context);
        episodeItemView.setDismissCallback(this.dismissCallback);
        return new MovieViewHolder(episodeItemView);
    }

    public DismissibleCardAdapter() {
        super(new MovieDiffCallback<>());
    }
}
