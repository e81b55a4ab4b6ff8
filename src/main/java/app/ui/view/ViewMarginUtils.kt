// Java calls end in Kotlin's $default mask: a set bit keeps the default of that argument
// (1 the first after the view, 2 the second, 4 the third, 8 the fourth).
package app.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams

/** Margins (every onLayout reads them back as margins); a default keeps the margin. */
object ViewMarginUtils {
    /**
     * A set bit in mask keeps that side's current margin: 1 left, 2 top, 4 right, 8 bottom.
     */
    @JvmStatic fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int, mask: Int) {
        // Throws ClassCastException unless the view already has MarginLayoutParams; the params are
        // set back on the view afterwards.
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(
                if (mask and 1 != 0) leftMargin else left,
                if (mask and 2 != 0) topMargin else top,
                if (mask and 4 != 0) rightMargin else right,
                if (mask and 8 != 0) bottomMargin else bottom
            )
        }
    }

    /**
     * Mask 12 = 4 + 8, so right and bottom keep their margins and the two zeros are ignored.
     */
    @JvmStatic fun setMargins(view: View, left: Int, top: Int) = setMargins(view, left, top, 0, 0, 12)
    /**
     * Mask 0: all four sides take the given values.
     */
    @JvmStatic fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) = setMargins(view, left, top, right, bottom, 0)

    /** The drawable above the text, [padding] px from it. */
    @JvmStatic fun setDrawableWithPadding(view: TextView, drawable: Int, padding: Int) {
        // Only the top slot gets a drawable; start, end and bottom are cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
        view.compoundDrawablePadding = padding
    }
}
