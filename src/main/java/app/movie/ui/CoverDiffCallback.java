package app.movie.ui;

import androidx.recyclerview.widget.DiffUtil;

import coins.DramaRecord;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only two DramaRecords are compared by field; a DramaRecord and another type are different items,
 * and any two other items (the section row, which reads its dramas itself) count as the same item
 * with the same content.
 */
public final class CoverDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof DramaRecord) {
            if (newItem instanceof DramaRecord) {
                // Only the cover URL counts as content, since that is all the thumbnail binds.
                return Intrinsics.areEqual(((DramaRecord) oldItem).getCoverUrl(), ((DramaRecord) newItem).getCoverUrl());
            }
            return true;
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof DramaRecord) {
            // The same instance counts as the same item without comparing ids.
            if ((newItem instanceof DramaRecord) && oldItem != newItem) {
                return Intrinsics.areEqual(((DramaRecord) oldItem).getId(), ((DramaRecord) newItem).getId());
            }
            return oldItem == newItem;
        }
        return !(newItem instanceof DramaRecord);
    }
}
