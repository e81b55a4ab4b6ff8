package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

/** Stand-in for Firebase Realtime Database's ImmutableTree, a tree of values by path (Firebase is not served here): its visitor. */
public final class ImmutableTree {
    public interface TreeVisitor<T, R> {
        R onNodeValue(Path relativePath, T value, R accum);
    }
}
