/*
 * Diff rules for lists of DramaRecord, used by DramaCardAdapter: identity by reference or id,
 * content by name and banner URL, and a bit-flag payload naming what changed.
 */
package app.movie.ui;

import androidx.recyclerview.widget.DiffUtil;

import coins.DramaRecord;
import kotlin.jvm.internal.Intrinsics;

public final class DramaDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Every item must be a DramaRecord; any other type throws on the cast.
        DramaRecord oldDrama = (DramaRecord) oldItem;
        DramaRecord newDrama = (DramaRecord) newItem;
        if (!Intrinsics.areEqual(oldDrama.getName(), newDrama.getName()) || !Intrinsics.areEqual(oldDrama.getBannerUrl(), newDrama.getBannerUrl())) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        DramaRecord oldDrama = (DramaRecord) oldItem;
        DramaRecord newDrama = (DramaRecord) newItem;
        // Distinct objects with equal ids count as the same item.
        if (oldDrama != newDrama && !Intrinsics.areEqual(oldDrama.getId(), newDrama.getId())) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        DramaRecord oldDrama = (DramaRecord) oldItem;
        DramaRecord newDrama = (DramaRecord) newItem;
        // Bit 1 marks a name change and bit 2 a banner change; for example a new banner alone
        // gives 2, and both changes give 3.
        int flags = 0;
        if (!Intrinsics.areEqual(oldDrama.getName(), newDrama.getName())) {
            flags = 1;
        }
        return !Intrinsics.areEqual(oldDrama.getBannerUrl(), newDrama.getBannerUrl()) ? flags | 2 : flags;
    }
}
