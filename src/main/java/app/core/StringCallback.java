/*
 * Listener event that ignores the event time and name it is built with and keeps only kind; invoke
 * behaves the same for kind 0 and every other kind, null-checking the receiver.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;

public final class StringCallback implements ListenerSet.Event {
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

    public StringCallback(Receiver.EventTime key, String name, int kind) {
        this.kind = kind;
    }
}
