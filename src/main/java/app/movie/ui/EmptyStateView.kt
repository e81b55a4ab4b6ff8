/*
 * Builds the placeholder row for an empty RecyclerView list. The look is fixed once in init, and
 * each screen then calls setMessage to choose which text and icon appear.
 */
package app.movie.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.dp
import app.ui.view.getThemeColor
import com.drama.movie.love.R

/** The row an empty list shows: an icon above a message, centred. */
class EmptyStateView(context: Context) : AppCompatTextView(context) {
    init {
        // RecyclerView.LayoutParams lets the view be returned directly as a list row, filling the
        // row's width.
        layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        gravity = Gravity.CENTER
        // The 80 dp top padding pushes the icon and text well below the top of the list.
        setPadding(16.dp, 80.dp, 16.dp, 16.dp)
        compoundDrawablePadding = 16.dp
        setTextColor(getThemeColor(R.color.text_2))
        textSize = 14f
    }

    /**
     * Both arguments are resource ids. The icon goes in the top drawable slot, so it sits above
     * the text, and an icon of 0 leaves that slot empty.
     */
    fun setMessage(text: Int, icon: Int) {
        setText(text)
        setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
    }
}
