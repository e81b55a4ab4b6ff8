// Stand-in for FirebaseUI's IdpResponse.
package com.firebase.ui.auth;

public final class IdpResponse {
    private final FirebaseUiException error;

    public IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    public FirebaseUiException getError() {
        return error;
    }
}
