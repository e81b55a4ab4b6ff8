// Stand-in for Firebase's FirebaseUser.
package com.google.firebase.auth;

/**
 * Firebase's FirebaseUser is abstract; this stub is built directly.
 */
public final class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final boolean anonymous;

    public FirebaseUser(String uid, String displayName, boolean anonymous) {
        this.uid = uid;
        this.displayName = displayName;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
