package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

// Stand-in for Firebase A/B Testing's registrar (not served): A/B testing is not rebuilt, so its component is a plain one.
public final class AbtRegistrar {
    public static AbtComponent createComponent(ComponentContainer container) {
        return new AbtComponent();
    }
}
