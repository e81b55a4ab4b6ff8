/*
 * Adapter that shows each DramaRecord as a banner card with its image and title. A full bind sets
 * the record, position, banner image and title; a partial bind reads the integer flags produced by
 * DramaDiffCallback.getChangePayload and refreshes only the title, the image, or both. Every item
 * must be a DramaRecord, since both bind paths cast to it.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.braletor.movie.BannerView;
import coins.DramaRecord;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DramaCardAdapter extends ListAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerView dramaCardView;
        View view = ((MovieViewHolder) holder).itemView;
        if (view instanceof BannerView) {
            dramaCardView = (BannerView) view;
        } else {
            dramaCardView = null;
        }
        // A holder whose view is not a BannerView is left untouched.
        if (dramaCardView != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            DramaRecord dramaRecord = (DramaRecord) item;
            // The card keeps the record and position of the item it shows, replaced on each bind.
            dramaCardView.record = dramaRecord;
            dramaCardView.position = position;
            AppCompatImageView appCompatImageView = dramaCardView.imageView;
            String bannerUrl = dramaRecord.getBannerUrl();
            ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
            imageRequestBuilder.data(bannerUrl);
            imageRequestBuilder.target(appCompatImageView);
            imageRequestBuilder.crossfade(true);
            // Coil loads the banner asynchronously into the image view with a crossfade, while the
            // title below is set at once.
            imageLoader.enqueue(imageRequestBuilder.build());
            dramaCardView.titleView.setText(dramaRecord.getName());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BannerView dramaCardView;
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            onBindViewHolder(movieViewHolder, position);
            return;
        }
        // Merges the flags of every payload, since several changes may be batched before layout.
        Integer flags = null;
        for (Object payload : payloads) {
            // Payloads that are not Integers are skipped; if none is an Integer, flags stays null
            // and nothing is redrawn.
            if (payload instanceof Integer) {
                // Example: payloads 1 and 2 merge to 3, so both the title and the banner refresh.
                flags = (flags != null ? flags : 0) | (Integer) payload;
            }
        }
        if (flags != null) {
            int changes = flags.intValue();
            View view = movieViewHolder.itemView;
            // Bit 1 (name changed) updates the stored record and title without reloading the
            // image.
            if ((changes & 1) == 1) {
                if (view instanceof BannerView) {
                    dramaCardView = (BannerView) view;
                } else {
                    dramaCardView = null;
                }
                if (dramaCardView != null) {
                    Object item = getItem(position);
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                    DramaRecord dramaRecord = (DramaRecord) item;
                    // The record is replaced too, so the card does not keep the old one after a
                    // partial bind.
                    dramaCardView.record = dramaRecord;
                    dramaCardView.titleView.setText(dramaRecord.getName());
                }
            }
            // Bit 2 (banner changed) reloads only the banner. Both bits may be set together, for
            // value 3.
            if ((changes & 2) == 2) {
                BannerView dramaCardView2 = null;
                if (view instanceof BannerView) {
                    dramaCardView2 = (BannerView) view;
                }
                if (dramaCardView2 != null) {
                    Object item = getItem(position);
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                    DramaRecord dramaRecord = (DramaRecord) item;
                    dramaCardView2.record = dramaRecord;
                    AppCompatImageView appCompatImageView = dramaCardView2.imageView;
                    String bannerUrl = dramaRecord.getBannerUrl();
                    ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
                    imageRequestBuilder.data(bannerUrl);
                    imageRequestBuilder.target(appCompatImageView);
                    imageRequestBuilder.crossfade(true);
                    imageLoader.enqueue(imageRequestBuilder.build());
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Every view type gets a BannerView, so the instanceof checks in the bind methods pass for
        // views made here.
        return new MovieViewHolder(new BannerView(context));
    }

    public DramaCardAdapter() {
        // DramaDiffCallback supplies the identity, content and payload rules that the partial bind
        // relies on.
        super(new DramaDiffCallback());
    }
}
