package app.movie.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import app.ui.view.createRecyclerView
import coins.EpisodeRecord

class PagedItemAdapter(val currentIndex: Int, val episodes : List<EpisodeRecord>) : RecyclerView.Adapter<MovieViewHolder>() {

    @JvmField var dismissCallback: () -> Unit = EmptyDismissCallback.INSTANCE
    fun setDismissCallback(callback: () -> Unit) { dismissCallback = callback }
    // A page's tab title: its first and last places in the list, counted from 1, e.g. "1-50".
    fun getPageTitle(page: Int): CharSequence = "${page * 50 + 1}-${minOf(page * 50 + 50, episodes.size)}"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : MovieViewHolder {
        val recyclerView = parent.createRecyclerView(isModifyLayoutParams = false) { RecyclerSetup(this@PagedItemAdapter).invoke(this) }
        return MovieViewHolder(recyclerView)
    }

    // One page per 50 items
    override fun getItemCount() : Int = ceil(episodes.size / 50f).toInt()

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {

        val recyclerView = (holder.itemView as RecyclerView)
        val start = position * 50
        // The last page may be short. For example, 120 items give pages 0–49, 50–99 and 100–119.
        val end = minOf(start + 50, episodes.size)

        (recyclerView.adapter as? DismissibleCardAdapter)?.apply {
            // This is set before submitList so the inner adapter has the page's starting index
            // when the list arrives.
            positionOffset = start
            submitList(episodes.subList(start, end))
        }

        // Scroll the page so the selected item's row (5 per row) sits near the top
        if (start <= currentIndex && currentIndex <= end) {
            // For item 73, the offset within the page is 23, which is row 4. Subtracting 2 gives
            // row 2, so the page scrolls to index 10. Rows 0 and 1 clamp to index 0.
            val row = (currentIndex % 50) / 5 - 2
            recyclerView.scrollToPosition((if (row >= 0) row else 0) * 5)
        }
    }
}
