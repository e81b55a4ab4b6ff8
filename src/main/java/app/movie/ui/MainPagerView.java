/*
 * Hosts three tab pages above a TabBar. The content frame gets the height left once the tab bar is
 * measured, and the tab bar is laid out directly under it. Selecting a tab builds that tab's page
 * on first use, caches it in pages, and swaps it into the content frame as its only child.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.view.ViewExtensionsKt;
import com.braletor.movie.RecyclerListLayout;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerView extends ViewGroup {

    public final FrameLayout contentLayout;

    /**
     * There is one slot per tab, indices 0 to 2; a tab index of 3 or more throws
     * ArrayIndexOutOfBoundsException in the listener.
     */
    public final View[] pages;

    public final TabBar tabBar;

    public MainPagerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        // pages and contentLayout are assigned before the listener is registered because the
        // listener reads both.
        this.pages = new View[3];
        // Slot 0 is filled up front, so selecting tab 0 reuses this BannerLayout instead of
        // building one in the switch.
        this.pages[0] = new BannerLayout(context);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(frameLayout);
        this.contentLayout = frameLayout;

        TabBar tabBar = new TabBar(context);
        addView(tabBar);
        // Pages are created the first time their tab is selected and reused afterwards.
        tabBar.setOnItemSelected(new TabBar.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int index) {
                View page = pages[index];
                if (page == null) {
                    switch (index) {
                        case 0: {
                            Context context = getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            page = new BannerLayout(context);
                            break;
                        }

                        case 1: {
                            Context context = getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            page = new MyListLayout(context);
                            break;
                        }

                        // Index 2, the only other index inside the array, lands here.
                        default: {
                            Context context = getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            page = new RecyclerListLayout(context);
                            break;
                        }
                    }

                    pages[index] = page;
                }

                // Clearing first detaches the previous page, so a cached page can be added again
                // later without still having a parent.
                contentLayout.removeAllViews();
                contentLayout.addView(page);
            }
        });
        // The first selection is made only after the listener is set, so that it can reach the
        // listener.
        tabBar.setSelectedItem(0);
        this.tabBar = tabBar;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewExtensionsKt.layoutInGravityStart(this.contentLayout, 0, 0);
        ViewExtensionsKt.layoutInGravityStart(this.tabBar, 0, this.contentLayout.getBottom());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureChild(this.tabBar, widthMeasureSpec, heightMeasureSpec);
        // The tab bar is measured first so that its outer height can be passed as height already
        // used, leaving the rest for the content frame.
        this.measureChildWithMargins(this.contentLayout, widthMeasureSpec, 0, heightMeasureSpec, ViewExtensionsKt.getOuterHeight(this.tabBar));
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
