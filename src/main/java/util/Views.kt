// dp to px and a view's coroutine scope under this package's names (the helpers are in app.ui.view).
package util

import android.view.View
import app.ui.view.dpToPx
import app.ui.view.dpToPxFloat
import app.ui.view.viewScope as lifecycleViewScope

val Int.dp get() = dpToPx(this)
val Double.dp get() = dpToPx(this)
fun dp(value: Number) = dpToPx(value)
val Int.dpFloat get() = dpToPxFloat(this)
fun dpFloat(value: Number) = dpToPxFloat(value)
val View.scope get() = lifecycleViewScope
val View.viewScope get() = lifecycleViewScope
