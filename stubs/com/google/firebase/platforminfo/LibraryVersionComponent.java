package com.google.firebase.platforminfo;

import android.content.Context;

/**
 * Stand-in for Firebase's LibraryVersionComponent (Firebase is not served here), as far as its
 * version extractor is named.
 */
public final class LibraryVersionComponent {

    /** Reads a library's version from the app's context. */
    public interface VersionExtractor {
        String extract(Context context);
    }
}
