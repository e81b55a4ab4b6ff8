package app.movie.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.view.dp

/** A menu row: icon, title and arrow in one line, white 16 sp text. */
object MenuItemStyle : (AppCompatTextView) -> Unit {
    /**
     * Padding is horizontal only. The row's height comes from its layout params, and the text is
     * centred vertically inside it.
     */
    override fun invoke(view: AppCompatTextView) {
        view.setPadding(16.dp, 0, 16.dp, 0)
        view.gravity = Gravity.CENTER_VERTICAL
        view.compoundDrawablePadding = 12.dp
        view.setTextColor(Color.WHITE)
        view.textSize = 16f
    }
}

/** A menu row's tap: runs the item's action. */
class ActionClickHandler(private val item: MenuAdapter.MenuItem) : (View) -> Unit {
    /**
     * The tapped view is ignored, and only the item's action runs.
     */
    override fun invoke(view: View) = item.action()
}
