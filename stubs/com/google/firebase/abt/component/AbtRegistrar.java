package com.google.firebase.abt.component;

// Stand-in for Firebase A/B Testing's registrar (not served): A/B testing is not rebuilt, so its component is a plain one.
public final class AbtRegistrar {
    public static AbtComponent a(Object container) {
        return new AbtComponent();
    }
}
