package com.google.firebase;

// Stand-in for firebase-common's FirebaseCommonRegistrar (not served): safeValue makes a value safe for its user-agent string.
public final class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
