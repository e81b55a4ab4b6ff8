// Stand-in for Play services' GoogleSignInClient. Without Play services (GoogleApiAvailability) nothing is signed
// in with Google.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
