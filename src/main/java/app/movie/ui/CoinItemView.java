/*
 * Builds one coin-package card: a 112dp box with five text views for the coin number, coin label,
 * bonus line, price bar and percent badge, each styled by a shared Function1 singleton. setData
 * fills the bonus line and badge from a CoinSku and hides both when the bonus is 0. onLayout
 * places the children by hand from their measured sizes. It centres number and label together,
 * drops the number 8dp when the bonus is hidden, hangs the bonus below them, pins the price bar to
 * the bottom and puts the badge in the top-end corner. The four getters hand the views to
 * SkuItemView, and onLayout reads them back through the same getters.
 */
package app.movie.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewStateUtils;
import app.ui.view.ViewsKt;

import com.drama.movie.love.R;

import kotlin.jvm.internal.Intrinsics;

public final class CoinItemView extends SkuItemView {
    public final AppCompatTextView bonusView;
    public final AppCompatTextView coinLabelView;
    public final AppCompatTextView coinNumberView;
    /**
     * Unlike the other four views, the badge has no SkuItemView accessor; only this class shows,
     * hides and fills it.
     */
    public final AppCompatTextView percentBadgeView;
    public final AppCompatTextView priceView;

    public CoinItemView(Context context) {
        super(context);
        this.coinNumberView = ViewFactoryKt.createTextView(this, 0, 0, CoinNumberStyle.INSTANCE, 7);
        this.coinLabelView = ViewFactoryKt.createTextView(this, 0, 0, CoinLabelStyle.INSTANCE, 7);
        this.bonusView = ViewFactoryKt.createTextView(this, 0, 0, BonusTextStyle.INSTANCE, 7);
        // The price bar spans the card's width at a fixed 34dp height; onLayout pins it to the
        // bottom edge.
        this.priceView = ViewFactoryKt.createTextView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewsKt.dpToPx(34), PriceStyle.INSTANCE, 4);
        this.percentBadgeView = ViewFactoryKt.createTextView(this, 0, 0, PercentBadgeStyle.INSTANCE, 7);
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewsKt.dpToPx(112)));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(ViewsKt.dpToPx(1), Color.parseColor("#62442C"));
        gradientDrawable.setCornerRadius(ViewsKt.dpToPxFloat(4));
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setStroke(ViewsKt.dpToPx(1), ViewExtensionsKt.getThemeColor(this, R.color.brand));
        gradientDrawable2.setCornerRadius(ViewsKt.dpToPxFloat(4));
        // Two 1dp outlines with 4dp corners, one brown and one in the theme's brand color, go to
        // ViewStateUtils.createStateBackground, which combines them into the card's background.
        setBackground(ViewStateUtils.createStateBackground(this, gradientDrawable, gradientDrawable2));
    }

    @Override
    public AppCompatTextView getTvBonus() {
        return this.bonusView;
    }

    @Override
    public AppCompatTextView getTvCoinLabel() {
        return this.coinLabelView;
    }

    @Override
    public AppCompatTextView getTvCoinNumber() {
        return this.coinNumberView;
    }

    @Override
    public AppCompatTextView getTvPrice() {
        return this.priceView;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Number and label are centred together as one row.
        int centerX = (right - left) / 2;
        int numberWidth = ViewExtensionsKt.getOuterWidth(getTvCoinNumber());
        // Example: in a card 300px wide with outer widths of 60 for the number and 40 for the
        // label, centerX is 150 and numberX is 150 - 50 = 100.
        int numberX = centerX - (ViewExtensionsKt.getOuterWidth(getTvCoinLabel()) + numberWidth) / 2;
        boolean bonusVisible = getTvBonus().getVisibility() == View.VISIBLE;
        View tvCoinNumber = getTvCoinNumber();
        ViewGroup.LayoutParams numberParams = tvCoinNumber.getLayoutParams();
        ViewGroup.MarginLayoutParams numberMargins = numberParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) numberParams : null;
        // The number's top margin is its base y; a view without MarginLayoutParams starts at 0.
        int numberY = numberMargins != null ? numberMargins.topMargin : 0;
        if (!bonusVisible) {
            // Without a bonus line the number moves down a little.
            numberY += ViewsKt.dpToPx(8);
        }
        ViewExtensionsKt.layoutInGravityStart(tvCoinNumber, numberX, numberY);

        // The label sits right of the number, on the same baseline.
        View tvCoinLabel = getTvCoinLabel();
        int numberRight = getTvCoinNumber().getRight();
        ViewGroup.LayoutParams labelParams = tvCoinLabel.getLayoutParams();
        ViewGroup.MarginLayoutParams labelMargins = labelParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) labelParams : null;
        int labelX = numberRight + (labelMargins != null ? labelMargins.leftMargin : 0);
        // Example: a number top of 40 and baseline of 30 against a label baseline of 15 give a
        // label top of 55, so both baselines fall at 70.
        int numberTop = getTvCoinNumber().getTop();
        // Offsetting by the baseline difference puts both baselines on one line.
        ViewExtensionsKt.layoutInGravity(tvCoinLabel, labelX, getTvCoinNumber().getBaseline() + numberTop - getTvCoinLabel().getBaseline(), Gravity.START);

        // The bonus line is centred under number and label.
        View tvBonus = getTvBonus();
        int numberLeft = getTvCoinNumber().getLeft();
        // Example: a number left of 100 and a label right of 204 give a midpoint of 152; a bonus
        // half width of 30 puts bonusX at 122.
        int bonusX = (getTvCoinLabel().getRight() + numberLeft) / 2 - ViewExtensionsKt.getHalfWidth(tvBonus);
        int numberBottom = getTvCoinNumber().getBottom();
        ViewGroup.LayoutParams bonusParams = tvBonus.getLayoutParams();
        ViewGroup.MarginLayoutParams bonusMargins = bonusParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) bonusParams : null;
        ViewExtensionsKt.layoutInGravity(tvBonus, bonusX, numberBottom + (bonusMargins != null ? bonusMargins.topMargin : 0), Gravity.START);

        AppCompatTextView tvPrice = getTvPrice();
        // Bottom-aligns the bar: for a 112dp card and a 34dp bar without margins, its top lands at
        // 78dp.
        ViewExtensionsKt.layoutInGravityStart(tvPrice, 0, bottom - top - ViewExtensionsKt.getOuterHeight(tvPrice));
        // The badge sits in the top-end corner.
        ViewExtensionsKt.layoutInGravity(this.percentBadgeView, 0, 0, Gravity.END);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the card's own specs; onLayout relies on these measured sizes
        // through getOuterWidth, getOuterHeight and getHalfWidth.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setData(CoinSku sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        // SkuItemView.setData runs first; this override then sets only the bonus line and the
        // badge.
        super.setData(sku);
        int bonus = sku.bonus;
        if (bonus == 0) {
            getTvBonus().setVisibility(View.GONE);
            this.percentBadgeView.setVisibility(View.GONE);
        } else {
            getTvBonus().setVisibility(View.VISIBLE);
            getTvBonus().setText("+" + bonus + " " + ViewExtensionsKt.getResourceString(this, R.string.bonus));
            this.percentBadgeView.setVisibility(View.VISIBLE);
            // Integer percent of bonus over coin, truncated: a bonus of 50 on 200 coins gives
            // "+25%", and a bonus of 1 on 3 gives "+33%"; a coin of 0 here throws
            // ArithmeticException.
            String percent = String.format("+%d%%", bonus * 100 / sku.coin);
            Intrinsics.checkNotNullExpressionValue(percent, "format(format, *args)");
            this.percentBadgeView.setText(percent);
        }
    }
}
