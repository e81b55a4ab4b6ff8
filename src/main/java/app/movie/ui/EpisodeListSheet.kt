/*
 * Builds a bottom-sheet style episode list: a header made of a drag handle, the episode count
 * title, an update or completed label, page tabs and a divider, with a ViewPager2 of episode pages
 * below it. Its data comes from the activity's shared DramaDetailViewModel through two observers.
 * The drama record drives the label, and each emitted episode list rebuilds the pager adapter and
 * tab mediator. onMeasure gives the pager whatever height the header leaves, and onLayout stacks
 * the views top to bottom. The dismiss callback is kept in a field so that adapters built later
 * get it too.
 */
package app.movie.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.ui.view.*
import coins.DramaRecord
import com.drama.movie.love.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 剧集列表
 */
class EpisodeListSheet(context: Context) : ViewGroup(context) {

    private val dragIcon: AppCompatImageView
    private val episodeCountView: AppCompatTextView
    private val updateLabel: AppCompatTextView
    private val tabLayout: TabLayout
    private val divider: View
    private val pager: ViewPager2
    /**
     * Scoped to the hosting activity, so every view that asks the same activity for
     * DramaDetailViewModel gets this instance; the cast throws if the context is not a
     * ComponentActivity.
     */
    private val viewModel: DramaDetailViewModel by (context as ComponentActivity).viewModels()

    private var dismissCallback: () -> Unit = {}
    /**
     * Kept so the previous mediator can be detached before a new one binds the same tabs and
     * pager.
     */
    private var mediator: TabLayoutMediator? = null

    init {
        dragIcon = createImageView {
            setMargins(top = 12.dp)
            setImageResource(R.drawable.ic_dragger)
        }
        episodeCountView = createTextView {
            setMargins(16.dp, 14.dp)
            setTextColor(Color.WHITE)
            textSize = 16f
            setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            setText(R.string.list)
        }
        updateLabel = createTextView(MATCH_PARENT, WRAP_CONTENT) {
            setMargins(12.dp)
            setTextColor(getThemeColor(R.color.text_2))
            textSize = 12f
        }
        tabLayout = TabLayout(context).attach(WRAP_CONTENT, WRAP_CONTENT) {
            setBackgroundColor(Color.TRANSPARENT)
        }
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.tabGravity = TabLayout.GRAVITY_START
        tabLayout.setTabTextColors(Color.WHITE, Color.WHITE)
        divider = createView(MATCH_PARENT, 0.5.dp) {
            setMargins(16.dp, 10.dp, 16.dp)
            setBackgroundColor(getThemeColor(R.color.divider))
        }
        pager = ViewPager2(this.context).attach(MATCH_PARENT, MATCH_PARENT) {
            setMargins(top = 10.dp)
        }
        // Label example: episodesNow 10 of episodesTotal 10 shows the completed text in
        // parentheses, while 8 of 10 shows the update-to text with 8.
        viewModel.dramaData.observe(context as LifecycleOwner, CallbackObserver<DramaRecord> {
            updateLabel.text = if (it.episodesNow == it.episodesTotal) "(${getResourceString(R.string.completed)})"
            else "(${context.getString(R.string.update_to_ep, it.episodesNow)})"
        })
        // Each new episode list builds a fresh adapter and tab mediator, detaching the previous one.
        viewModel.episodeList.observe(context, CallbackObserver {
            // A page index of 120 selects pager page 120 / 50 = 2 through integer division; with
            // no page state the index is 0, which gives page 0.
            val pageIndex = viewModel.pageState.value ?: 0
            val adapter = PagedItemAdapter(pageIndex, it)
            adapter.setDismissCallback(dismissCallback)
            pager.adapter = adapter
            mediator?.detach()
            mediator = TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = adapter.getPageTitle(position) }.also { it.attach() }
            pager.setCurrentItem(pageIndex / 50)
        })
    }

    /**
     * Order matters: each view is placed from the bottom of the view laid out before it, so moving
     * a call would read a stale edge. updateLabel sits right of the count title, centred on the
     * title's vertical midpoint.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        dragIcon.layoutInGravity(0, dragIcon.marginTop, Gravity.CENTER_HORIZONTAL)
        episodeCountView.layoutInGravity(
            episodeCountView.marginLeft,
            dragIcon.bottom + episodeCountView.marginTop,
            Gravity.START
        )
        updateLabel.layoutInGravity(
            episodeCountView.outerWidth + updateLabel.marginLeft,
            episodeCountView.centerY - updateLabel.halfHeight,
            Gravity.START
        )
        tabLayout.layoutInGravity(
            0, episodeCountView.bottom + tabLayout.marginTop,
            Gravity.START
        )
        divider.layoutInGravity(
            0, tabLayout.bottom + divider.marginTop,
            Gravity.START
        )
        pager.layoutInGravity(
            0,
            divider.bottom + pager.marginTop,
            Gravity.START
        )

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Header children are measured against the full parent specs.
        children.filter { it != pager }.forEach { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        // The pager's used height is the sum of the header rows' outer heights; updateLabel is
        // left out because it shares the title's row.
        measureChildWithMargins(
            pager,
            widthMeasureSpec,
            0,
            heightMeasureSpec,
            dragIcon.outerHeight + episodeCountView.outerHeight + tabLayout.outerHeight + divider.outerHeight
        )

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Stores the callback for adapters created by later list updates and also pushes it to the
     * current adapter, so it works whether it is called before or after data arrives.
     */
    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
        (pager.adapter as? PagedItemAdapter)?.setDismissCallback(callback)
    }
}
