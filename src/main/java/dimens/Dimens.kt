package dimens

import app.ui.view.dpToPx
import app.ui.view.dpToPxFloat

/** dp to px, as Int and as Float (the helper is in app.ui.view). */
fun dp(value: Number) = dpToPx(value)
fun dpf(value: Number) = dpToPxFloat(value)
