/*
 * Lays out a drag-handle icon centred above a two-column RecyclerView of coin packages, with the
 * list fed from the activity-scoped view model's skuPage. A coroutine watches the CoinManager
 * balance and calls the registered dismiss callback whenever the balance exceeds the current
 * unlock cost. Measurement sums the children's heights but asks for at least 480dp, subject to the
 * parent's constraints.
 */
package app.movie.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseLayout
import app.ui.view.setMargins
import app.ui.view.createImageView
import app.ui.view.createRecyclerView
import app.ui.view.dpToPx
import app.ui.view.outerHeight
import app.ui.view.layoutInGravity
import app.ui.view.layoutInGravityStart
import app.ui.view.viewScope
import coins.CoinManager
import com.drama.movie.love.R
import kotlinx.coroutines.launch

class TopUpCard(
    context: Context
) : BaseLayout(context, null) {
    private val viewModel: DramaDetailViewModel by (context as ComponentActivity).viewModels()
    /**
     * Does nothing until setDismissCallback replaces it.
     */
    private var dismissCallback: () -> Unit = {}
    private val arrowIcon: AppCompatImageView
    private val adapter = SkuListAdapter()
    private val recyclerView: RecyclerView

    init {
        arrowIcon = createImageView {
            setMargins(top = dpToPx(12))
            setImageResource(R.drawable.ic_dragger)
        }
        recyclerView = createRecyclerView {
            setPadding(0, 0, 0, dpToPx(20))
            adapter = this@TopUpCard.adapter
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = HeaderSpanSizeLookup()
            }
            addItemDecoration(GridSpacingDecoration())
        }
        // Observed with the activity as owner, so list updates follow the activity's lifecycle
        // rather than this view's.
        viewModel.skuPage.observe(context as ComponentActivity) {
            adapter.submitList(it.coins)
        }
        viewScope.launch {
            CoinManager.balanceFlow.flowWithLifecycle(lifecycle).collect {
                val unlockCost = viewModel.unlockCost.value
                // The comparison is strict, so a balance equal to the cost does not dismiss, and a
                // null cost counts as 0. The callback runs again on every qualifying emission.
                if (it > (unlockCost ?: 0)) {
                    dismissCallback()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutInGravity(
            arrowIcon,
            0,
            offsetY = (arrowIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            gravity = Gravity.CENTER_HORIZONTAL
        )
        // The list starts below the icon's bottom edge, offset by the list's own top margin.
        layoutInGravityStart(
            recyclerView,
            0,
            offsetY = arrowIcon.bottom + ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var usedHeight = 0
        children.forEach {
            usedHeight += it.outerHeight
        }
        // For example, children totalling 300dp still request 480dp, and resolveSize then clamps
        // the value to an exact or at-most parent height.
        val minimumHeight = dpToPx(480)
        setMeasuredDimension(
            widthMeasureSpec,
            resolveSize(if (usedHeight < minimumHeight) minimumHeight else usedHeight, heightMeasureSpec)
        )
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }
}
