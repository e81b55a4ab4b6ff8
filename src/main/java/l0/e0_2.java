package l0;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.sequences.Sequence;

/** androidx.core's ViewGroupKt under its R8 name: a = getChildren. */
public final class e0_2 {
    public static Sequence<View> a(ViewGroup group) {
        return ViewGroupKt.getChildren(group);
    }
}
