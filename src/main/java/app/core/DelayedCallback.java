package app.core;

import androidx.media3.common.util.ListenerSet;

public final class DelayedCallback implements ListenerSet.Event {
    public final Receiver.ReceiverKey callback;
    public final int code;
    public final long delay;

    /**
     * Only the key, code and delay are passed on; the fourth constructor value is discarded.
     */
    @Override
    public void invoke(Object obj) {
        ((Receiver) obj).report(callback, code, delay);
    }

    public DelayedCallback(Receiver.ReceiverKey callback, int code, long delay, long value) {
        this.callback = callback;
        this.code = code;
        this.delay = delay;
    }
}
