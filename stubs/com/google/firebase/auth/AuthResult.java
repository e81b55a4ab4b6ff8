// Stand-in for Firebase's AuthResult.
package com.google.firebase.auth;

/**
 * Firebase's AuthResult is an interface, not a class.
 */
public final class AuthResult {
    private final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
