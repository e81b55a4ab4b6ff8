package app.core;

import androidx.media3.ui.PlayerControlView;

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

    /**
     * The first and third arguments are swapped into the fields: first holds the third argument
     * and third holds the first.
     */
    public ControlViewListener(Object third, Object second, Object first, int kind) {
        this.kind = kind;
        this.first = third;
        this.second = second;
        this.third = first;
    }
}
