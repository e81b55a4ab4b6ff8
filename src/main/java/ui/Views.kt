// The view helpers under the names DramaCardLayout imports; each hands on to the one in app.ui.view.
package ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import app.ui.view.ViewBadgeUtils
import app.ui.view.ViewExtensionsKt
import app.ui.view.ViewFactoryKt
import app.ui.view.ViewPaddingUtils
import app.ui.view.ViewTouchHelper

fun ViewGroup.createImageView(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT, init: ImageView.() -> Unit = {}): AppCompatImageView =
    ViewFactoryKt.createImageView(this, width, height, init, 4)
fun ViewGroup.createTextView(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT, init: TextView.() -> Unit = {}): AppCompatTextView =
    ViewFactoryKt.createTextView(this, width, height, init, 4)
fun ViewGroup.createView(width: Int, height: Int, init: View.() -> Unit): View = ViewFactoryKt.createView(this, width, height, init)
fun View.margin(left: Int = marginLeft, top: Int = marginTop, right: Int = marginRight, bottom: Int = marginBottom) =
    ViewPaddingUtils.applyPadding(this, left, top, right, bottom, 0)
fun View.getThemeColor(id: Int) = ViewExtensionsKt.getThemeColor(this, id)
fun View.layoutInGravity(left: Int, top: Int, gravity: Int) = ViewExtensionsKt.layoutInGravity(this, left, top, gravity)
val View.outerWidth get() = ViewExtensionsKt.getOuterWidth(this)
val View.outerHeight get() = ViewExtensionsKt.getOuterHeight(this)
fun AppCompatTextView.centerCompoundDrawable() = ViewExtensionsKt.centerCompoundDrawable(this)
fun View.onClick(function: (View) -> Any?) = ViewTouchHelper.onClick(this, function)
fun View.roundedBackground(radius: Float, strokeWidth: Int = 0, strokeColor: Int? = null, color: Int = 0) =
    ViewBadgeUtils.roundedBackground(this, radius, strokeWidth, strokeColor, color, 0)
fun View.selectorDrawable(normal: Int, selected: Int) = ViewBadgeUtils.selectorDrawable(this, normal, selected)
