/*
 * Shows a back button, a centred title, a divider and a scrolling list of auto-unlock dramas from
 * the database, with one tips row below them. A coroutine collects the DAO query and pushes each
 * result into both adapters, which share one RecyclerView through a ConcatAdapter. onMeasure
 * measures the non-list children first, so the list gets only the height left below the title and
 * divider. onLayout then stacks the title, divider and list from the top and places the back
 * button at the top-left.
 */
package app.movie.ui

import android.content.Context
import android.view.Gravity
import androidx.core.view.children
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.base.BaseLayout
import app.ui.view.dp
import app.ui.view.layoutInGravity
import app.ui.view.layoutInGravityStart
import app.ui.view.outerHeight
import app.ui.view.createRecyclerView
import app.ui.view.addDivider
import app.ui.view.addBackButton
import app.ui.view.addTitleView
import com.drama.movie.love.R
import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.launch

class AutoUnlockLayout(context: Context) : BaseLayout(context, null) {

    private val logoView = addBackButton()
    private val titleView = addTitleView(R.string.auto_unlock_title)

    private val dividerView = addDivider()

    private val dramaAdapter = AutoUnlockAdapter()
    private val tipsAdapter = AutoUnlockTipsAdapter()

    private val listView =
        createRecyclerView {
            // ConcatAdapter shows its adapters in the order given, so the tips row always comes
            // after the drama rows.
            adapter = ConcatAdapter(dramaAdapter, tipsAdapter)
            setPadding(0, 8.dp, 0, 0)
            // With clipping off, rows scroll into the 8dp top padding instead of being cut at its
            // edge.
            clipToPadding = false
        }

    init {
        lifecycleScope.launch {
            // Each emission replaces the whole list. flowWithLifecycle stops collecting when the
            // lifecycle drops below STARTED and starts again when it returns, so the query is
            // collected afresh.
            FlickerDatabase.instance.dramaDao().autoUnlockDramas()
                .flowWithLifecycle(lifecycle)
                .collect { data ->
                    dramaAdapter.submitList(data)
                    // the tips row follows the entries whenever the list is not empty
                    tipsAdapter.submitList(
                        if (data.isEmpty()) emptyList() else listOf(Any())
                    )
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These children must be measured before the list, because the list's call below reads
        // their outer heights.
        children.filter { it != listView }.forEach {
            measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }

        // Title and divider heights are passed as height already used. For example, with 800px
        // available, a 56px title and a 1px divider, the list is measured against the remaining
        // 743px.
        measureChildWithMargins(
            listView, widthMeasureSpec, 0, heightMeasureSpec,
            titleView.outerHeight + dividerView.outerHeight
        )
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The back button sits on the same top row as the title, offset only by its own left
        // margin.
        logoView.layoutInGravity(
            x = (logoView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            y = 0,
            gravity = Gravity.START
        )

        titleView.layoutInGravity(x = 0, y = 0, gravity = Gravity.CENTER_HORIZONTAL)
        // Each child starts at the bottom of the one laid out just before, so the divider must be
        // placed before the list reads dividerView.bottom.
        dividerView.layoutInGravityStart(0, titleView.bottom)

        listView.layoutInGravityStart(0, dividerView.bottom)
    }
}
