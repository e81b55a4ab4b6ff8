package app.movie.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewGroupKt;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.view.HeaderViewsKt;
import app.ui.view.ViewExtensionsKt;
import com.drama.movie.love.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import policy.PolicyTabStrategy;
import sequences.FilteringSequence;

/**
 * Two legal web pages in a pager. Tabs sit at the top, with a close button and a divider, and
 * swiping is off so only tabs switch pages.
 */
public final class PolicyPagerView extends ViewGroup {
    public final AppCompatImageView closeButton;
    public final ViewPager2 pager;
    public final View dividerView;
    public final TabLayout tabs;

    public PolicyPagerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewPager2 viewPager = new ViewPager2(getContext());
        viewPager.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The pages' address: the system property policy.pages lets a run point it at this machine.
        String pages = System.getProperty("policy.pages", "https://pages.example/legal");
        viewPager.setAdapter(new WebPageAdapter(CollectionsKt.listOf(new String[]{pages + "/privacy.html", pages + "/terms.html"})));
        // Swipes are disabled, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false);
        addView(viewPager);
        this.pager = viewPager;
        TabLayout tabLayout = new TabLayout(context);
        tabLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabLayout.setBackgroundColor(0);
        addView(tabLayout);
        // Fixed tabs, centred.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        int themeColor = ViewExtensionsKt.getThemeColor(tabLayout, R.color.text_1);
        tabLayout.setTabTextColors(themeColor, -1);
        // Links the tabs to the pager; PolicyTabStrategy supplies the tab labels.
        new TabLayoutMediator(tabLayout, viewPager, new PolicyTabStrategy()).attach();
        this.tabs = tabLayout;
        this.closeButton = HeaderViewsKt.addBackButton(this);
        this.dividerView = HeaderViewsKt.addDivider(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child except the pager is measured first; the pager gets the height left below tabs and divider.
        final class IsNotPager extends Lambda implements Function1 {
            IsNotPager() {
                super(1);
            }

            @Override
            public final Object invoke(Object child) {
                View view = (View) child;
                Intrinsics.checkNotNullParameter(view, "it");
                return !Intrinsics.areEqual(view, PolicyPagerView.this.pager);
            }
        }
        Sequence<View> children = ViewGroupKt.getChildren(this);
        FilteringSequence filtered = new FilteringSequence<>(children, new IsNotPager());
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            measureChildWithMargins((View) iterator.next(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int outerHeight = ViewExtensionsKt.getOuterHeight(this.tabs);
        // The pager gets the parent height minus the outer heights of the tabs and the divider.
        measureChildWithMargins(this.pager, widthMeasureSpec, 0, heightMeasureSpec, ViewExtensionsKt.getOuterHeight(this.dividerView) + outerHeight);
        // The raw measure specs are passed straight through as the size, so the parent must give
        // exact sizes.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Tabs are centered horizontally at the top.
        ViewExtensionsKt.layoutInGravity(this.tabs, 0, 0, Gravity.CENTER_HORIZONTAL);
        ViewGroup.LayoutParams layoutParams = this.closeButton.getLayoutParams();
        int leftMargin = 0;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            leftMargin = marginLayoutParams.leftMargin;
        }
        // The close button sits at the start edge, offset by its left margin, level with the tabs.
        ViewExtensionsKt.layoutInGravity(this.closeButton, leftMargin, 0, Gravity.START);
        ViewExtensionsKt.layoutInGravityStart(this.dividerView, 0, this.tabs.getBottom());
        // The divider goes under the tabs and the pager under the divider, so the tabs must be laid
        // out first.
        ViewExtensionsKt.layoutInGravityStart(this.pager, 0, this.dividerView.getBottom());
    }
}
