package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

// Stand-in for Firebase Installations' registrar (not served): installations are not rebuilt, so its component is a plain one.
public final class FirebaseInstallationsRegistrar {
    public static FirebaseInstallations createComponent(ComponentContainer container) {
        return new FirebaseInstallations();
    }
}
