package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import com.google.firebase.inject.Provider;
import platforminfo.UserAgentSource;

/**
 * Stand-in for Firebase's heartbeat controller (Firebase is not served here): its storage key and
 * the executor its work runs on (the context, consumers and user agent it is built with are not kept).
 */
public final class HeartBeatTracker {
    public final String persistenceKey;
    public final Executor executor;

    public HeartBeatTracker(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers,
            Provider<UserAgentSource> userAgent, Executor executor) {
        this.persistenceKey = persistenceKey;
        this.executor = executor;
    }
}
