package app.movie.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that shows the host view's state for a RetryHostAction built on the same context.
 */
public final class ContextClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final LoadingErrorView host;
    public final Context context;

    public ContextClickAction(LoadingErrorView loadingErrorView, Context context) {
        super(1);
        this.host = loadingErrorView;
        this.context = context;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RetryHostAction action = new RetryHostAction(context);
        // Read but not used; the call below passes only the action.
        int defaultState = LoadingErrorView.DEFAULT_STATE;
        host.showState(action);
        return Unit.INSTANCE;
    }
}
