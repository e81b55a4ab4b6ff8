/*
 * Draws one coin purchase row with five children: the coin icon, the coin number, its label, a
 * bonus line and a price badge, each built through a style object when the field initializers run.
 * onMeasure measures every child with the row's own specs, and onLayout then places them from
 * those measured sizes. The icon, number and label run left to right, the bonus is centred below
 * the number and label, and the price sits at the end, centred vertically. setData and bindPrice
 * defer to SkuItemView and then show or hide the price through isPriceVisible.
 */
package app.movie.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import sequences.FilteringSequence;

public final class CoinSkuView extends SkuItemView {

    /**
     * Field initializers run after super(context) and before the constructor body, so the children
     * exist before the background is set; each style applies its margins and content at creation,
     * and the price badge starts out GONE.
     */
    public final AppCompatImageView coinIcon = ViewFactoryKt.createImageView(this, 0, 0, CoinIconStyle.INSTANCE, 7);

    public final AppCompatTextView tvCoinNumber = ViewFactoryKt.createTextView(this, 0, 0, CoinNumberStyle.Row.INSTANCE, 7);

    public final AppCompatTextView tvCoinLabel = ViewFactoryKt.createTextView(this, 0, 0, CoinLabelStyle.INSTANCE, 7);

    /**
     * The bonus line is the only child left out of the width sum in onLayout, because it sits
     * beneath the number rather than in the row.
     */
    public final AppCompatTextView tvBonus = ViewFactoryKt.createTextView(this, 0, 0, PriceStyle.Bonus.INSTANCE, 7);

    public final AppCompatTextView tvPrice = ViewFactoryKt.createTextView(this, 0, 0, PriceBadgeStyle.INSTANCE, 7);

    public CoinSkuView(Context context) {
        super(context);

        // The row always spans the parent's width; its height is fixed at 88dp.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewsKt.dpToPx(88)));

        // The row background is a two-colour left-to-right gradient with 4dp corners and a 1dp
        // stroke.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ViewsKt.dpToPxFloat(4));
        gradientDrawable.setColors(new int[]{Color.parseColor("#2F2F2F"), Color.parseColor("#4B3A2A")});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setStroke(ViewsKt.dpToPx(1), Color.parseColor("#62442C"));
        setBackground(gradientDrawable);
    }

    // The price is shown only when it is known and is not the "--" placeholder.
    public static final boolean isPriceVisible(CoinSku sku) {
        // Example: a null price, "" and "--" all give false, while "4.99" gives true.
        String price = sku.price;
        return (price == null || price.length() == 0) == false && Intrinsics.areEqual(sku.price, "--") == false;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // iconStart is the start offset of the icon and priceEnd the end offset of the price; both
        // default to the children's own margins.
        int iconStart;
        int priceEnd;
        // With CoinIconStyle and PriceBadgeStyle these defaults come out as the icon's 16dp left
        // margin and the badge's 18dp right margin; a child without MarginLayoutParams counts as
        // 0.
        ViewGroup.LayoutParams iconParams = this.coinIcon.getLayoutParams();
        ViewGroup.MarginLayoutParams iconMargins = null;
        if (iconParams instanceof ViewGroup.MarginLayoutParams) {
            iconMargins = (ViewGroup.MarginLayoutParams) iconParams;
        }
        if (iconMargins != null) {
            iconStart = iconMargins.leftMargin;
        } else {
            iconStart = 0;
        }
        ViewGroup.LayoutParams priceParams = getTvPrice().getLayoutParams();
        ViewGroup.MarginLayoutParams priceMargins = null;
        if (priceParams instanceof ViewGroup.MarginLayoutParams) {
            priceMargins = (ViewGroup.MarginLayoutParams) priceParams;
        }
        if (priceMargins != null) {
            priceEnd = priceMargins.rightMargin;
        } else {
            priceEnd = 0;
        }
        Sequence<View> children = ViewGroupKt.getChildren(this);

        // Accepts every child except the bonus label.
        final class BonusExcludeFilter extends Lambda implements Function1 {
            BonusExcludeFilter() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                View view = (View) o;
                Intrinsics.checkNotNullParameter(view, "it");
                return !Intrinsics.areEqual(view, CoinSkuView.this.getTvBonus());
            }
        }

