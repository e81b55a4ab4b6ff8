package viewgroup;

import android.view.ViewGroup;

/** A view group's children as a sequence (androidx.core's ViewGroupKt.getChildren) under the names the views call. */
public final class ViewTreeHelper {
    public static ViewSet getViewSet(ViewGroup group) {
        return new ViewSet(group);
    }

    public static ChildViewSequence getChildren(ViewGroup group) {
        return new ChildViewSequence(group);
    }
}
