// The header of a screen, each part added to the view group: the back button at the start, the
// title and the divider below them.
package app.ui.view

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.drama.movie.love.R

/** A tap finishes the screen's activity. */
fun ViewGroup.addBackButton(): AppCompatImageView = createImageView(48.dp, 48.dp) {
    setImageResource(R.drawable.ic_back)
    // The view's context must be an Activity, or the cast throws.
    setOnClickListener { (context as Activity).finish() }
}

/**
 * title is a string resource id, not text.
 */
fun ViewGroup.addTitleView(title: Int): AppCompatTextView = createTextView(WRAP_CONTENT, 48.dp) {
    setText(title)
    setTextColor(Color.WHITE)
    textSize = 18f
    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    gravity = Gravity.CENTER
}

/**
 * Half a dp high, across the full width.
 */
fun ViewGroup.addDivider(): View = createView(MATCH_PARENT, 0.5.dp) { setBackgroundColor(getThemeColor(R.color.divider)) }
