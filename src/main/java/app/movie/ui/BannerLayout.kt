/*
 * Shows a full-size list of cover entries from the activity's MainViewModel, with a black strip
 * over its top edge and a hidden logo icon. The strip is first transparent. It is a public field,
 * and the list's scroll listener is given this layout. Every child is laid out from the top-left
 * corner, so the strip and logo overlap the list's first rows.
 */
package app.movie.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseLayout
import app.ui.view.dp
import app.ui.view.createImageView
import app.ui.view.layoutInGravity
import app.ui.view.layoutInGravityStart
import app.ui.view.createRecyclerView
import app.ui.view.setMargins
import com.drama.movie.love.R
import com.tencent.mmkv.MMKV
import coins.DramaRecord

class BannerLayout(context: Context) : BaseLayout(context, null) {
    /**
     * The view model is scoped to the hosting activity, so other views of that activity share the
     * same instance. The cast throws if the context is not a ComponentActivity.
     */
    private val viewModel: MainViewModel by (this.context as ComponentActivity).viewModels()
    private val bannerAdapter = CoverListAdapter()
    private val listView = createRecyclerView(MATCH_PARENT, MATCH_PARENT) {
        // Bottom padding with clipping off leaves 16dp of space after the last cover, while rows
        // still scroll through that space.
        setPadding(0, 0, 0, 16.dp)
        clipToPadding = false
        val manager = LinearLayoutManager(context)
        layoutManager = manager
        adapter = bannerAdapter
        addOnScrollListener(ToolbarFadeListener(manager, this@BannerLayout))
    }

    /**
     * An 88dp full-width strip. Its alpha starts at 0, so it is invisible until something raises
     * it.
     */
    @JvmField val maskView = View(context).apply {
        layoutParams = MarginLayoutParams(MATCH_PARENT, 88.dp)
        setBackgroundColor(Color.BLACK)
        alpha = 0f
    }.also { addView(it) }

    private val logoIcon = createImageView {
        isVisible = false
        // These margins are not applied by a parent. onLayout reads them back as the icon's x and
        // y position.
        setMargins(16.dp, 52.dp)
        setImageResource(R.drawable.ic_banner_logo)
    }

    init {
        // Every emission replaces the adapter's whole list, including the loading entry submitted
        // below.
        viewModel.combinedResults.observe(this) { data ->
            bannerAdapter.submitList(data)
        }
        // Until this key is stored, the banner shows a single loading entry; a later emission from
        // the view model replaces it.
        if (!MMKV.defaultMMKV().containsKey("dramaHash")) {
            bannerAdapter.submitList(listOf(DramaRecord.LOADING))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        listView.layoutInGravityStart(0, 0)
        maskView.layoutInGravityStart(0, 0)
        logoIcon.layoutInGravity(
            x = (logoIcon.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            y = (logoIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
            gravity = Gravity.START
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every child is measured against the full parent specs. This layout then takes the full
        // spec sizes as its own size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }
}
