package com.google.firebase.heartbeatinfo;

/** Stand-in for Firebase's heartbeat consumer marker (Firebase is not served here). */
public interface HeartBeatConsumer {
}
