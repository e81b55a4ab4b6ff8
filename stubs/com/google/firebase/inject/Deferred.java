package com.google.firebase.inject;

/** Stand-in for Firebase's Deferred (Firebase is not served here): a provider that may come later. */
public interface Deferred<T> {

    /** Takes the provider once it is available. */
    interface DeferredHandler<T> {
        /**
         * Firebase's Deferred also declares whenAvailable, which hands this handler the provider;
         * this stub declares no such method.
         */
        void handle(Provider<T> provider);
    }
}
