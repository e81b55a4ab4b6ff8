package com.google.firebase.inject;

/** Stand-in for Firebase's Provider (Firebase is not served here): provides an instance on demand. */
public interface Provider<T> {
    T get();
}
