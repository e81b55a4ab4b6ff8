/*
 * Draws a fixed-height coin card with a caption and the current balance stacked at the start edge,
 * a gradient "get coins" button at the top end that opens the shop, and a coin icon in the bottom
 * end corner. Each child is built by a small builder that sets its margins, text and look, and
 * onLayout reads those margins back to place it. The init block starts collecting
 * CoinManager.balanceFlow, and each emitted value is written into the balance text.
 */
package app.movie.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.lifecycle.flowWithLifecycle
import com.drama.movie.love.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.base.BaseLayout
import app.ui.view.setMargins
import app.ui.view.setClickHandler
import app.ui.view.createImageView
import app.ui.view.createTextView
import app.ui.view.dpToPx
import app.ui.view.dpToPxFloat
import app.ui.view.outerHeight
import app.ui.view.getThemeColor
import app.ui.view.gradientBackground
import app.ui.view.layoutInGravity
import app.ui.view.viewScope
import coins.CoinManager
import com.braletor.movie.ShopActivity

class CoinBalanceLayout(context: Context) : BaseLayout(context, null) {

    private object CoinLabelBuilder : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            with(textView) {
                // onLayout reads marginLeft and marginTop back to place the caption, so these
                // margins act as its offsets within the card.
                setMargins(left = dpToPx(12), top = dpToPx(20))
                setTextColor(getThemeColor(textView, R.color.text_1))
                textSize = 14f
                setText(R.string.coin_balance)
            }
        }
    }

    private object BalanceValueBuilder : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            with(textView) {
                // onLayout adds labelView.bottom to this top margin, so the 40dp is a gap below
                // the caption rather than a distance from the card top. It does not read the 22dp
                // bottom margin.
                setMargins(left = dpToPx(12), top = dpToPx(40), bottom = dpToPx(22))
                setTextColor(Color.WHITE)
                textSize = 32f
                setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                includeFontPadding = false
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_me_coin, 0, 0, 0)
                compoundDrawablePadding = dpToPx(10)
                gravity = Gravity.CENTER
                // Shown until the balance flow delivers its first value.
                text = "0"
            }
        }
    }

    /**
     * This is a class rather than an object because the click handler needs the Context to start
     * the shop activity.
     */
    private class GetCoinsTextBuilder(private val ctx: Context) : (TextView) -> Unit {

        override fun invoke(textView: TextView) {
            with(textView) {
                setMargins(top = dpToPx(10), right = dpToPx(12))
                // This sets inner horizontal padding, inside the margins above.
                setPadding(dpToPx(14), 0, dpToPx(14), 0)
                setTextColor(Color.WHITE)
                textSize = 18f
                gravity = Gravity.CENTER
                setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                setText(R.string.get_coins)
                gradientBackground(dpToPxFloat(8), colors = intArrayOf(Color.parseColor("#F8B224"), Color.parseColor("#FD2C6A")))
                setClickHandler { ctx.openCoinsShop() }
            }
        }
    }

    private object CoinIconBuilder : (ImageView) -> Unit {
        override fun invoke(imageView: ImageView) {
            with(imageView) {
                setMargins(right = dpToPx(4), bottom = dpToPx(4))
                setImageResource(R.drawable.ic_coins_mask)
            }
        }
    }

    private class BalanceCollector<T>(private val owner: CoinBalanceLayout) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any numeric type is accepted and truncated toward zero, so 12.7 shows as "12". A
            // value that is not a Number fails the cast.
            owner.valueView.text = (value as Number).toInt().toString()
        }
    }

    /**
     * Property initializers run before the init block, so valueView already exists when
     * BalanceCollector first writes to it.
     */
    val labelView = createTextView(mutator = CoinLabelBuilder)
    val valueView = createTextView(mutator = BalanceValueBuilder)
    val getCoinsView = createTextView(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(38), mutator = GetCoinsTextBuilder(context))
    val coinIconView = createImageView(mutator = CoinIconBuilder)

    init {
        this.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(130))
        gradientBackground(dpToPxFloat(10), colors = intArrayOf(Color.parseColor("#1F1F1D"), Color.parseColor("#282520")))
        // flowWithLifecycle pauses collection while the lifecycle is below STARTED and resumes it
        // afterwards, so the text only updates while the card's owner is started.
        viewScope.launch { CoinManager.balanceFlow.flowWithLifecycle(lifecycle).collect(BalanceCollector(this@CoinBalanceLayout)) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        labelView.layoutInGravity(labelView.marginLeft, labelView.marginTop, Gravity.START)
        valueView.layoutInGravity(valueView.marginLeft, labelView.bottom + valueView.marginTop, Gravity.START)

        getCoinsView.layoutInGravity(getCoinsView.marginRight, getCoinsView.marginTop, Gravity.END)
        // The top is the card's own height minus the icon's outer height, which pins the icon to
        // the bottom edge. For example, a 130dp card with a 40dp outer height puts it at 90dp.
        coinIconView.layoutInGravity(coinIconView.marginRight, bottom - top - coinIconView.outerHeight, Gravity.END)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children must be measured first, because onLayout depends on their measured sizes and on
        // labelView.bottom.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}

/** The coin shop, opened by "Get coins". */
fun Context.openCoinsShop() = startActivity(Intent(this, ShopActivity::class.java))
