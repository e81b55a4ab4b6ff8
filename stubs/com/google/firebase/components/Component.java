package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for Firebase's component description (Firebase is not served here): a named component,
 * the interfaces it provides, and the factory that creates it.
 */
public final class Component<T> {
    public final String name;
    public final Set<Class<?>> interfaces;
    public final int type;
    public final int instantiation;
    public final int flags;
    public final ComponentFactory<T> factory;
    public final Set<Class<?>> publishedEvents;

    public Component(String name, Set<Class<?>> interfaces, int type, int instantiation, int flags,
            ComponentFactory<T> factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.interfaces = interfaces;
        this.type = type;
        this.instantiation = instantiation;
        this.flags = flags;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
