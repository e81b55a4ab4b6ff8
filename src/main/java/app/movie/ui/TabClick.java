/*
 * Click handler for one tab that asks the tab bar to select that tab's index.
 */
package app.movie.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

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
        Intrinsics.checkNotNullParameter(it, "it");
        // Clicking the tab that is already selected does nothing, so the listener is not notified
        // again.
        if (index != tabBar.selectedIndex) {
            tabBar.setSelectedItem(index);
        }
        return Unit.INSTANCE;
    }
}
