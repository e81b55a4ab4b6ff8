/*
 * Listener event that keeps three arbitrary objects and a kind selector. invoke branches on kind,
 * yet each branch only null-checks the receiver, so the stored objects are not passed to it.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;

public final class ControlViewListener implements ListenerSet.Event {
    public final int kind;
    public final Object first, second, third;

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

    public ControlViewListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
