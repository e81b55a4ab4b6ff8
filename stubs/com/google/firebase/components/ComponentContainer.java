package com.google.firebase.components;

import java.util.Set;

import com.google.firebase.inject.Provider;

/**
 * Stand-in for Firebase's component container (Firebase is not served here): what a component
 * factory may ask for.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Qualified<T> key);

    <T> Provider<T> getProvider(Class<T> type);

    <T> T get(Qualified<T> key);
}
