package remoteconfig.fetch;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a Firebase Remote Config step (Firebase is not served here): once the cached config
 * is read, fetches through the handler with the minimum interval.
 */
public final class IntervalFetchContinuation implements Continuation<ConfigContainer, Task<ConfigFetchHandler.FetchResponse>> {
    private final long minimumFetchIntervalSeconds;
    private final ConfigFetchHandler handler;

    public IntervalFetchContinuation(long minimumFetchIntervalSeconds, ConfigFetchHandler handler) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.handler = handler;
    }

    @Override
    public Task<ConfigFetchHandler.FetchResponse> then(Task<ConfigContainer> cached) {
        return handler.fetch(cached, minimumFetchIntervalSeconds);
    }
}
