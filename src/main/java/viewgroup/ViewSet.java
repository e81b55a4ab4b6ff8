package viewgroup;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewGroupKt;
import java.util.Iterator;
import kotlin.sequences.Sequence;

/** A view group's children (ViewGroupKt.getChildren). */
public class ViewSet implements Sequence<View> {
    private final ViewGroup group;

    ViewSet(ViewGroup group) {
        this.group = group;
    }

    @Override
    public Iterator<View> iterator() {
        return ViewGroupKt.getChildren(group).iterator();
    }
}
