package com.google.firebase.installations;

// Stand-in for Firebase Installations' registrar (not served): installations are not rebuilt, so its component is a plain one.
public final class FirebaseInstallationsRegistrar {
    public static FirebaseInstallations a(Object container) {
        return new FirebaseInstallations();
    }
}
