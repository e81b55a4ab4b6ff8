/*
 * Listener event that ignores all three constructor arguments and, when invoked, only casts and
 * null-checks the receiver it is given.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;

public final class FlagOnlyCallback implements ListenerSet.Event {
    @Override
    public void invoke(Object obj) {
        // the listener is only null-checked here
        ((Receiver) obj).getClass();
    }

    public FlagOnlyCallback(Receiver.EventTime key, boolean size, int flags) {
    }
}
