package builders;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.HeaderViewsKt;

/** A screen's header parts under the names AboutView calls (the helpers are in app.ui.view). */
public final class ViewBuilders {
    public static AppCompatImageView menuIcon(ViewGroup group) {
        return HeaderViewsKt.addBackButton(group);
    }

    public static AppCompatTextView textView(ViewGroup group, int title) {
        return HeaderViewsKt.addTitleView(group, title);
    }

    public static View divider(ViewGroup group) {
        return HeaderViewsKt.addDivider(group);
    }
}
