package diff

import androidx.recyclerview.widget.DiffUtil
import coins.DramaRecord

/** Favourites diff: rows match by drama id; a change of the star count alone is payload 1. */
class StarDiffCallback : DiffUtil.ItemCallback<DramaRecord>() {
    override fun areItemsTheSame(oldItem: DramaRecord, newItem: DramaRecord) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DramaRecord, newItem: DramaRecord) =
        oldItem.name == newItem.name && oldItem.coverUrl == newItem.coverUrl && oldItem.starCount == newItem.starCount

    /**
     * Payload 1 is returned only when name and cover are unchanged, so the star count is the only
     * thing that differs; any other change returns null and the row is fully rebound.
     */
    override fun getChangePayload(oldItem: DramaRecord, newItem: DramaRecord): Any? =
        if (oldItem.name == newItem.name && oldItem.coverUrl == newItem.coverUrl) 1 else null
}
