// Stand-in for FirebaseUI's AuthUI: the sign-in intent opens the stand-in SignInActivity (through
// FirebaseAuthUIActivityResultContract); providers and Smart Lock do not change it.
package com.firebase.ui.auth;

import android.content.Intent;
import java.util.List;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class SignInIntentBuilder {
        private boolean upgrade;

        public SignInIntentBuilder setAvailableProviders(List<?> providers) {
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder enableAnonymousUsersAutoUpgrade() {
            upgrade = true;
            return this;
        }

        public Intent build() {
            return new Intent().putExtra(SignInActivity.UPGRADE, upgrade);
        }
    }
}
