package app.movie.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

/**
 * Row for one coin pack: icon, coin count and "coins" label laid out left to right, the bonus
 * badge centred under the count and label, and the price pinned to the end edge.
 */
public final class CoinSkuView extends SkuItemView {

    public final AppCompatImageView coinIcon = ViewFactoryKt.createImageView(this, 0, 0, CoinIconStyle.INSTANCE, 7);

    public final AppCompatTextView tvCoinNumber = ViewFactoryKt.createTextView(this, 0, 0, CoinNumberStyle.Row.INSTANCE, 7);

    public final AppCompatTextView tvCoinLabel = ViewFactoryKt.createTextView(this, 0, 0, CoinLabelStyle.INSTANCE, 7);

    public final AppCompatTextView tvBonus = ViewFactoryKt.createTextView(this, 0, 0, PriceStyle.Bonus.INSTANCE, 7);

    public final AppCompatTextView tvPrice = ViewFactoryKt.createTextView(this, 0, 0, BonusBadgeStyle.INSTANCE, 7);

    public CoinSkuView(Context context) {
        super(context);

        final int i = ViewsKt.dpToPx(88);
        // -1 is MATCH_PARENT, so the row always spans the parent's width; its height is fixed at
        // 88dp.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, i);
        setLayoutParams(marginLayoutParams);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ViewsKt.dpToPxFloat(4));
        gradientDrawable.setColors(new int[]{Color.parseColor("#2F2F2F"), Color.parseColor("#4B3A2A")});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        final int i2 = ViewsKt.dpToPx(1);
        gradientDrawable.setStroke(i2, Color.parseColor("#62442C"));
        setBackground(gradientDrawable);
    }

    // The price is shown only when it is known and is not the "--" placeholder.
    public static final boolean isPriceVisible(CoinSku sku) {
        String price = sku.price;
        // A null or empty price and the literal "--" both hide the price view; any other text,
        // even blank spaces, shows it.
        return (price == null || price.length() == 0) == false && Intrinsics.areEqual(sku.price, "--") == false;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // i5 is the start offset of the icon and i6 the end offset of the price; both default to
        // the children's own margins.
        int i5;
        int i6;
        ViewGroup.LayoutParams layoutParams = this.coinIcon.getLayoutParams();
        boolean z2 = layoutParams instanceof ViewGroup.MarginLayoutParams;
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (z2) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (marginLayoutParams != null) {
            i5 = marginLayoutParams.leftMargin;
        } else {
            i5 = 0;
        }
        ViewGroup.LayoutParams layoutParams2 = getTvPrice().getLayoutParams();
        boolean z3 = layoutParams2 instanceof ViewGroup.MarginLayoutParams;
        ViewGroup.MarginLayoutParams marginLayoutParams2 = null;
        if (z3) {
            marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
        }
        if (marginLayoutParams2 != null) {
            i6 = marginLayoutParams2.rightMargin;
        } else {
            i6 = 0;
        }
        // The bonus badge is left out of the width sum because it sits below the count and label,
        // not beside them in the row.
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
        Function1 filter = new BonusExcludeFilter();

        FilteringSequence sequence = new FilteringSequence<>(children, filter);
        Iterator iterator = sequence.iterator();
        int totalMinWidth = 0;
        // Outer width includes each child's horizontal margins, so the sum is the width the row
        // needs with its default margins.
        while (iterator.hasNext()) {
            totalMinWidth += ViewExtensionsKt.getOuterWidth((View) iterator.next());
        }
        // When the row does not fit, the outer margins are shared out so that the content stays centred.
        if (totalMinWidth > i3 - i) {
            // Example: 300px of content in a 280px row gives delta -20; with a 16px icon margin
            // and an 8px price margin delta becomes 4, so the icon starts and the price ends 2px
            // from the edges.
            int delta = (i3 - i) - totalMinWidth;
            ViewGroup.LayoutParams layoutParams3 = this.coinIcon.getLayoutParams();
            boolean z4 = layoutParams3 instanceof ViewGroup.MarginLayoutParams;
            ViewGroup.MarginLayoutParams marginLayoutParams3 = null;
            if (z4) {
                marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams3;
            }
            if (marginLayoutParams3 != null) {
                delta += marginLayoutParams3.leftMargin;
            }
            ViewGroup.LayoutParams layoutParams4 = getTvPrice().getLayoutParams();
            boolean z5 = layoutParams4 instanceof ViewGroup.MarginLayoutParams;
            ViewGroup.MarginLayoutParams marginLayoutParams4 = null;
            if (z5) {
                marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams4;
            }
            if (marginLayoutParams4 != null) {
                delta += marginLayoutParams4.rightMargin;
            }
            i5 = delta / 2;
            i6 = delta / 2;
        }
        ViewGroup.LayoutParams layoutParams5 = this.coinIcon.getLayoutParams();
        boolean z6 = layoutParams5 instanceof ViewGroup.MarginLayoutParams;
        ViewGroup.MarginLayoutParams marginLayoutParams5 = null;
        if (z6) {
            marginLayoutParams5 = (ViewGroup.MarginLayoutParams) layoutParams5;
        }
        // 8388611 is Gravity.START; the icon must be placed first because the number and label are
        // positioned from its measured width and top.
        ViewExtensionsKt.layoutInGravity(this.coinIcon, i5, marginLayoutParams5 != null ? marginLayoutParams5.topMargin : 0, 8388611);
        int measuredWidth = this.coinIcon.getMeasuredWidth() + i5;
        final AppCompatTextView tvCoinNumber = this.tvCoinNumber;
        ViewGroup.LayoutParams layoutParams6 = tvCoinNumber.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams6 = null;
        boolean z7 = layoutParams6 instanceof ViewGroup.MarginLayoutParams;
        if (z7) {
            marginLayoutParams6 = (ViewGroup.MarginLayoutParams) layoutParams6;
        }
        // measuredWidth counts the icon's start offset but not its end margin, so the number sits
        // right after the icon plus its own start margin.
        int i7 = measuredWidth + (marginLayoutParams6 != null ? marginLayoutParams6.leftMargin : 0);
        int top = this.coinIcon.getTop();
        ViewGroup.LayoutParams layoutParams7 = tvCoinNumber.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams7 = null;
        boolean z8 = layoutParams7 instanceof ViewGroup.MarginLayoutParams;
        if (z8) {
            marginLayoutParams7 = (ViewGroup.MarginLayoutParams) layoutParams7;
        }
        ViewExtensionsKt.layoutInGravity(tvCoinNumber, i7, top + (marginLayoutParams7 != null ? marginLayoutParams7.topMargin : 0), 8388611);
        // Starts from the icon's right edge and adds the number's full outer width, so the label
        // follows the number's end margin.
        int outerWidth = ViewExtensionsKt.getOuterWidth(this.tvCoinNumber) + measuredWidth;
        final AppCompatTextView tvCoinLabel = this.tvCoinLabel;
        ViewGroup.LayoutParams layoutParams8 = tvCoinLabel.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams8 = null;
        boolean z9 = layoutParams8 instanceof ViewGroup.MarginLayoutParams;
        if (z9) {
            marginLayoutParams8 = (ViewGroup.MarginLayoutParams) layoutParams8;
        }
        int i8 = outerWidth + (marginLayoutParams8 != null ? marginLayoutParams8.leftMargin : 0);
        int top2 = this.tvCoinNumber.getTop();
        int baseline = this.tvCoinNumber.getBaseline();
        int baseline2 = this.tvCoinLabel.getBaseline();
        ExtensionsLayout:
        ViewExtensionsKt.layoutInGravity(tvCoinLabel, i8, (top2 + baseline) - baseline2, 8388611);
        final AppCompatTextView textView = getTvBonus();
        int right = this.tvCoinLabel.getRight();
        int left = this.tvCoinNumber.getLeft();
        // The badge is centred on the span from the number's left to the label's right, and placed
        // just below the number.
        int i9 = ((right + left) / 2) - ViewExtensionsKt.getHalfWidth(textView);
        int bottom = this.tvCoinNumber.getBottom();
        ViewGroup.LayoutParams layoutParams9 = textView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams9 = null;
        if ((layoutParams9 instanceof ViewGroup.MarginLayoutParams)) {
            marginLayoutParams9 = (ViewGroup.MarginLayoutParams) layoutParams9;
        }
        int topMargin = 0;
        if (marginLayoutParams9 != null) {
            topMargin = marginLayoutParams9.topMargin;
        }
        ViewExtensionsKt.layoutInGravity(textView, i9, bottom + topMargin, 8388611);
        AppCompatTextView priceView = this.tvPrice;
        // 8388613 is Gravity.END, so i6 here is a distance from the end edge; the price is also
        // centred vertically in the row.
        ViewExtensionsKt.layoutInGravity(priceView, i6, ((i4 - i2) / 2) - ViewExtensionsKt.getHalfHeight(priceView), 8388613);
    }

    @Override
    public final void bindPrice(CoinSku sku) {
        super.bindPrice(sku);
        // Only the price view's visibility is set here; rebinding the price can hide it again when
        // it turns into a placeholder.
        getTvPrice().setVisibility(isPriceVisible(sku) ? View.VISIBLE : View.GONE);
    }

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
    public final void onMeasure(int i, int i2) {
        // Passes the parent's specs through unchanged, so this view only measures correctly under
        // exact specs such as its fixed 88dp height.
        this.measureChildren(i, i2);
        this.setMeasuredDimension(i, i2);
    }

    @Override
    public void setData(CoinSku sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        super.setData(sku);
        // Must run after super.setData so the placeholder rule decides the final visibility of the
        // price.
        getTvPrice().setVisibility(isPriceVisible(sku) ? View.VISIBLE : View.GONE);
    }
}
