// A screen's header parts under the names ShopListView imports (the helpers are in app.ui.view).
package widgets

import android.view.ViewGroup
import app.ui.view.addBackButton as backButton
import app.ui.view.addDivider as divider
import app.ui.view.addTitleView as titleView

fun ViewGroup.addBackButton() = backButton()
fun ViewGroup.addTitleView(title: Int) = titleView(title)
fun ViewGroup.addDivider() = divider()
