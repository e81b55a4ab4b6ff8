/*
 * Builds the coin header shown above a list of coin packages: on a ShopActivity it shows a title
 * and a details line, and elsewhere an insufficient-coins notice with a summary of balance and
 * unlock cost. When the stored first_refill flag is true, it also adds a featured package view and
 * a gradient badge, which moves into the overlay once layout has given the package view a
 * position. The summary is rebuilt whenever the shared view model's unlock cost or the CoinManager
 * balance flow emits. The SkuItemBinder callbacks push package data and prices into the featured
 * view, while onMeasure and onLayout stack the children vertically with their margins.
 */
package app.movie.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.flowWithLifecycle
import app.ui.base.BaseLayout
import app.ui.view.setMargins
import app.ui.view.createTextView
import app.ui.view.dpToPx
import app.ui.view.dpToPxFloat
import app.ui.view.formatNumber
import app.ui.view.halfHeight
import app.ui.view.outerHeight
import app.ui.view.getResourceString
import app.ui.view.getThemeColor
import app.ui.view.layoutInGravity
import app.ui.view.viewScope
import coins.CoinManager
import com.drama.movie.love.R
import com.braletor.movie.ShopActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class ShopTopView(
    context: Context
) : BaseLayout(context, null), SkuItemBinder {

    /**
     * The delegate is built on the activity, so this view shares the ViewModel with the activity's
     * other views. The context must be a ComponentActivity, or the cast throws during
     * construction.
     */
    private val viewModel: DramaDetailViewModel by (context as ComponentActivity).viewModels()
    private val summaryLabel: TextView?
    private val firstTimeLabel: TextView?
    private val refillView: CoinSkuView?
    private val firstRefill = MMKV.defaultMMKV().getBoolean("first_refill", true)

    init {
        val isShopPage = context is ShopActivity
        if (isShopPage) {
            createTextView {
                textSize = 24F
                setTextColor(Color.WHITE)
                setText(R.string.top_up)
                typeface = Typeface.create("sans-serif-medium",Typeface.NORMAL)
            }
        }
        if (isShopPage) {
            createTextView {
                setMargins(top = dpToPx(2), bottom = dpToPx(8))
                textSize = 18F
                setTextColor(Color.WHITE)
                setText(R.string.top_up_details)
            }
        }
        if (!isShopPage) {
            createTextView(MATCH_PARENT, WRAP_CONTENT) {
                setTextColor(Color.WHITE)
                textSize = 16F
                setText(R.string.insufficient_coins)
            }
        }
        // Exists only off the shop page; on the shop page it stays null, and the safe-call updates
        // from both observers below do nothing.
        summaryLabel = if (!isShopPage) {
            createTextView {
                setMargins(top = dpToPx(8), bottom = dpToPx(8))
                textSize = 16F
                setTextColor(getThemeColor(R.color.text_2))
                setLineSpacing(dpToPxFloat(12), 1f)
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                // Shows zero for both values until the observers below deliver real numbers.
                text = buildSummary(0, 0)
            }
        } else {
            null
        }
        // Added explicitly, so it takes its place in the vertical stack after the text views
        // created above.
        refillView = if (firstRefill) {
            val view = CoinSkuView(context)
            view.setMargins(top = dpToPx(24))
            addView(view)
            view
        } else {
            null
        }
        firstTimeLabel = if (firstRefill) {
            createTextView {
                setPadding(dpToPx(8), dpToPx(3), dpToPx(8), dpToPx(4))
                // Shows 100 percent as a placeholder until setData computes the real bonus
                // percentage.
                text = context.getString(R.string.first_time_refill, 100)
                setTextColor(Color.WHITE)
                isAllCaps = true
                textSize = 12f
                gravity = Gravity.CENTER
                typeface = Typeface.create("sans-serif-medium",Typeface.NORMAL)
                background = GradientDrawable().apply {
                    // The pairs run top-left, top-right, bottom-right, bottom-left, giving a
                    // slightly rounded top-left corner, strongly rounded right corners and a
                    // square bottom-left corner.
                    cornerRadii = floatArrayOf(
                        dpToPxFloat(4), dpToPxFloat(4),
                        dpToPxFloat(18), dpToPxFloat(18),
                        dpToPxFloat(18), dpToPxFloat(18),
                        0f, 0f
                    )
                    colors = intArrayOf(Color.parseColor("#FF7752"), Color.parseColor("#FF248F"))
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            }
        } else {
            null
        }
        if (firstRefill) {
            // The badge's position depends on the refill view's top, which is only valid after
            // layout. If no layout has happened yet, positioning waits for the first layout
            // change.
            if (isLaidOut && !isLayoutRequested) {
                positionFirstTimeLabel()
            }else{
                addOnLayoutChangeListener(object :OnLayoutChangeListener{
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the badge is positioned and added
                        // to the overlay only once, not on every later relayout.
                        removeOnLayoutChangeListener(this)
                        positionFirstTimeLabel()
                    }
                })
            }
        }
        // Pairs the new unlock cost with CoinManager's current balance, and treats a null for
        // either as 0.
        viewModel.unlockCost.observe(this) {
            summaryLabel?.text = buildSummary(it ?: 0, CoinManager.balance ?: 0)
        }
        viewScope.launch {
            // flowWithLifecycle stops collection when the lifecycle drops below its active state
            // and restarts it later. Each balance is paired with the latest unlock cost.
            CoinManager.balanceFlow.flowWithLifecycle(lifecycle).collect {
                summaryLabel?.text = buildSummary(viewModel.unlockCost.value ?: 0, it)
            }
        }
    }

    // The badge is drawn in the overlay, sitting on top of the refill view.
    private fun positionFirstTimeLabel() {
        // Centres the badge vertically on the refill view's top edge; for example, a refill top of
        // 200px and a halfHeight of 12px place it at y=188.
        firstTimeLabel?.let {
            it.measure(WRAP_CONTENT,WRAP_CONTENT)
            layoutInGravity(
                it,
                0,
                offsetY = (refillView?.top ?: 0) - it.halfHeight,
                gravity = Gravity.START
            )
            overlay.add(it)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var offsetY = 0
        // Each child sits at its left margin, below the previous child's bottom plus that child's
        // bottom margin, plus its own top margin. For example, a child ending at 100 with an 8px
        // bottom margin, followed by one with a 24px top margin, puts the second at y=132.
        children.forEach {
            val marginStart = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            val topMargin = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            layoutInGravity(it, marginStart, offsetY + topMargin, Gravity.START)
            offsetY = it.bottom + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        }
    }

    /**
     * Highlight changes leave this header unchanged.
     */
    override fun onHighlightChanged(sku: CoinSku) {
    }

    override fun onPriceChanged(sku: CoinSku) {
        // Without the featured refill view, there is nothing to receive a price.
        if (!firstRefill) {
            return
        }
        refillView?.bindPrice(sku)
    }

    /**
     * Two lines, balance first, then unlock cost, each formatted by formatNumber.
     */
    fun buildSummary(unlockCost: Int, balance: Int): SpannableStringBuilder = SpannableStringBuilder().apply {
        append(getResourceString(R.string.balance))
        append(" :  ")
        append(balance.formatNumber())
        append("\n")
        append(getResourceString(R.string.unlock_cost))
        append(" :  ")
        append(unlockCost.formatNumber())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var minHeight = 0
        children.forEach {
            // The total is the sum of each child's outerHeight; resolveSize then fits it to the
            // parent's height constraint.
            minHeight += it.outerHeight
        }
        setMeasuredDimension(
            widthMeasureSpec,
            resolveSize(minHeight, heightMeasureSpec)
        )
    }

    override fun setData(sku: CoinSku) {
        if (!firstRefill) {
            return
        }
        // Integer division truncates the result, so a bonus of 30 on 200 coins gives 15. A coin
        // count of zero throws ArithmeticException.
        val percent = sku.bonus * 100 / sku.coin
        firstTimeLabel?.text = context.getString(R.string.first_time_refill, percent)
        refillView?.setData(sku)
    }
}
