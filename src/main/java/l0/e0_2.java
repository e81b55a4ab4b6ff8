package l0;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

/** androidx.core's ViewGroupKt under its R8 name: a = getChildren. */
public final class e0_2 {
    public static c0_2 a(ViewGroup group) {
        return ViewGroupKt.getChildren(group)::iterator;
    }
}
