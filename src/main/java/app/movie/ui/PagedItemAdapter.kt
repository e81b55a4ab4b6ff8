package app.movie.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import app.ui.view.createRecyclerView
import coins.EpisodeRecord

class `PagedItemAdapter`(val `адаптерУнлок`: Int, val `элементыUnlock` : List<EpisodeRecord>) : RecyclerView.Adapter<MovieViewHolder>() {

    @JvmField var onChanged: () -> Unit = EmptyDismissCallback.INSTANCE
    fun setDismissCallback(callback: () -> Unit) { onChanged = callback }
    // A page's tab title: its first and last places in the list, counted from 1, e.g. "1-50".
    fun getPageTitle(page: Int): CharSequence = "${page * 50 + 1}-${minOf(page * 50 + 50, `элементыUnlock`.size)}"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : MovieViewHolder {
        val t = parent.createRecyclerView(isModifyLayoutParams = false) { RecyclerSetup(this@PagedItemAdapter).invoke(this) }
        return MovieViewHolder(t)
    }

    // One page per 50 items
    override fun getItemCount() : Int = ceil(`элементыUnlock`.size / 50f).toInt()

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {

        val t = (holder.itemView as RecyclerView)
        val p1 = position * 50
        // The last page may be short. For example, 120 items give pages 0–49, 50–99 and 100–119.
        val p2 = minOf(p1 + 50, `элементыUnlock`.size)

        (t.adapter as? DismissibleCardAdapter)?.apply {
            // This is set before submitList so the inner adapter has the page's starting index
            // when the list arrives.
            positionOffset = p1
            submitList(`элементыUnlock`.subList(p1, p2))
        }

        // Scroll the page so the selected item's row (5 per row) sits near the top
        if (p1 <= `адаптерУнлок` && `адаптерУнлок` <= p2) {
            // For item 73, the offset within the page is 23, which is row 4. Subtracting 2 gives
            // row 2, so the page scrolls to index 10. Rows 0 and 1 clamp to index 0.
            val pp = (`адаптерУнлок` % 50) / 5 - 2
            t.scrollToPosition((if (pp >= 0) pp else 0) * 5)
        }
    }
}
