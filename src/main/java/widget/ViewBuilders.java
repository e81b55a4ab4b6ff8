package widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.view.HeaderViewsKt;

/**
 * A screen's header parts under the names PolicyPagerView calls (the helpers are in app.ui.view):
 * the close button is the back button, and the "title" under the tabs is the divider that parts
 * them from the pages, as in MyListLayout.
 */
public final class ViewBuilders {
    public static AppCompatImageView createCloseButton(ViewGroup group) {
        return HeaderViewsKt.addBackButton(group);
    }

    public static View createTitleView(ViewGroup group) {
        return HeaderViewsKt.addDivider(group);
    }
}
