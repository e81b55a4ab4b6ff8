package common

import android.view.View
import app.ui.view.formatNumber

/** The compact count (999, 1.2K, 3.4M) that the top-up header shows. */
object Logger {
    fun formatCount(view: View, count: Int) = count.formatNumber()
}
