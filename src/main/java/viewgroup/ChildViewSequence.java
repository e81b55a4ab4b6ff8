package viewgroup;

import android.view.ViewGroup;

/** The same children sequence under the name the transaction views call. */
public final class ChildViewSequence extends ViewSet {
    ChildViewSequence(ViewGroup group) {
        super(group);
    }
}
