/*
 * A saved state that keeps its parent view's state in a public field as well as in AbsSavedState.
 */
package viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** androidx.customview's AbsSavedState, with the parent's state as a field. */
public abstract class NestedSavedState extends AbsSavedState {
    public final Parcelable superState;

    protected NestedSavedState(Parcelable superState) {
        super(superState);
        // Reads the value back only after the super constructor has stored it, so both
        // constructors fill the field the same way.
        this.superState = getSuperState();
    }

    protected NestedSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.superState = getSuperState();
    }
}
