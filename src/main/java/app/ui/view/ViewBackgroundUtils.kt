// Java calls end in Kotlin's $default mask (see ViewMarginUtils).
package app.ui.view

import android.graphics.drawable.GradientDrawable
import android.view.View

object ViewBackgroundUtils {
    /** A rounded background filled with [fillColor] (default none), outlined when a stroke colour is given. */
    @JvmStatic fun roundedBackground(view: View, radius: Float, strokeWidth: Int, strokeColor: Int?, fillColor: Int, mask: Int) {
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            // Colour 0 is fully transparent, which is the "none" default.
            setColor(if (mask and 8 != 0) 0 else fillColor)
            // Bit 4 or a null colour skips the outline altogether. Bit 2 keeps the outline colour
            // but draws it 0 wide.
            if (mask and 4 == 0 && strokeColor != null) setStroke(if (mask and 2 != 0) 0 else strokeWidth, strokeColor)
        }
    }

    @JvmStatic fun clearBackground(view: View) {
        view.background = null
    }

    /**
     * Both drawables are theme attributes resolved against the view's theme.
     */
    @JvmStatic fun selectorDrawable(view: View, normal: Int, selected: Int) =
        ViewStateUtils.createStateBackground(view, ViewExtensionsKt.getThemeDrawable(view, normal), ViewExtensionsKt.getThemeDrawable(view, selected))
}
