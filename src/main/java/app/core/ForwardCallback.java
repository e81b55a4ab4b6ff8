/*
 * Listener event that forwards the stored item to the receiver's onItem for any kind other than 0,
 * while kind 0 only null-checks the receiver. The event time passed to the constructor is not
 * kept.
 */
package app.core;

import app.callback.Item;
import androidx.media3.common.util.ListenerSet;

public final class ForwardCallback implements ListenerSet.Event {
    public final int kind;
    public final Item item;

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                // the listener is only null-checked here
                ((Receiver) obj).getClass();
                break;
            default:
                ((Receiver) obj).onItem(item);
        }
    }

    public ForwardCallback(int kind, Item item, Receiver.EventTime eventTime) {
        this.kind = kind;
        this.item = item;
    }
}
