package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import coins.DramaRecord;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a mixed list: drama thumbnails (type 0), a loading row (type 3) and any other item as a
 * section row (type 2).
 */
public final class CoverListAdapter extends ListAdapter {
    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        DramaRecord.Companion.getClass();
        // The LOADING sentinel is checked before the instanceof test, since a DramaRecord test
        // alone would give it the thumbnail type.
        return Intrinsics.areEqual(item, DramaRecord.LOADING) ? 3 : item instanceof DramaRecord ? 0 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedThumbnailView feedThumbnailView;
        View view = ((MovieViewHolder) holder).itemView;
        // Loading and section rows reach here too; their views are not FeedThumbnailView, so
        // binding does nothing for them.
        if (view instanceof FeedThumbnailView) {
            feedThumbnailView = (FeedThumbnailView) view;
        } else {
            feedThumbnailView = null;
        }
        if (feedThumbnailView != null) {
            Object item = getItem(position);
            DramaRecord dramaRecord = item instanceof DramaRecord ? (DramaRecord) item : null;
            if (dramaRecord != null) {
                // Position and feed are stored on the view before the image request, so the view
                // matches the row it shows.
                feedThumbnailView.position = position;
                feedThumbnailView.feed = dramaRecord;
                String coverUrl = dramaRecord.getCoverUrl();
                ImageLoader imageLoader = Coil.imageLoader(feedThumbnailView.getContext());
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(feedThumbnailView.getContext());
                imageRequestBuilder.data(coverUrl);
                imageRequestBuilder.target(feedThumbnailView);
                imageRequestBuilder.crossfade(true);
                // Every corner gets the same 10 dp radius, converted to pixels once.
                float dpToPxFloat = ViewsKt.dpToPxFloat(Integer.valueOf(10));
                imageRequestBuilder.transformations(new RoundedCornersTransformation(dpToPxFloat, dpToPxFloat, dpToPxFloat, dpToPxFloat));
                imageLoader.enqueue(imageRequestBuilder.build());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 3) {
            Context context = parent.getContext();
            LoadingErrorView loadingErrorView = new LoadingErrorView(context);
            // The loading view is pushed 88 dp down from the top so it is not drawn under the
            // header area.
            ViewMarginUtils.setMargins(loadingErrorView, 0, ViewsKt.dpToPx(88), 0, 0, 13);
            return new MovieViewHolder(loadingErrorView);
        }
        if (viewType == 2) {
            Context context2 = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
            HomeSectionView homeSectionView = new HomeSectionView(context2);
            homeSectionView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
            return new MovieViewHolder(homeSectionView);
        }
        Context context3 = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "parent.context");
        FeedThumbnailView feedThumbnailView = new FeedThumbnailView(context3);
        feedThumbnailView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        // Thumbnail padding is 16 dp at the sides, 10 dp on top and 4 dp at the bottom.
        ViewMarginUtils.setMargins(feedThumbnailView, ViewsKt.dpToPx(16), ViewsKt.dpToPx(10), ViewsKt.dpToPx(16), ViewsKt.dpToPx(4));
        feedThumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MovieViewHolder(feedThumbnailView);
    }

    public CoverListAdapter() {
        // Needs CoverDiffCallback, which accepts non-drama items, because this list mixes item
        // types.
        super(new CoverDiffCallback());
    }
}
