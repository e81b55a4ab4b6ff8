/*
 * Shows two nested lists as the two items of one outer list: each item is its own RecyclerView,
 * and binding hands it the star adapter or the history adapter by position.
 */
package app.movie.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.createRecyclerView

class DualSectionAdapter(private val starAdapter: StarListAdapter, private val historyAdapter: HistoryAdapter) : RecyclerView.Adapter<MovieViewHolder>() {
    override fun onBindViewHolder(
        holder: MovieViewHolder,
        position: Int
    ) {
        val recyclerView = holder.itemView as RecyclerView

        when (position) {
            // getItemCount fixes positions at 0 and 1, so the else branch always means the history
            // list.
            0 -> recyclerView.adapter = starAdapter
            else -> recyclerView.adapter = historyAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val recyclerView = parent.createRecyclerView(isModifyLayoutParams = false, init = RecyclerPaddingInit.INSTANCE as RecyclerView.() -> Unit)
        return MovieViewHolder(recyclerView)
    }

    override fun getItemCount(): Int = 2
}
