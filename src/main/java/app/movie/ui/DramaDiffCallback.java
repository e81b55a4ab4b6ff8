package app.movie.ui;

import androidx.recyclerview.widget.DiffUtil;

import coins.DramaRecord;
import kotlin.jvm.internal.Intrinsics;

/**
 * Assumes both items are DramaRecords; any other type fails the cast.
 */
public final class DramaDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        DramaRecord dramaRecord = (DramaRecord) oldItem;
        DramaRecord dramaRecord2 = (DramaRecord) newItem;
        if (!Intrinsics.areEqual(dramaRecord.getName(), dramaRecord2.getName()) || !Intrinsics.areEqual(dramaRecord.getBannerUrl(), dramaRecord2.getBannerUrl())) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        DramaRecord dramaRecord = (DramaRecord) oldItem;
        DramaRecord dramaRecord2 = (DramaRecord) newItem;
        // The same instance or an equal id counts as the same item.
        if (dramaRecord != dramaRecord2 && !Intrinsics.areEqual(dramaRecord.getId(), dramaRecord2.getId())) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        DramaRecord dramaRecord = (DramaRecord) oldItem;
        DramaRecord dramaRecord2 = (DramaRecord) newItem;
        int flags = 0;
        if (!Intrinsics.areEqual(dramaRecord.getName(), dramaRecord2.getName())) {
            flags = 1;
        }
        return !Intrinsics.areEqual(dramaRecord.getBannerUrl(), dramaRecord2.getBannerUrl()) ? flags | 2 : flags;
    }
}
