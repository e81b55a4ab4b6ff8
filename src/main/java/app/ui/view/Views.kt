// The view helpers in the forms the Kotlin screens call them (extension functions and properties
// with named arguments). Each hands on to the one helper: the statics of ViewExtensionsKt and
// ViewFactoryKt, or ViewMarginUtils, ViewBackgroundUtils and ViewClickUtils. The dp conversion, the
// compact count and the view's coroutine scope are written here once.
package app.ui.view

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/** dp to px by the display's density (the callers have no context at hand). */
fun dpToPxFloat(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density
/**
 * Rounds to the nearest pixel, ties up: 1.5 dp at density 3 gives 4.5, so 5.
 */
fun dpToPx(dp: Number): Int = dpToPxFloat(dp).roundToInt()
val Int.dp get() = dpToPx(this)
val Double.dp get() = dpToPx(this)
/**
 * Keeps the fraction; dp rounds to whole pixels.
 */
val Int.dpFloat get() = dpToPxFloat(this)

/** A compact count: 999, 1.2K, 3.4M. */
fun Int.formatNumber(): String = when {
    // Negative counts also print in full.
    this < 1000 -> toString()
    // At most one decimal, rounded half-even: 1250 gives "1.2K", 1000 gives "1K", 999_999 gives
    // "1000K". Locale.US keeps the dot whatever the device locale.
    this < 1_000_000 -> DecimalFormat("0.#K", DecimalFormatSymbols(Locale.US)).format(this / 1000.0)
    else -> DecimalFormat("0.#M", DecimalFormatSymbols(Locale.US)).format(this / 1_000_000.0)
}

fun formatCoins(coins: Int) = "$coins Coins"

/** The scope of a view that is a LifecycleOwner (the app's base view groups). */
val View.viewScope: LifecycleCoroutineScope get() = (this as LifecycleOwner).lifecycleScope

val View.outerWidth get() = ViewExtensionsKt.getOuterWidth(this)
val View.outerHeight get() = ViewExtensionsKt.getOuterHeight(this)
val View.halfWidth get() = ViewExtensionsKt.getHalfWidth(this)
val View.halfHeight get() = ViewExtensionsKt.getHalfHeight(this)
val View.centerY get() = ViewExtensionsKt.getCenterY(this)

fun View.getThemeColor(id: Int) = ViewExtensionsKt.getThemeColor(this, id)
/**
 * The JvmName keeps this from clashing with the extension above, which compiles to the same static
 * getThemeColor(View, int).
 */
@JvmName("themeColorOf") fun getThemeColor(view: View, id: Int) = view.getThemeColor(id)
fun View.getResourceString(id: Int): String = ViewExtensionsKt.getResourceString(this, id)

fun View.layoutInGravity(x: Int, y: Int, gravity: Int) = ViewExtensionsKt.layoutInGravity(this, x, y, gravity)
fun View.layoutInGravityStart(x: Int, y: Int) = ViewExtensionsKt.layoutInGravityStart(this, x, y)
/**
 * Renamed on the JVM for the same clash with the extensions above.
 */
@JvmName("layoutChildInGravity") fun layoutInGravity(view: View, offsetX: Int, offsetY: Int, gravity: Int) = view.layoutInGravity(offsetX, offsetY, gravity)
@JvmName("layoutChildInGravityStart") fun layoutInGravityStart(view: View, offsetX: Int, offsetY: Int) = view.layoutInGravityStart(offsetX, offsetY)
fun AppCompatTextView.centerCompoundDrawable() = ViewExtensionsKt.centerCompoundDrawable(this)

/**
 * The trailing 0 is the default mask: top and bottom are always passed as given.
 */
fun View.applyInsetPadding(top: Boolean = false, bottom: Boolean = false) = ViewExtensionsKt.applyInsetPadding(this, top, bottom, 0)
/**
 * Pads only for the top; bottom stays false.
 */
fun View.applyInsetPadding(hasTopBar: Boolean) = applyInsetPadding(top = hasTopBar)

// Views made in a view group; they are added to it unless isModifyLayoutParams is false.
fun ViewGroup.createTextView(
    width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT, isModifyLayoutParams: Boolean = true, builder: AppCompatTextView.() -> Unit = {}
): AppCompatTextView = ViewFactoryKt.createTextView(this, width, height, builder, if (isModifyLayoutParams) 4 else 0)
/**
 * The view is always added, as with isModifyLayoutParams true (mask 4).
 */
fun ViewGroup.createTextView(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT, mutator: TextView.() -> Unit): AppCompatTextView =
    ViewFactoryKt.createTextView(this, width, height, mutator, 4)
fun ViewGroup.createImageView(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT, builder: AppCompatImageView.() -> Unit = {}): AppCompatImageView =
    ViewFactoryKt.createImageView(this, width, height, builder, 4)
/**
 * Both createImageView overloads erase to (ViewGroup, int, int, Function1), so this one needs its
 * own JVM name.
 */
@JvmName("createImageViewWith") fun ViewGroup.createImageView(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT, mutator: ImageView.() -> Unit): AppCompatImageView =
    ViewFactoryKt.createImageView(this, width, height, mutator, 4)
fun ViewGroup.createRecyclerView(
    width: Int = MATCH_PARENT, height: Int = MATCH_PARENT, isModifyLayoutParams: Boolean = true, init: RecyclerView.() -> Unit = {}
): RecyclerView = ViewFactoryKt.createRecyclerView(this, width, height, init, if (isModifyLayoutParams) 4 else 0)
/**
 * init is passed by name and isModifyLayoutParams stays true, so the view is added.
 */
fun ViewGroup.createRecyclerView(mutator: (RecyclerView) -> Unit, width: Int = MATCH_PARENT, height: Int = MATCH_PARENT) = createRecyclerView(width, height, init = mutator)
fun ViewGroup.createView(width: Int, height: Int, init: View.() -> Unit): View = ViewFactoryKt.createView(this, width, height, init)

/** Adds this view to the view group around the call, sized [width] x [height], after [init]. */
context(parent: ViewGroup) fun <T : View> T.attach(width: Int, height: Int, init: T.() -> Unit = {}): T {
    // Fresh MarginLayoutParams replace any the view had, before init, so init can set margins on
    // them.
    this.layoutParams = ViewGroup.MarginLayoutParams(width, height)
    this.init()
    // Added only after init, so the parent receives the view with its final params.
    parent.addView(this)
    return this
}

// Margins (see ViewMarginUtils): a side not given keeps its margin.
fun View.setMargins(left: Int = marginLeft, top: Int = marginTop, right: Int = marginRight, bottom: Int = marginBottom) =
    ViewMarginUtils.setMargins(this, left, top, right, bottom, 0)

// Click binding.
fun View.setClickHandler(function: (View) -> Any?) = ViewClickUtils.setClickHandler(this, function)

// Backgrounds.
fun View.roundedBackground(radius: Float, strokeWidth: Int = 0, strokeColor: Int? = null, fillColor: Int = 0) =
    ViewBackgroundUtils.roundedBackground(this, radius, strokeWidth, strokeColor, fillColor, 0)
/**
 * Replaces the background on each call; GradientDrawable lays the colours top to bottom by
 * default.
 */
fun View.gradientBackground(radius: Float, colors: IntArray) {
    background = GradientDrawable().apply {
        cornerRadius = radius
        // The plain name would be the parameter, so this. is needed to reach the drawable's
        // property.
        this.colors = colors
    }
}
fun View.selectorDrawable(normal: Int, selected: Int): Drawable = ViewBackgroundUtils.selectorDrawable(this, normal, selected)
