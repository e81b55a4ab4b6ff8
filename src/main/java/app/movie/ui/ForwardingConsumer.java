package app.movie.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each value to the wrapped function. Every callbackId behaves the same, so the id does
 * not change the result.
 */
public final class ForwardingConsumer implements OnSuccessListener<Object> {
    public final int callbackId;
    public final Function1 callback;

    public ForwardingConsumer(int i, Function1 function1) {
        this.callbackId = i;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object value) {
        int i = this.callbackId;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                Function1 $tmp0 = function1;
                Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
                $tmp0.invoke(value);
                return;
            case 1:
                Function1 $tmp02 = function1;
                Intrinsics.checkNotNullParameter($tmp02, "$tmp0");
                $tmp02.invoke(value);
                return;
            case 2:
                Function1 $tmp03 = function1;
                Intrinsics.checkNotNullParameter($tmp03, "$tmp0");
                $tmp03.invoke(value);
                return;
            case 3:
                Function1 $tmp04 = function1;
                Intrinsics.checkNotNullParameter($tmp04, "$tmp0");
                $tmp04.invoke(value);
                return;
            default:
                Function1 $tmp05 = function1;
                Intrinsics.checkNotNullParameter($tmp05, "$tmp0");
                $tmp05.invoke(value);
                return;
        }
    }
}
