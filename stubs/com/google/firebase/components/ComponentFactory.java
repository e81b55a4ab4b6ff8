package com.google.firebase.components;

/**
 * Stand-in for Firebase's component factory (Firebase is not served here): creates a component
 * from its container.
 */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
