package app.core

import app.ui.view.dpToPx
import app.ui.view.dpToPxFloat

/** dp to px, as Int and as Float (the helper is in app.ui.view). */
fun toPx(value: Number) = dpToPx(value)
fun floatPx(value: Number) = dpToPxFloat(value)
