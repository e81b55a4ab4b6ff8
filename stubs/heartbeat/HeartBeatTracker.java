package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import inject.Provider;
import platforminfo.UserAgentSource;

/**
 * Stand-in for Firebase's heartbeat controller (Firebase is not served here): the app's context,
 * storage key, heartbeat consumers, user agent and the executor its work runs on.
 */
public final class HeartBeatTracker {
    public final Context context;
    public final String persistenceKey;
    public final Set<HeartBeatConsumer> consumers;
    public final Provider<UserAgentSource> userAgent;
    public final Executor executor;

    public HeartBeatTracker(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers,
            Provider<UserAgentSource> userAgent, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}
