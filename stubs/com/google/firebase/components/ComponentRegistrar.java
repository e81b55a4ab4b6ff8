package com.google.firebase.components;

import java.util.List;

/**
 * Stand-in for Firebase's ComponentRegistrar (Firebase is not served here): lists the components
 * a library registers.
 */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
