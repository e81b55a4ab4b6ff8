package app.movie.ui;

import android.view.View;

import yd.Intrinsics;
import yd.Lambda;
import xd.Function1;
import md.Unit;

/**
 * Click on one tab; clicking the tab already selected does nothing, so the listener is not called
 * again.
 */
public final class TabClick extends Lambda implements Function1 {
    public final int index;
    public final TabBar tabBar;
    
    public TabClick(int index, TabBar tabBar) {
        super(1);
        this.index = index;
        this.tabBar = tabBar;
    }
    
    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.f(it, "it");
        if (index != tabBar.selectedIndex) {
            tabBar.setSelectedItem(index);
        }
        return Unit.INSTANCE;
    }
}
