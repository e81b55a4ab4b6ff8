// Stand-in for Play services' Preconditions.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }

    public static <T> T checkNotNull(T value, Object message) {
        return java.util.Objects.requireNonNull(value, String.valueOf(message));
    }
}
