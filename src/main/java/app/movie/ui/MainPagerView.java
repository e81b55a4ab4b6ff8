package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.view.ViewExtensionsKt;
import com.braletor.movie.RecyclerListLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root of the main screen: a content area filling the space above a bottom tab bar, showing one
 * page per tab.
 */
public final class MainPagerView extends ViewGroup {

    public final FrameLayout contentLayout;

    public final View[] pages;

    public final TabBar tabBar;

    public MainPagerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        // Three slots, one per tab; only the first page is built up front and the others stay null
        // until their tab is picked.
        View[] lastPages = new View[3];
        lastPages[0] = new BannerLayout(context);

        this.pages = lastPages;
        FrameLayout frameLayout = new FrameLayout(context);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        frameLayout.setLayoutParams(marginLayoutParams);
        addView(frameLayout);
        this.contentLayout = frameLayout;

        TabBar tabBar = new TabBar(context);
        addView(tabBar);
        // Pages are created the first time their tab is selected and reused afterwards.
        tabBar.setOnItemSelected(new TabBar.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int index) {
                View savedPage = pages[index];
                View page = savedPage;
                if (savedPage == null) {
                    // Index 0 is the banner page, 1 the list page, and any other index the
                    // recycler list page.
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

                        default: {
                            Context context = getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            page = new RecyclerListLayout(context);
                            break;
                        }
                    }

                    pages[index] = page;
                }

                // Only one page is attached at a time; detached pages stay alive in the array and
                // keep their state.
                contentLayout.removeAllViews();
                contentLayout.addView(page);
            }
        });
        // Selecting tab 0 here attaches the first page before the first layout pass.
        tabBar.setSelectedItem(0);
        this.tabBar = tabBar;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        FrameLayout frameLayout = this.contentLayout;
        ViewExtensionsKt.layoutInGravityStart(frameLayout, 0, 0);
        // The tab bar starts at the content area's bottom edge, so onMeasure must size the content
        // to leave room for it.
        ViewExtensionsKt.layoutInGravityStart(this.tabBar, 0, frameLayout.getBottom());
    }

    @Override
    public final void onMeasure(int i, int i2) {
        TabBar tabBar = this.tabBar;
        this.measureChild(tabBar, i, i2);
        // The tab bar's outer height is passed as used height, so the content area fills only what
        // is left.
        this.measureChildWithMargins(this.contentLayout, i, 0, i2, ViewExtensionsKt.getOuterHeight(tabBar));
        setMeasuredDimension(i, i2);
    }
}
