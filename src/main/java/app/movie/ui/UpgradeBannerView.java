/*
 * Shows an upgrade title above a full-width upgrade button on the bg_upgrade background. onMeasure
 * measures both children and sizes the banner from the background's intrinsic size within the
 * parent's specs. onLayout pins the button to the bottom and stacks the title directly above it.
 */
package app.movie.ui;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import com.drama.movie.love.R;
import com.braletor.movie.MainActivity;
import app.ui.view.ViewsKt;

public final class UpgradeBannerView extends ViewGroup {

    public final AppCompatTextView titleView;

    public final AppCompatTextView upgradeButton;

    public UpgradeBannerView(final MainActivity mainActivity) {
        super(mainActivity);

        this.titleView = ViewFactoryKt.createTextView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, UpgradeTextStyle.INSTANCE, 4);
        // The button is 56dp tall, and its style is built with the activity, while the title uses
        // the shared UpgradeTextStyle.
        this.upgradeButton = ViewFactoryKt.createTextView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewsKt.dpToPx(56), new UpgradeButtonStyle(mainActivity), 4);
        this.setBackgroundResource(R.drawable.bg_upgrade);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        AppCompatTextView button = this.upgradeButton;
        ViewGroup.LayoutParams buttonLayoutParams = button.getLayoutParams();
        ViewGroup.MarginLayoutParams titleParams = null;
        ViewGroup.MarginLayoutParams buttonParams = null;
        if (buttonLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            buttonParams = (ViewGroup.MarginLayoutParams) buttonLayoutParams;
        }
        int buttonLeftMargin = 0;

        if (buttonParams != null) {
            buttonLeftMargin = buttonParams.leftMargin;
        }
        int buttonHeight = ViewExtensionsKt.getOuterHeight(button);
        // The button is bottom-aligned: a 200px banner with a 64px outer button height puts the
        // button's top at 136. The button is placed first because the title's position is read
        // from it.
        ViewExtensionsKt.layoutInGravity(button, buttonLeftMargin, (b - t) - buttonHeight, Gravity.START);

        AppCompatTextView title = this.titleView;
        ViewGroup.LayoutParams titleLayoutParams = title.getLayoutParams();
        if ((titleLayoutParams instanceof ViewGroup.MarginLayoutParams)) {
            titleParams = (ViewGroup.MarginLayoutParams) titleLayoutParams;
        }
        int titleLeftMargin = 0;
        if (titleParams != null) {
            titleLeftMargin = titleParams.leftMargin;
        }
        int titleHeight = ViewExtensionsKt.getOuterHeight(title);
        // The title's bottom meets the button's top: with the button at 136 and a 40px outer title
        // height, the title starts at 96.
        ViewExtensionsKt.layoutInGravity(title, titleLeftMargin, button.getTop() - titleHeight, Gravity.START);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureChildWithMargins(this.titleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        this.measureChildWithMargins(this.upgradeButton, widthMeasureSpec, 0, heightMeasureSpec, 0);
        Drawable background = this.getBackground();
        // This relies on the background set in the constructor; if the background is replaced with
        // null, this call throws NullPointerException.
        int intrinsicWidth = background.getIntrinsicWidth();
        int intrinsicHeight = background.getIntrinsicHeight();

        // resolveSize uses the spec size for EXACTLY, the smaller of the intrinsic and spec sizes
        // for AT_MOST, and the intrinsic size for UNSPECIFIED.
        setMeasuredDimension(View.resolveSize(intrinsicWidth, widthMeasureSpec),
                View.resolveSize(intrinsicHeight, heightMeasureSpec));
    }
}
