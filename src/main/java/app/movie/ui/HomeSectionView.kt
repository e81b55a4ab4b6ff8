/*
 * Stacks a banner pager above a recommend heading and fills the pager from the activity's
 * MainViewModel. The init block observes combinedResults and passes its first entry to
 * bannerAdapter. onMeasure sums both children's outer heights, and onLayout places the heading
 * right under the pager. The context must be a ComponentActivity, since the view-model lookup and
 * the observer both cast it.
 */
package app.movie.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import androidx.lifecycle.ViewModelLazy
import app.ui.view.ViewMarginUtils
import app.ui.view.dp
import app.ui.view.layoutInGravity
import app.ui.view.layoutInGravityStart
import app.ui.view.outerHeight
import app.ui.view.createTextView
import com.drama.movie.love.R

class HomeSectionView(context: Context) : ViewGroup(context) {
    /**
     * Scoped to the activity's ViewModelStore, so this view shares the activity's MainViewModel
     * instance instead of creating its own.
     */
    val viewModelLazy = (context as ComponentActivity).let { activity ->
        ViewModelLazy(MainViewModel::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory }, { activity.defaultViewModelCreationExtras })
    }
    val bannerAdapter = DramaCardAdapter()
    val bannerPager = PagerWithIndicator(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 440.dp)

        setAdapter(bannerAdapter)
        this@HomeSectionView.addView(this)
    }
    val recommendTitle = createTextView(mutator = {
        ViewMarginUtils.setMargins(this, 16.dp, 18.dp)
        setText(R.string.recommend)
        setTextColor(Color.WHITE)
        textSize = 24f
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        compoundDrawablePadding = 6.dp
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_recommend, 0, 0, 0)
    })

    private val viewModel get() = viewModelLazy.value

    init {
        context as ComponentActivity
        // The banner is updated only when slot 0 holds a List; an empty result or a non-list entry
        // leaves the current banner content unchanged.
        viewModel.combinedResults.observe(context) { records ->
            (records.getOrNull(0) as? List<*>)?.let { dramaData -> bannerAdapter.submitList(dramaData) }
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        bannerPager.layoutInGravityStart(0, 0)
        // Top is the pager's bottom plus the title's top margin, so the gap between the two
        // children equals that margin.
        recommendTitle.layoutInGravity(
            recommendTitle.marginLeft,
            bannerPager.bottom + recommendTitle.marginTop,
            Gravity.START
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val height = View.resolveSize(bannerPager.outerHeight + recommendTitle.outerHeight, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, height)
    }
}
