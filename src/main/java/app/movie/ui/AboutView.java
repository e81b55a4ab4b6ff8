/*
 * Builds and lays out the About screen by hand. A back button, a centered title and a divider sit
 * at the top, then a logo, the app name and the version are stacked in the middle, with a tappable
 * area below them. The constructor adds each child through factory helpers and init lambdas that
 * set margins, content and click handlers. onMeasure measures the children against the parent's
 * specs. onLayout places the children from top to bottom, each top taken from the bottom of the
 * view above plus its own top margin. Tapping the logo sets clicked, and taps on the lower area go
 * to a DebugClickListener built with this view and the context.
 */
package app.movie.ui;

import android.content.Context;
import android.view.Gravity;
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

public final class AboutView extends ViewGroup {
    public final AppCompatTextView aboutUsButton;
    public final AppCompatTextView appNameText;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView menuButton;
    public final AppCompatTextView versionText;
    public final View divider;
    /**
     * Created MATCH_PARENT in both directions and placed just under the version text, so it covers
     * the space below the stack.
     */
    public final View clickArea;
    /**
     * Set to true by AboutLogoClickAction when the logo is tapped; this class does not reset it.
     */
    public boolean clicked;

    public AboutView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The fields keep references to the children so onLayout can place each one explicitly;
        // header children are added before the content stack.
        this.menuButton = HeaderViewsKt.addBackButton(this);
        this.aboutUsButton = HeaderViewsKt.addTitleView(this, R.string.about_us);
        this.divider = HeaderViewsKt.addDivider(this);
        final class LogoInit extends Lambda implements Function1 {
            LogoInit() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                ImageView imageView = (ImageView) obj;
                Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
                imageView.setImageResource(R.drawable.ic_about_logo);
                // The click action holds a reference back to this view so a tap can flip clicked.
                ViewClickUtils.setClickHandler(imageView, new AboutLogoClickAction(AboutView.this));
                return Unit.INSTANCE;
            }
        }
        this.logoImage = ViewFactoryKt.createImageView(this, 0, 0, new LogoInit(), 7);
        this.appNameText = ViewFactoryKt.createTextView(this, 0, 0, AboutAppNameInit.instance, 7);
        this.versionText = ViewFactoryKt.createTextView(this, 0, 0, AboutVersionInit.instance, 7);
        final class ClickAreaInit extends Lambda implements Function1 {
            ClickAreaInit() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "$this$view");
                ViewMarginUtils.setMargins(view, 0, ViewsKt.dpToPx(8), 0, 0, 13);
                // The listener receives both this view and the constructor's context, and
                // ClickListenerWrapper wraps it before it is attached.
                view.setOnClickListener(new ClickListenerWrapper(new DebugClickListener(AboutView.this, context)));
                return Unit.INSTANCE;
            }
        }
        this.clickArea = ViewFactoryKt.createView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new ClickAreaInit());
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured against the same specs the parent got.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Height left over after the stacked children goes partly above the logo: (height -
        // children) / 3.5. For 1000px tall with 650px of children, the logo gets about 100px of
        // top margin.
        int measuredHeight = bottom - top;
        // Sums the outer heights of the five stacked views; the divider and the click area are not
        // counted. The logo's top margin from an earlier layout pass is part of that sum, which is
        // why the margin is added back before the division below.
        Iterator<View> it = ArraysKt.asList(new View[]{menuButton, aboutUsButton, logoImage, appNameText, versionText}).iterator();
        int childrenHeight = 0;
        while (it.hasNext()) {
            childrenHeight += ViewExtensionsKt.getOuterHeight(it.next());
        }
        // Setting the margin here changes the logo's outer height after measuring, so the stack
        // below shifts by that amount.
        ViewMarginUtils.setMargins(logoImage, 0, MathKt.roundToInt((measuredHeight - childrenHeight + ((ViewGroup.MarginLayoutParams) logoImage.getLayoutParams()).topMargin) / 3.5f), 0, 0, 13);
        // Margins are read only when the layout params are MarginLayoutParams, otherwise 0 is
        // used; each child below follows the same pattern.
        ViewGroup.LayoutParams menuParams = menuButton.getLayoutParams();
        ViewGroup.MarginLayoutParams menuMargins = menuParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) menuParams : null;
        int menuLeft = menuMargins != null ? menuMargins.leftMargin : 0;
        ViewGroup.LayoutParams menuTopParams = menuButton.getLayoutParams();
        ViewGroup.MarginLayoutParams menuTopMargins = menuTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) menuTopParams : null;
        // The menu keeps its own left and top margins.
        ViewExtensionsKt.layoutInGravity(menuButton, menuLeft, menuTopMargins != null ? menuTopMargins.topMargin : 0, Gravity.START);
        ViewExtensionsKt.layoutInGravity(aboutUsButton, 0, 0, Gravity.CENTER_HORIZONTAL);
        // The divider's top is the title's bottom, so the title has to be laid out before it.
        ViewExtensionsKt.layoutInGravityStart(this.divider, 0, aboutUsButton.getBottom());
        int titleBottom = aboutUsButton.getBottom();
        ViewGroup.LayoutParams logoParams = logoImage.getLayoutParams();
        ViewGroup.MarginLayoutParams logoMargins = logoParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) logoParams : null;
        // The logo, app name, version and click area each start at the previous view's bottom plus
        // their own top margin. Reordering these calls would read stale bottoms.
        ViewExtensionsKt.layoutInGravity(logoImage, 0, titleBottom + (logoMargins != null ? logoMargins.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        int logoBottom = logoImage.getBottom();
        ViewGroup.LayoutParams appNameParams = appNameText.getLayoutParams();
        ViewGroup.MarginLayoutParams appNameMargins = appNameParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) appNameParams : null;
        ViewExtensionsKt.layoutInGravity(appNameText, 0, logoBottom + (appNameMargins != null ? appNameMargins.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        int appNameBottom = appNameText.getBottom();
        ViewGroup.LayoutParams versionParams = versionText.getLayoutParams();
        ViewGroup.MarginLayoutParams versionMargins = versionParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) versionParams : null;
        ViewExtensionsKt.layoutInGravity(versionText, 0, appNameBottom + (versionMargins != null ? versionMargins.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        int versionBottom = versionText.getBottom();
        ViewGroup.LayoutParams clickAreaParams = clickArea.getLayoutParams();
        ViewGroup.MarginLayoutParams clickAreaMargins = clickAreaParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) clickAreaParams : null;
        // The click area's top is the version bottom plus the 8dp margin set in ClickAreaInit.
        ViewExtensionsKt.layoutInGravity(clickArea, 0, versionBottom + (clickAreaMargins != null ? clickAreaMargins.topMargin : 0), Gravity.START);
    }
}
