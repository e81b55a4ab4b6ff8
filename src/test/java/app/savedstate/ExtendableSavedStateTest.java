/*
 * Writes an ExtendableSavedState holding one extra Bundle into a Parcel, reads it back and checks
 * that the extra states map survives.
 */
package app.savedstate;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void extraStatesAreRestoredFromAParcel() {
        // EMPTY_STATE serves as the super state, so only the extra map carries data.
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle sheet = new Bundle();
        sheet.putBoolean("expanded", true);
        state.states.put("expandableWidgetHelper", sheet);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        // Writing leaves the position at the end; it must return to 0 or the read finds nothing.
        parcel.setDataPosition(0);
        // The typed readParcelable overload takes the class loader for the nested Bundle and the
        // expected class.
        ExtendableSavedState restored = parcel.readParcelable(getClass().getClassLoader(), ExtendableSavedState.class);
        // The parcel goes back to the pool only after the read has finished.
        parcel.recycle();

        assertTrue(restored.states.get("expandableWidgetHelper").getBoolean("expanded"));
    }
}
