/*
 * Builds a Favourites list row in code: a fixed-size rounded cover, then a column with the drama
 * name and a star count beside a star icon. setData binds a drama and loads its cover, and
 * updateStarCount refreshes only the count. A tap opens the player for whichever drama was bound
 * last.
 */
package com.braletor.movie

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.dp
import app.ui.view.dpFloat
import app.ui.view.formatNumber
import app.ui.view.getThemeColor
import app.ui.view.setClickHandler
import coil.load
import coil.transform.RoundedCornersTransformation
import coins.DramaRecord
import com.drama.movie.love.R

/** Favourites row: the drama's cover, name and star count; a tap plays the drama. */
class StarView(context: Context) : LinearLayout(context) {
    /**
     * This is null until setData runs, so a tap before then does nothing.
     */
    private var drama: DramaRecord? = null
    private val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val nameView = TextView(context).apply { setTextColor(Color.WHITE); textSize = 14f; maxLines = 2 }
    private val starView = TextView(context).apply {
        setTextColor(getThemeColor(R.color.text_2))
        textSize = 10f
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_star, 0, 0, 0)
        compoundDrawablePadding = 4.dp
    }

    init {
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(16.dp, 9.dp, 16.dp, 9.dp)
        addView(cover, LayoutParams(110.dp, 62.dp))
        // A width of 0 with weight 1 gives the text column all the width left after the cover, its
        // margin and the padding.
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(nameView)
            addView(starView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 6.dp })
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { leftMargin = 12.dp })
        // The handler reads drama when tapped, not when it is set, so a recycled row opens the
        // drama it shows now.
        setClickHandler { drama?.let { VideoActivity.VideoLauncher.start(context, it) } }
    }

    fun setData(drama: DramaRecord) {
        this.drama = drama
        cover.load(drama.coverUrl) { transformations(RoundedCornersTransformation(4.dpFloat)) }
        nameView.text = drama.name
        updateStarCount(drama)
    }

    /**
     * This is separate from setData so the count can change without reloading the cover image.
     */
    fun updateStarCount(drama: DramaRecord) {
        starView.text = drama.starCount.formatNumber()
    }
}
