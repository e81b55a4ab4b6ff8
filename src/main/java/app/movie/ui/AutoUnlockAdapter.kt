/*
 * Binds each position's drama record into a MovieCardView created per view holder;
 * MovieDiffCallback compares records when a new list is submitted.
 */
package app.movie.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import coins.DramaRecord

/** The auto-unlock dramas, one MovieCardView each. */
class AutoUnlockAdapter : ListAdapter<DramaRecord, MovieViewHolder>(MovieDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MovieViewHolder(MovieCardView(parent.context))

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) = (holder.itemView as MovieCardView).setData(getItem(position))
}
