package com.google.firebase.heartbeatinfo;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Stand-in for Firebase's heartbeat controller (Firebase is not served here): its storage key and
 * the executor its work runs on (the context, consumers and user agent it is built with are not kept).
 */
public final class DefaultHeartBeatController {
    public final String persistenceKey;
    public final Executor backgroundExecutor;

    public DefaultHeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers,
            Provider<UserAgentPublisher> userAgentProvider, Executor backgroundExecutor) {
        this.persistenceKey = persistenceKey;
        this.backgroundExecutor = backgroundExecutor;
    }
}
