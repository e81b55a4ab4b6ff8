/*
 * Handles a failed token fetch for a persistent connection, and acts only when the failure belongs
 * to the latest attempt. A stale attempt is just logged; the latest one marks the connection
 * disconnected, logs the error and calls reconnect.
 */
package app.core;

import app.connection.PersistentConnectionImpl;
import com.google.android.gms.tasks.OnFailureListener;
import androidx.media3.common.util.ListenerSet;

public final class TokenFetchFailure implements ListenerSet.Event, OnFailureListener {
    public final Object owner;
    public final long attempt;

    @Override
    public void invoke(Object obj) {
        // the listener is only null-checked here
        ((Receiver) obj).getClass();
    }

    @Override
    public void onFailure(Exception exception) {
        PersistentConnectionImpl source = (PersistentConnectionImpl) owner;
        if (attempt != source.latestAttempt) {
            source.logger.log(null, "Ignoring getToken error, because this was not the latest attempt.");
            return;
        }
        // The state is set to disconnected before reconnect is called, so reconnect runs with the
        // connection already marked disconnected.
        source.state = PersistentConnectionImpl.ConnectionState.Disconnected;
        source.logger.log(null, "Error fetching token: " + exception);
        source.reconnect();
    }

    public TokenFetchFailure(long attempt, Object owner) {
        this.owner = owner;
        this.attempt = attempt;
    }
}
