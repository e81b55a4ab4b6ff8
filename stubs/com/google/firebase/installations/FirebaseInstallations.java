package com.google.firebase.installations;

// Stand-in for Firebase Installations (not served): a plain object.
public final class FirebaseInstallations {
}
