/*
 * Builds drawables and colour lists that switch on the view's selected state.
 */
package app.ui.view

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/** Drawables and text colours that follow the view's selected state. */
object ViewStateUtils {
    @JvmStatic fun createStateBackground(view: View, normal: Drawable, selected: Drawable): Drawable = StateListDrawable().apply {
        // The selected entry must come first. The empty state set matches every state and the
        // first match wins, so if the empty set came first, the selected look would never show.
        addState(intArrayOf(android.R.attr.state_selected), selected)
        addState(intArrayOf(), normal)
    }

    @JvmStatic fun createTextColor(view: View, normal: Int, selected: Int) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(ViewExtensionsKt.getThemeColor(view, selected), ViewExtensionsKt.getThemeColor(view, normal))
    )
}
