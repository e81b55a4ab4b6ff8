/*
 * Listener event that stores a kind but ignores the event time; whatever the kind, invoke only
 * null-checks the receiver, so kind 0 and other values behave alike.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;

public final class KindCallback implements ListenerSet.Event {
    public final int kind;

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                // the listener is only null-checked here
                ((Receiver) obj).getClass();
                break;
            default:
                ((Receiver) obj).getClass();
        }
    }

    public KindCallback(Receiver.EventTime key, int kind) {
        this.kind = kind;
    }
}
