// What ViewExtensionsKt.applyInsetPadding builds: the sides to inset and a listener that adds the
// system bars' insets to the view's margins as they were before any insets came.
package app.ui.view

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

class InsetsFlags(val left: Boolean, val top: Boolean, val right: Boolean, val bottom: Boolean)

class PaddingState

/**
 * The view's margins as they were before any insets came.
 */
class MarginState(val left: Int, val top: Int, val right: Int, val bottom: Int)

class InsetsListener(private val flags: InsetsFlags, padding: PaddingState, private val margins: MarginState) :
    View.OnApplyWindowInsetsListener {
    /**
     * The insets are added to the saved margins, not the current ones, so repeated calls don't
     * pile up. For example, a top margin of 16 and a bar of 24 give 40 each time, never 64.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars())
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(
                margins.left + if (flags.left) bars.left else 0,
                margins.top + if (flags.top) bars.top else 0,
                margins.right + if (flags.right) bars.right else 0,
                margins.bottom + if (flags.bottom) bars.bottom else 0
            )
        }
        // Returned unconsumed, so child views still receive the insets.
        return insets
    }
}

/** Asks for the insets again once the view is attached. */
class AttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Removed first, so the request runs only on the first attach.
        view.removeOnAttachStateChangeListener(this)
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
