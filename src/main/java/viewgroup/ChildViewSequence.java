package viewgroup;

import android.view.View;

import kotlin.sequences.Sequence;

/** A view group's children as a sequence (ViewTreeHelper.getChildren). */
public interface ChildViewSequence extends Sequence<View> {
}
