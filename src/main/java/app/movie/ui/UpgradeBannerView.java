package app.movie.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import com.drama.movie.love.R;
import com.braletor.movie.MainActivity;
import app.ui.view.ViewsKt;

/**
 * Banner drawn over its background image, with the upgrade button pinned to the bottom and the
 * title stacked just above it.
 */
public final class UpgradeBannerView extends ViewGroup {

    public final AppCompatTextView titleView;

    public final AppCompatTextView upgradeButton;

    public UpgradeBannerView(final MainActivity mainActivity) {
        super(mainActivity);

        this.titleView = ViewFactoryKt.createTextView(this, -1, -2, UpgradeTextStyle.INSTANCE, 4);
        // The button spans the full width and is 56dp high; its style receives the activity so it
        // can act on a click.
        this.upgradeButton = ViewFactoryKt.createTextView(this, -1, ViewsKt.dpToPx(56), new UpgradeButtonStyle(mainActivity), 4);
        this.setBackgroundResource(R.drawable.bg_upgrade);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        AppCompatTextView button = this.upgradeButton;
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        ViewGroup.MarginLayoutParams buttonParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            buttonParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        int leftMargin = 0;

        if (buttonParams != null) {
            leftMargin = buttonParams.leftMargin;
        }
        int outerHeight = ViewExtensionsKt.getOuterHeight(button);
        // The button is laid out first because the title is positioned from the button's top edge.
        ViewExtensionsKt.layoutInGravity(button, leftMargin, (i4 - i2) - outerHeight, 8388611);

        AppCompatTextView title = this.titleView;
        ViewGroup.LayoutParams layoutParams1 = title.getLayoutParams();
        if ((layoutParams1 instanceof ViewGroup.MarginLayoutParams)) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams1;
        }
        int leftMargin2 = 0;
        if (marginLayoutParams != null) {
            leftMargin2 = marginLayoutParams.leftMargin;
        }
        int outerHeight2 = ViewExtensionsKt.getOuterHeight(title);
        // The title's bottom margin ends exactly at the button's top.
        ViewExtensionsKt.layoutInGravity(title, leftMargin2, button.getTop() - outerHeight2, 8388611);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        this.measureChildWithMargins(this.titleView, i, 0, i2, 0);
        this.measureChildWithMargins(this.upgradeButton, i, 0, i2, 0);
        Drawable background = this.getBackground();
        // The banner takes its size from the background drawable, limited by the parent's specs; a
        // background with no intrinsic size (-1) leaves the result up to resolveSize.
        int intrinsicWidth = background.getIntrinsicWidth();
        int intrinsicHeight = background.getIntrinsicHeight();

        setMeasuredDimension(View.resolveSize(intrinsicWidth, i),
                View.resolveSize(intrinsicHeight, i2));
    }
}
