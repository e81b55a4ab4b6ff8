/*
 * Wraps a BottomSheetDialog in a no-argument Kotlin function that dismisses it when called, so it
 * can be handed out as a dismiss callback, as WatchClickHandler does for its TopUpCard.
 */
package app.movie.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissSheetAction extends Lambda implements Function0 {
    public final BottomSheetDialog sheet;

    public DismissSheetAction(BottomSheetDialog dialog) {
        super(0);
        this.sheet = dialog;
    }

    @Override
    public final Object invoke() {
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }
}
