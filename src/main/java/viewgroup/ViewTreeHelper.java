package viewgroup;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

/** androidx.core's ViewGroup.children under the name the transaction views call. */
public final class ViewTreeHelper {
    public static ChildViewSequence getChildren(ViewGroup group) {
        return ViewGroupKt.getChildren(group)::iterator;
    }
}
