/*
 * Forwards a retry to the context it holds when that context itself implements RetryCallback, and
 * does nothing otherwise.
 */
package app.movie.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryHostAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;

    public RetryHostAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        RetryCallback retryCallback;
        // Only the context object itself is checked; a wrapper around a RetryCallback does not
        // match.
        if (this.context instanceof RetryCallback) {
            retryCallback = (RetryCallback) this.context;
        } else {
            retryCallback = null;
        }
        if (retryCallback != null) {
            retryCallback.onRetry();
        }
        return Unit.INSTANCE;
    }
}
