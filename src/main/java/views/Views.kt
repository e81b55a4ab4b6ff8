// The view helpers under the names StarLikeLayout imports; each hands on to the one in app.ui.view.
package views

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import app.ui.view.ViewBadgeUtils
import app.ui.view.ViewExtensionsKt
import app.ui.view.ViewPaddingUtils
import app.ui.view.ViewTouchHelper
import app.ui.view.createTextView

fun ViewGroup.createView(init: AppCompatTextView.() -> Unit): AppCompatTextView = createTextView(builder = init)
fun View.createStateListDrawable(normal: Int, selected: Int) = ViewBadgeUtils.selectorDrawable(this, normal, selected)
fun View.getOuterHeight() = ViewExtensionsKt.getOuterHeight(this)
fun View.layoutInGravity(x: Int, y: Int, gravity: Int) = ViewExtensionsKt.layoutInGravity(this, x, y, gravity)
fun View.margin(start: Int = marginLeft, top: Int = marginTop, end: Int = marginRight, bottom: Int = marginBottom) =
    ViewPaddingUtils.applyPadding(this, start, top, end, bottom, 0)
fun View.onTouch(function: (View) -> Any?) = ViewTouchHelper.onClick(this, function)
