package com.google.firebase;

/**
 * Stand-in for Firebase's base exception (Firebase is not served here).
 */
public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        // An empty message is accepted here; Firebase's constructor rejects it.
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
