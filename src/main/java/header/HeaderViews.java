package header;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.d0_2;

import app.ui.view.HeaderViewsKt;

/** A screen's header parts under the names TransactionHistoryView calls (the helpers are in app.ui.view). */
public final class HeaderViews {
    public static AppCompatImageView addIconView(ViewGroup group) {
        return HeaderViewsKt.addBackButton(group);
    }

    public static d0_2 addTitleView(ViewGroup group, int title) {
        return (d0_2) HeaderViewsKt.addTitleView(group, title);
    }

    public static View addDivider(ViewGroup group) {
        return HeaderViewsKt.addDivider(group);
    }
}
