package com.google.firebase.platforminfo;

/** Stand-in for Firebase's user-agent publisher (Firebase is not served here). */
public interface UserAgentPublisher {
}
