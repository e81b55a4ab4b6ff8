package app.ui.view

import android.view.View

/** The rounded background of ViewBadgeUtils under this name. */
object ViewBackgroundUtils {
    @JvmStatic fun setRoundBackground(view: View, radius: Float, strokeWidth: Int, strokeColor: Int?, fillColor: Int, mask: Int) =
        ViewBadgeUtils.roundedBackground(view, radius, strokeWidth, strokeColor, fillColor, mask)
}
