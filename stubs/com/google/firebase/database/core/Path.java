package com.google.firebase.database.core;

/** Stand-in for Firebase Realtime Database's Path (Firebase is not served here), which a tree visitor is handed. */
public final class Path {
}
