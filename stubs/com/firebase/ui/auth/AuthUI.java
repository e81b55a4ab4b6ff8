// Stand-in for FirebaseUI's AuthUI: the sign-in intent opens the stand-in SignInActivity (through
// FirebaseAuthUIActivityResultContract); providers and Smart Lock do not change it. The stand-in signs in with email
// only. The continuations are the two steps of AuthUI's sign-out.
package com.firebase.ui.auth;

import android.content.Intent;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import java.util.List;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public static AuthUI getInstance(FirebaseApp app) {
        // One instance serves every app here; FirebaseUI keeps one per FirebaseApp.
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class SignInIntentBuilder {
        private boolean upgrade;

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            // The providers are ignored, while FirebaseUI offers just the listed ones.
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

    public static final class IdpConfig {
        public static final class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    // After disabling auto sign-in: a failed disable does not stop the sign-out.
    public static final class IgnoreDisableAutoSignInFailure implements Continuation<Void, Void> {
        @Override
        public Void then(Task<Void> task) {
            return null;
        }
    }

    // Ends the sign-out: once the providers are signed out, Firebase is.
    public static final class FirebaseSignOut implements Continuation<Void, Void> {
        public FirebaseSignOut(AuthUI authUi) {
        }

        @Override
        public Void then(Task<Void> task) {
            FirebaseAuth.getInstance().signOut();
            return null;
        }
    }
}
