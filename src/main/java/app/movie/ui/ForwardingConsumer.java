/*
 * Adapts a Kotlin one-argument function into an OnSuccessListener, so a task's success value is
 * passed straight to it. callbackId selects a switch branch, but every branch, including the
 * default for ids outside 0 to 3, makes the same non-null check on the callback and passes the
 * value on unchanged.
 */
package app.movie.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingConsumer implements OnSuccessListener<Object> {
    public final int callbackId;
    public final Function1 callback;

    public ForwardingConsumer(int callbackId, Function1 callback) {
        this.callbackId = callbackId;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.callbackId) {
            case 0:
                // Fails if the callback is null, before the value reaches it.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(value);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(value);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(value);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(value);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(value);
                return;
        }
    }
}
