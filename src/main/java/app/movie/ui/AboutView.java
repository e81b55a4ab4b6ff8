package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drama.movie.love.R;

import java.util.Iterator;

import app.ui.view.ClickListenerWrapper;
import app.ui.view.HeaderViewsKt;
import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewClickUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

/**
 * About screen laid out by hand: a top bar with menu and title, a divider, then logo, app name and
 * version stacked and centered, and a full-size click area below them.
 */
public final class AboutView extends ViewGroup {
    public final AppCompatTextView aboutUsButton;
    public final AppCompatTextView appNameText;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView menuButton;
    public final AppCompatTextView versionText;
    public final View divider;
    public final View clickArea;
    public boolean clicked;

    public AboutView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.menuButton = HeaderViewsKt.addBackButton(this);
        this.aboutUsButton = HeaderViewsKt.addTitleView(this, R.string.about_us);
        this.divider = HeaderViewsKt.addDivider(this);
        // Tapping the logo sets the clicked flag on this view.
        final class LogoInit extends Lambda implements Function1 {
            LogoInit() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                ImageView imageView = (ImageView) obj;
                Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
                imageView.setImageResource(R.drawable.ic_about_logo);
                ViewClickUtils.setClickHandler(imageView, new AboutClickInit(AboutView.this));
                return Unit.INSTANCE;
            }
        }
        this.logoImage = ViewFactoryKt.createImageView(this, 0, 0, new LogoInit(), 7);
        this.appNameText = ViewFactoryKt.createTextView(this, 0, 0, AboutAppNameInit.instance, 7);
        this.versionText = ViewFactoryKt.createTextView(this, 0, 0, AboutVersionInit.instance, 7);
        // The click area starts 8dp below the version text and gets its click action with the
        // construction context.
        final class ClickAreaInit extends Lambda implements Function1 {
            ClickAreaInit() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "$this$view");
                ViewMarginUtils.setMargins(view, 0, ViewsKt.dpToPx(8), 0, 0, 13);
                DebugClickListener action = new DebugClickListener(AboutView.this, context);
                view.setOnClickListener(new ClickListenerWrapper(action));
                return Unit.INSTANCE;
            }
        }
        this.clickArea = ViewFactoryKt.createView(this, -1, -1, new ClickAreaInit());
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Height left over after the stacked children goes partly above the logo: (height -
        // children) / 3.5. For 1000px tall with 650px of children, the logo gets about 100px of
        // top padding.
        int measuredHeight = bottom - top;
        AppCompatImageView menuButton = this.menuButton;
        AppCompatTextView aboutUsButton = this.aboutUsButton;
        AppCompatImageView logoImage = this.logoImage;
        AppCompatTextView appNameText = this.appNameText;
        AppCompatTextView versionText = this.versionText;
        Iterator it = ArraysKt.asList(new View[]{menuButton, aboutUsButton, logoImage, appNameText, versionText}).iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ViewExtensionsKt.getOuterHeight((View) it.next());
        }
        // Setting padding here changes the logo's outer height after measuring, so the stack below
        // shifts by that amount.
        ViewMarginUtils.setMargins(logoImage, 0, MathKt.roundToInt((measuredHeight - i + ((ViewGroup.MarginLayoutParams) logoImage.getLayoutParams()).topMargin) / 3.5f), 0, 0, 13);
        AppCompatImageView appCompatImageView = menuButton;
        ViewGroup.LayoutParams layoutParams = appCompatImageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        int i2 = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
        ViewGroup.LayoutParams layoutParams2 = appCompatImageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
        // 8388611 is Gravity.START and 1 is CENTER_HORIZONTAL; the menu keeps its own left and top
        // margins.
        ViewExtensionsKt.layoutInGravity(appCompatImageView, i2, marginLayoutParams2 != null ? marginLayoutParams2.topMargin : 0, 8388611);
        ViewExtensionsKt.layoutInGravity(aboutUsButton, 0, 0, 1);
        // The divider sits directly under the title button, at its bottom edge.
        ViewExtensionsKt.layoutInGravityStart(this.divider, 0, aboutUsButton.getBottom());
        int bottom2 = aboutUsButton.getBottom();
        ViewGroup.LayoutParams layoutParams3 = logoImage.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
        // Each of the following views is placed below the previous one's bottom plus its own top
        // margin, so this order must stay as written.
        ViewExtensionsKt.layoutInGravity(logoImage, 0, bottom2 + (marginLayoutParams3 != null ? marginLayoutParams3.topMargin : 0), 1);
        int bottom3 = logoImage.getBottom();
        ViewGroup.LayoutParams layoutParams4 = appNameText.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
        ViewExtensionsKt.layoutInGravity(appNameText, 0, bottom3 + (marginLayoutParams4 != null ? marginLayoutParams4.topMargin : 0), 1);
        int bottom4 = appNameText.getBottom();
        ViewGroup.LayoutParams layoutParams5 = versionText.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams5 = layoutParams5 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams5 : null;
        ViewExtensionsKt.layoutInGravity(versionText, 0, bottom4 + (marginLayoutParams5 != null ? marginLayoutParams5.topMargin : 0), 1);
        // The click area comes last because its top depends on where the version text ended up.
        View view = this.clickArea;
        int bottom5 = versionText.getBottom();
        ViewGroup.LayoutParams layoutParams6 = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams6 = layoutParams6 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams6 : null;
        ViewExtensionsKt.layoutInGravity(view, 0, bottom5 + (marginLayoutParams6 != null ? marginLayoutParams6.topMargin : 0), 8388611);
    }
}
