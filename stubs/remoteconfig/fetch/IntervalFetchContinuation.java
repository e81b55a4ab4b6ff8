package continuations;

import com.google.firebase.remoteconfig.internal.a_2;

import configstore.ConfigContainer;
import tasks.Continuation;
import tasks.Task;

/**
 * Stand-in for a Firebase Remote Config step (Firebase is not served here): once the cached config
 * is read, fetches through the handler with the minimum interval.
 */
public final class IntervalFetchContinuation implements Continuation<ConfigContainer, Task<a_2.a_3>> {
    private final long minimumFetchIntervalSeconds;
    private final a_2 handler;

    public IntervalFetchContinuation(long minimumFetchIntervalSeconds, a_2 handler) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.handler = handler;
    }

    @Override
    public Task<a_2.a_3> then(Task<ConfigContainer> cached) {
        return handler.fetch(cached, minimumFetchIntervalSeconds);
    }
}
