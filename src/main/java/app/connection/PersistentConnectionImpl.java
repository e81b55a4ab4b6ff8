package app.connection;

import android.util.Log;

/** The database connection's token handling (firebase-database's PersistentConnectionImpl). */
public class PersistentConnectionImpl {

    public enum ConnectionState { Disconnected }

    /** The id of the latest token attempt; only its outcome may change the state. */
    public long latestAttempt;
    /**
     * Null until first assigned; the enum's only value is Disconnected.
     */
    public ConnectionState state;
    public final Logger logger = new Logger();

    /** Starts a new token attempt, so outcomes of the earlier ones are ignored. */
    public void reconnect() {
        // An outcome must carry the id its attempt started with; after this increment no earlier
        // id matches.
        latestAttempt++;
    }

    public static final class Logger {
        /**
         * cause is ignored; only the message is logged, at debug level.
         */
        public void log(Object cause, String message) {
            Log.d("Connection", message);
        }
    }
}
