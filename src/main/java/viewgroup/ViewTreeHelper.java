package viewgroup;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

/** androidx.core's ViewGroup.children under the names the transaction and coin pack views call. */
public final class ViewTreeHelper {
    public static ChildViewSequence getChildren(ViewGroup group) {
        return ViewGroupKt.getChildren(group)::iterator;
    }

    public static ViewSet getViewSet(ViewGroup group) {
        return ViewGroupKt.getChildren(group)::iterator;
    }
}
