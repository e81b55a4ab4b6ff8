/*
 * Function applied to a RecyclerView to add 16 dp of top padding; one shared instance serves all
 * callers.
 */
package app.movie.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerPaddingInit extends Lambda implements Function1 {
    public static final RecyclerPaddingInit INSTANCE = new RecyclerPaddingInit();

    @Override
    public final Object invoke(Object receiver) {
        RecyclerView recyclerView = (RecyclerView) receiver;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        recyclerView.setPadding(0, ViewsKt.dpToPx(16), 0, 0);
        // With clipping off, items scroll into the padding area instead of being cut off at its
        // edge.
        recyclerView.setClipToPadding(false);
        return Unit.INSTANCE;
    }

    public RecyclerPaddingInit() {
        super(1);
    }
}
