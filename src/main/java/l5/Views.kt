// dp to px and a view's coroutine scope under this package's names (the helpers are in app.ui.view).
package l5

import android.view.View
import app.ui.view.dpToPx as px
import app.ui.view.dpToPxFloat as pxFloat
import app.ui.view.viewScope as lifecycleViewScope

fun Int.dpToPx() = px(this)
fun Int.dpToPxFloat() = pxFloat(this)
fun View.viewScope() = lifecycleViewScope
