// Stand-in for FirebaseUI's result contract: starts SignInActivity and gives its result as q5.b_2
// (FirebaseAuthUIAuthenticationResult).
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;

public final class FirebaseAuthUIActivityResultContract extends ActivityResultContract<Intent, q5.b_2> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return new Intent(input).setClass(context, SignInActivity.class);
    }

    @Override
    public q5.b_2 parseResult(int resultCode, Intent intent) {
        p5.g_2 error = intent != null && intent.hasExtra(SignInActivity.ERROR) ? new p5.g_2(intent.getIntExtra(SignInActivity.ERROR, 0)) : null;
        return new q5.b_2(intent == null ? null : new p5.i_2(error), resultCode);
    }
}
