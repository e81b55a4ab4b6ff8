// Stand-in for FirebaseUI's result contract: starts SignInActivity and gives its result as a
// FirebaseAuthUIAuthenticationResult.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

public final class FirebaseAuthUIActivityResultContract extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        // FirebaseUI sends the given intent on unchanged; this stub points it at its own
        // SignInActivity.
        return new Intent(input).setClass(context, SignInActivity.class);
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        FirebaseUiException error = intent != null && intent.hasExtra(SignInActivity.ERROR) ? new FirebaseUiException(intent.getIntExtra(SignInActivity.ERROR, 0)) : null;
        return new FirebaseAuthUIAuthenticationResult(resultCode, intent == null ? null : new IdpResponse(error));
    }
}
