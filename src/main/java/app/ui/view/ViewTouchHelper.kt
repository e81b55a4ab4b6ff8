package app.ui.view

import android.view.View

/** Click binding: the function runs with the clicked view. */
object ViewTouchHelper {
    @JvmStatic fun onClick(view: View, function: (View) -> Any?) = view.setOnClickListener(ClickListenerWrapper(function))
    @JvmStatic fun setOnClick(view: View, function: (View) -> Any?) = onClick(view, function)
    @JvmStatic fun bindClickHandler(view: View, function: (View) -> Any?) = onClick(view, function)
    @JvmStatic fun attachClickListener(view: View, function: (View) -> Any?) = onClick(view, function)
}
