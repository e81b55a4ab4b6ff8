/*
 * Places a column of like, star and share buttons at the end edge, below the height taken by the
 * layout's children. It keeps their counts and selected states in step with the activity's
 * DramaDetailViewModel. Setting episode copies the like count and like state from the record, and
 * the star count and star state from the view model's drama data. The starCount observer then
 * keeps the star text current. The context must be a ComponentActivity, or construction fails at
 * the cast.
 */
package com.braletor.movie

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseLayout
import coins.EpisodeRecord
import com.drama.movie.love.R
import app.movie.ui.DramaDetailViewModel
import app.ui.view.ViewBackgroundUtils
import app.ui.view.ViewClickUtils
import app.ui.view.createTextView
import app.ui.view.dpToPx
import app.ui.view.formatNumber
import app.ui.view.outerHeight
import app.ui.view.layoutInGravity
import app.ui.view.setMargins

class StarLikeLayout(context: Context, attrs: AttributeSet?) : BaseLayout(context, attrs) {

    /**
     * viewModels ties the instance to the activity, so this layout shares it with the activity's
     * other users.
     */
    private val viewModelLazy = (this.context as ComponentActivity).viewModels<DramaDetailViewModel>()
    val viewModel: DramaDetailViewModel get() = viewModelLazy.value
    /**
     * The top drawable is a selector, so toggling isSelected swaps the normal and selected like
     * icons; the text reads 0 until episode is set.
     */
    private val likeView: AppCompatTextView = createTextView(builder = {
        gravity = Gravity.CENTER
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            ViewBackgroundUtils.selectorDrawable(this, R.drawable.ic_like_normal, R.drawable.ic_like_selected),
            null,
            null
        )
        setTextColor(Color.WHITE)
        textSize = 10f
        text = "0"
        setPadding(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(6))
        setMargins(right = dpToPx(10))
        ViewClickUtils.setClickHandler(this, LikeTouchListener(this, (context as? ComponentActivity)?.lifecycleScope, this@StarLikeLayout))
    })
    /**
     * Reads the view model while the layout is being built, so the first star state is whatever
     * drama data exists then; setting episode refreshes it.
     */
    private val starView: AppCompatTextView = createTextView(builder = {
        gravity = Gravity.CENTER
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            ViewBackgroundUtils.selectorDrawable(this, R.drawable.ic_star_normal, R.drawable.ic_star_selected),
            null,
            null
        )
        setTextColor(Color.WHITE)
        textSize = 10f
        text = "0"
        isSelected = viewModel.dramaData.value?.star == true
        setPadding(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(6))
        setMargins(top = dpToPx(6), right = dpToPx(10))
        ViewClickUtils.setClickHandler(this, StarTouchListener(this, (context as? ComponentActivity)?.lifecycleScope, this@StarLikeLayout))
    })
    /**
     * Share has a fixed icon and label, with no count or selected state, and its listener receives
     * only the context.
     */
    private val shareView: AppCompatTextView = createTextView(builder = {
        gravity = Gravity.CENTER
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_share, 0, 0)
        setText(R.string.share)
        setTextColor(Color.WHITE)
        textSize = 10f
        setPadding(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(6))
        setMargins(top = dpToPx(6), right = dpToPx(10), bottom = dpToPx(230))
        ViewClickUtils.setClickHandler(this, ShareClickListener(context))
    })
    var episode: EpisodeRecord? = null
        set(value) {
            // A null value throws here, so callers must pass a record.
            field = value!!
            likeView.text = value.likeCount.formatNumber()
            likeView.isSelected = value.like
            // If the drama data or its star count is null, the text becomes null and the button
            // shows no count.
            starView.text = viewModel.dramaData.value?.starCount?.formatNumber()
            starView.isSelected = viewModel.dramaData.value?.star == true
        }

    init {
        // This layout serves as the LifecycleOwner, and each emitted count replaces the star text
        // set by episode.
        viewModel.starCount.observe(this) {
            starView.text = it.formatNumber()
        }
    }

    // Stacks the like, star and share views from the space left below the children, aligned to the end.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // For example, a height of 1000 with children whose outer heights total 400 leaves h =
        // 600, which becomes likeView's top.
        var h = b - t
        for (child in children) {
            h -= child.outerHeight
        }
        likeView.layoutInGravity(likeView.marginRight, h, Gravity.END)
        // Star and share each start at the previous button's bottom plus their own top margin;
        // like has no top margin, so it starts exactly at h.
        starView.layoutInGravity(starView.marginRight, likeView.bottom + starView.marginTop, Gravity.END)
        shareView.layoutInGravity(shareView.marginRight, starView.bottom + shareView.marginTop, Gravity.END)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children must be measured here, because onLayout reads their outer heights and sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}
