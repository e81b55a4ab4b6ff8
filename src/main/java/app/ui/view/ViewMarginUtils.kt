package app.ui.view

import android.view.View

/** The margins of ViewPaddingUtils under this name. */
object ViewMarginUtils {
    @JvmStatic fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int, mask: Int) = ViewPaddingUtils.applyPadding(view, left, top, right, bottom, mask)
}
