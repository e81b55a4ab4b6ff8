package l0;

import android.view.View;

import kotlin.sequences.Sequence;

/** A view group's children as a sequence (what e0_2.a gives). */
public interface c0_2 extends Sequence<View> {
}
