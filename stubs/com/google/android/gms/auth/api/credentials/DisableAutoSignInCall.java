// Stand-in for Play services' disableAutoSignIn call, the pending result that CredentialsApi.disableAutoSignIn gives.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.TaskStatusListener;

public final class DisableAutoSignInCall {
    public DisableAutoSignInCall(GoogleApiClient client) {
    }

    /**
     * Never calls the listener, unlike a Play services PendingResult.
     */
    public void addStatusListener(TaskStatusListener listener) {
    }
}
