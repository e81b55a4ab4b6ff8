/*
 * Shows a shop screen with a back button, a centred title, a divider and a two-column grid of
 * SKUs, top to bottom. The grid's adapter is filled from the coins of each page that
 * ShopViewModel's skuPage emits. onMeasure measures the header views first and gives the grid
 * whatever height they leave. onLayout then stacks the views so the grid starts below the divider.
 */
package app.movie.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.view.addBackButton
import app.ui.view.addDivider
import app.ui.view.addTitleView
import app.ui.view.createRecyclerView
import app.ui.view.layoutInGravity
import app.ui.view.layoutInGravityStart
import app.ui.view.outerHeight
import com.drama.movie.love.R

class ShopListView(context: Context) : ViewGroup(context) {
    /**
     * The view model is scoped to the hosting activity, so the context must be a ComponentActivity
     * or this cast fails.
     */
    private val viewModel by (context as ComponentActivity).viewModels<ShopViewModel>()
    private val backButton = addBackButton()
    private val titleView = addTitleView(R.string.shop_title)
    private val divider = addDivider()
    private val adapter = SkuListAdapter()
    private val recyclerView =
        createRecyclerView({ recyclerView ->

            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = MovieSpanSizeLookup()
            }
            recyclerView.addItemDecoration(MovieItemDecoration())
        })

    init {
        // The observer follows the activity's lifecycle, and each emitted page replaces the whole
        // list.
        viewModel.skuPage.observe(context as ComponentActivity) { adapter.submitList(it.coins) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Without MarginLayoutParams the margins fall back to 0.
        val backButtonMl =
            (backButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
        val backButtonMt =
            (backButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        backButton.layoutInGravity(
            backButtonMl,
            backButtonMt,
            Gravity.START
        )
        titleView.layoutInGravity(0, 0, Gravity.CENTER_HORIZONTAL)
        divider.layoutInGravityStart(0, titleView.bottom)
        val offsetY = divider.bottom
        val recyclerViewMt =
            (recyclerView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        recyclerView.layoutInGravity(
            0,
            recyclerViewMt + offsetY,
            Gravity.START
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The recycler view is skipped here because its height depends on the others being
        // measured first.
        children.filterNot { it === recyclerView }.forEach {
            measureChild(
                it,
                widthMeasureSpec,
                heightMeasureSpec
            )
        }

        // For example, a title of 100 and a divider of 2 leave the grid the parent height minus
        // 102 as its available height.
        val offsetY = titleView.outerHeight + divider.outerHeight
        measureChildWithMargins(
            recyclerView,
            widthMeasureSpec,
            0,
            heightMeasureSpec,
            offsetY
        )
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}
