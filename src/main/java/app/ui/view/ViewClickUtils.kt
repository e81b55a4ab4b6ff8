package app.ui.view

import android.view.View

/** Click binding: the function runs with the clicked view. */
object ViewClickUtils {
    /**
     * Replaces any click listener the view had with one that wraps function.
     */
    @JvmStatic fun setClickHandler(view: View, function: (View) -> Any?) = view.setOnClickListener(ClickListenerWrapper(function))
}
