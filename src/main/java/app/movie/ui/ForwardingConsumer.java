package app.movie.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each value to the wrapped function. Every callbackId behaves the same, so the id does
 * not change the result.
 */
public final class ForwardingConsumer implements b8.f_2 {
    public final int callbackId;
    public final xd.l_2 callback;

    public ForwardingConsumer(int i, xd.l_2 function1) {
        this.callbackId = i;
        this.callback = function1;
    }

    public ForwardingConsumer(int i, kotlin.jvm.functions.Function1 function1) {
        this(i, (xd.l_2) function1::invoke);
    }

    @Override
    public final void b(Object value) {
        int i = this.callbackId;
        xd.l_2 function1 = this.callback;
        switch (i) {
            case 0:
                xd.l_2 $tmp0 = function1;
                Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
                $tmp0.b(value);
                return;
            case 1:
                xd.l_2 $tmp02 = function1;
                Intrinsics.checkNotNullParameter($tmp02, "$tmp0");
                $tmp02.b(value);
                return;
            case 2:
                xd.l_2 $tmp03 = function1;
                Intrinsics.checkNotNullParameter($tmp03, "$tmp0");
                $tmp03.b(value);
                return;
            case 3:
                xd.l_2 $tmp04 = function1;
                Intrinsics.checkNotNullParameter($tmp04, "$tmp0");
                $tmp04.b(value);
                return;
            default:
                xd.l_2 $tmp05 = function1;
                Intrinsics.checkNotNullParameter($tmp05, "$tmp0");
                $tmp05.b(value);
                return;
        }
    }
}
