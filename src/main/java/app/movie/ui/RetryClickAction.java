package app.movie.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The retry button's click: shows the host view's state again, with a RetryHostAction built on the same context.
 */
public final class RetryClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final LoadingErrorView host;
    public final Context context;

    public RetryClickAction(LoadingErrorView loadingErrorView, Context context) {
        super(1);
        this.host = loadingErrorView;
        this.context = context;
    }

    @Override
    public final Unit invoke(View it) {
        // The clicked view is only null-checked. The retry goes through the captured context, not
        // the view's.
        Intrinsics.checkNotNullParameter(it, "it");
        // Each click builds a new RetryHostAction, so the check for RetryCallback happens at click
        // time.
        host.showState(new RetryHostAction(context));
        return Unit.INSTANCE;
    }
}
