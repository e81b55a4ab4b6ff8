// dp to px and the compact count under the names StarLikeLayout imports (the helpers are in app.ui.view).
package utils

import app.ui.view.dpToPx as px
import app.ui.view.formatNumber as compact

fun Int.dpToPx() = px(this)
fun Int.formatNumber() = compact()
