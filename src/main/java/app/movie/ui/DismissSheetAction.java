package app.movie.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the given bottom sheet when invoked.
 */
public final class DismissSheetAction extends yd.k_2 implements xd.a_2 {
    public final BottomSheetDialog sheet;

    public DismissSheetAction(BottomSheetDialog dialog) {
        super(0);
        this.sheet = dialog;
    }

    @Override
    public final Object d() {
        this.sheet.dismiss();
        return md.k_2.a;
    }
}