        // totalMinWidth is the sum of the outer widths of every child except the bonus, which is
        // the width the row needs with its margins as styled.
        Iterator iterator = new FilteringSequence<>(children, new BonusExcludeFilter()).iterator();
        int totalMinWidth = 0;
        while (iterator.hasNext()) {
            totalMinWidth += ViewExtensionsKt.getOuterWidth((View) iterator.next());
        }
        // When the row does not fit, the outer margins are shared out so that the content stays centred.
        if (totalMinWidth > right - left) {
            // Example: 300px of content in a 280px row gives delta -20; with a 16px icon margin
            // and an 8px price margin delta becomes 4, so the icon starts and the price ends 2px
            // from the edges.
            int delta = (right - left) - totalMinWidth;
            ViewGroup.LayoutParams iconStartParams = this.coinIcon.getLayoutParams();
            ViewGroup.MarginLayoutParams iconStartMargins = null;
            if (iconStartParams instanceof ViewGroup.MarginLayoutParams) {
                iconStartMargins = (ViewGroup.MarginLayoutParams) iconStartParams;
            }
            if (iconStartMargins != null) {
                delta += iconStartMargins.leftMargin;
            }
            ViewGroup.LayoutParams priceEndParams = getTvPrice().getLayoutParams();
            ViewGroup.MarginLayoutParams priceEndMargins = null;
            if (priceEndParams instanceof ViewGroup.MarginLayoutParams) {
                priceEndMargins = (ViewGroup.MarginLayoutParams) priceEndParams;
            }
            if (priceEndMargins != null) {
                delta += priceEndMargins.rightMargin;
            }
            // Integer division drops an odd pixel, so a delta of 5 gives offsets of 2; if the
            // overflow is larger than both margins together, delta is negative and both offsets
            // fall outside the row's edges.
            iconStart = delta / 2;
            priceEnd = delta / 2;
        }
        ViewGroup.LayoutParams iconTopParams = this.coinIcon.getLayoutParams();
        ViewGroup.MarginLayoutParams iconTopMargins = null;
        if (iconTopParams instanceof ViewGroup.MarginLayoutParams) {
            iconTopMargins = (ViewGroup.MarginLayoutParams) iconTopParams;
        }
        // The icon must be placed first because the number and label are positioned from its
        // measured width and top.
        ViewExtensionsKt.layoutInGravity(this.coinIcon, iconStart, iconTopMargins != null ? iconTopMargins.topMargin : 0, Gravity.START);
        // iconRight is the icon's right edge in this view's coordinates and is the anchor for
        // everything to its right.
        int iconRight = this.coinIcon.getMeasuredWidth() + iconStart;
        ViewGroup.LayoutParams numberParams = tvCoinNumber.getLayoutParams();
        ViewGroup.MarginLayoutParams numberMargins = null;
        if (numberParams instanceof ViewGroup.MarginLayoutParams) {
            numberMargins = (ViewGroup.MarginLayoutParams) numberParams;
        }
        // iconRight counts the icon's start offset but not its end margin, so the number sits
        // right after the icon plus its own start margin.
        int numberX = iconRight + (numberMargins != null ? numberMargins.leftMargin : 0);
        int iconTop = this.coinIcon.getTop();
        ViewGroup.LayoutParams numberTopParams = tvCoinNumber.getLayoutParams();
        ViewGroup.MarginLayoutParams numberTopMargins = null;
        if (numberTopParams instanceof ViewGroup.MarginLayoutParams) {
            numberTopMargins = (ViewGroup.MarginLayoutParams) numberTopParams;
        }
        ViewExtensionsKt.layoutInGravity(tvCoinNumber, numberX, iconTop + (numberTopMargins != null ? numberTopMargins.topMargin : 0), Gravity.START);
        // numberRight is iconRight plus the number's outer width; the label's own start margin is
        // then added to it.
        int numberRight = ViewExtensionsKt.getOuterWidth(this.tvCoinNumber) + iconRight;
        ViewGroup.LayoutParams labelParams = tvCoinLabel.getLayoutParams();
        ViewGroup.MarginLayoutParams labelMargins = null;
        if (labelParams instanceof ViewGroup.MarginLayoutParams) {
            labelMargins = (ViewGroup.MarginLayoutParams) labelParams;
        }
        int labelX = numberRight + (labelMargins != null ? labelMargins.leftMargin : 0);
        int numberTop = this.tvCoinNumber.getTop();
        int numberBaseline = this.tvCoinNumber.getBaseline();
        int labelBaseline = this.tvCoinLabel.getBaseline();
        // The label's top is chosen so that its baseline lines up with the number's: a number top
        // of 20, a number baseline of 30 and a label baseline of 12 put the label's top at 38.
        ViewExtensionsKt.layoutInGravity(tvCoinLabel, labelX, (numberTop + numberBaseline) - labelBaseline, Gravity.START);
        final AppCompatTextView bonusView = getTvBonus();
        int labelRight = this.tvCoinLabel.getRight();
        int numberLeft = this.tvCoinNumber.getLeft();
        // The bonus is centred on the span from the number's left edge to the label's right edge:
        // a left of 80 and a right of 200 give a centre of 140, so a bonus 60px wide starts at
        // 110. This reads laid-out edges, so it must run after the number and label are placed.
        int bonusX = ((labelRight + numberLeft) / 2) - ViewExtensionsKt.getHalfWidth(bonusView);
        int numberBottom = this.tvCoinNumber.getBottom();
        ViewGroup.LayoutParams bonusParams = bonusView.getLayoutParams();
        ViewGroup.MarginLayoutParams bonusMargins = null;
        if ((bonusParams instanceof ViewGroup.MarginLayoutParams)) {
            bonusMargins = (ViewGroup.MarginLayoutParams) bonusParams;
        }
        int topMargin = 0;
        if (bonusMargins != null) {
            topMargin = bonusMargins.topMargin;
        }
        ViewExtensionsKt.layoutInGravity(bonusView, bonusX, numberBottom + topMargin, Gravity.START);
        AppCompatTextView priceView = this.tvPrice;
        // With Gravity.END, priceEnd here is a distance from the end edge; the price is also
        // centred vertically in the row.
        ViewExtensionsKt.layoutInGravity(priceView, priceEnd, ((bottom - top) / 2) - ViewExtensionsKt.getHalfHeight(priceView), Gravity.END);
    }

    @Override
    public final void bindPrice(CoinSku sku) {
        super.bindPrice(sku);
        // super.bindPrice runs first and the badge visibility is then recomputed, so a price that
        // becomes "--" or empty hides the badge.
        getTvPrice().setVisibility(isPriceVisible(sku) ? View.VISIBLE : View.GONE);
    }

    /**
     * These overrides expose the row's own children through SkuItemView's getters.
     */
    @Override
    public AppCompatTextView getTvBonus() {
        return this.tvBonus;
    }

    @Override
    public AppCompatTextView getTvCoinLabel() {
        return this.tvCoinLabel;
    }

    @Override
    public AppCompatTextView getTvCoinNumber() {
        return this.tvCoinNumber;
    }

    @Override
    public AppCompatTextView getTvPrice() {
        return this.tvPrice;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured against the row's full specs, and onLayout relies on this for
        // getMeasuredWidth, getBaseline and the outer sizes.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setData(CoinSku sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        super.setData(sku);
        // As in bindPrice, the badge visibility is set after the base class has bound the whole
        // item.
        getTvPrice().setVisibility(isPriceVisible(sku) ? View.VISIBLE : View.GONE);
    }
}
