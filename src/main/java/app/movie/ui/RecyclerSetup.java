/*
 * Sets up a RecyclerView as a five-column grid of dismissible cards. The grid's adapter reuses the
 * dismiss callback held by the given paged adapter, so both adapters share one dismiss action.
 */
package app.movie.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerSetup extends Lambda implements Function1 {
    
    public final PagedItemAdapter itemAdapter;
    
    public RecyclerSetup(PagedItemAdapter itemAdapter) {
        super(1);
        this.itemAdapter = itemAdapter;
    }
    
    @Override
    public final Object invoke(Object obj) {
        RecyclerView recyclerView = (RecyclerView) obj;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        // Side padding of 13.5 dp and bottom padding of 10 dp. With clipToPadding off, items
        // scroll into the padding instead of being cut off at its edge.
        recyclerView.setPadding(ViewsKt.dpToPx(13.5d), 0, ViewsKt.dpToPx(13.5d), ViewsKt.dpToPx(10));
        recyclerView.setClipToPadding(false);
        DismissibleCardAdapter adapter = new DismissibleCardAdapter();
        Function0<Unit> callback = itemAdapter.dismissCallback;
        // Fails fast if the paged adapter has no dismiss callback, before the new adapter is
        // attached to the view.
        Intrinsics.checkNotNullParameter(callback, "callback");
        adapter.dismissCallback = callback;
        recyclerView.setAdapter(adapter);
        // The span count of 5 fixes the grid at five columns.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        return Unit.INSTANCE;
    }
}
