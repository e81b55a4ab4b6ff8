package com.google.firebase.components;

import java.util.List;

/**
 * Stand-in for Firebase's registrar processor (Firebase is not served here): turns a registrar
 * into the components to register.
 */
public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}
