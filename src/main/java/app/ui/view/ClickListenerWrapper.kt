package app.ui.view

import android.view.View

/** Runs the function with the clicked view. */
class ClickListenerWrapper(private val function: (View) -> Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // The function's result is dropped, so it may return anything.
        function(view)
    }
}
