package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Stand-in for Firebase's registrar processor (Firebase is not served here): turns a registrar
 * into the components to register.
 */
public interface ComponentProcessor {
    List<ComponentInfo<?>> process(ComponentRegistrar registrar);
}
