// Stand-in for FirebaseUI's FirebaseUiException.
package com.firebase.ui.auth;

public final class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int code) {
        super("FirebaseUI error " + code);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
