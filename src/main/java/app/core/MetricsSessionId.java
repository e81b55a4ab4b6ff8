/*
 * Wraps an optional holder for a platform log session id, a type available only from API 31. Below
 * API 31 the no-argument constructor gives a null holder; from API 31 a log session id is wrapped
 * in a new holder. The static block runs one of these paths when the class loads.
 */
package app.core;

import android.media.metrics.LogSessionId;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

/** Metrics session id. */
public final class MetricsSessionId {

    static {
        if (Util.SDK_INT < 31) new MetricsSessionId();
        else {
            int unused = SessionIdHolder.NO_SESSION;
        }
    }

    public static final class SessionIdHolder {
        public static final int NO_SESSION;

        static {
            {
                NO_SESSION = 0;
                LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
            }
        }

        public final LogSessionId sessionId;

        /**
         * Creates an instance.
         *
         * @param sessionId The {@link LogSessionId}.
         */
        public SessionIdHolder(LogSessionId sessionId) {
            this.sessionId = sessionId;
        }
    }

    /** The {@link SessionIdHolder} instance, or null when created below API 31. */
    public final SessionIdHolder holder;

    public MetricsSessionId(SessionIdHolder sessionIdHolder) {
        holder = sessionIdHolder;
    }

    public MetricsSessionId() {
        this((SessionIdHolder) null);
        // checkState throws IllegalStateException if this constructor runs on API 31 or higher, so
        // it is meant only for older devices.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    public MetricsSessionId(LogSessionId logSessionId) {
        this(new SessionIdHolder(logSessionId));
    }
}
