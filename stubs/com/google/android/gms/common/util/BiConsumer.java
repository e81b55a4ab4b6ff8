package com.google.android.gms.common.util;

/**
 * Stand-in for Play services' BiConsumer (not served here), as Remote Config's parameter listeners
 * take it: told each value read.
 */
public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
