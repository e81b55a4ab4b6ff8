package account;

import com.google.firebase.auth.FirebaseAuth;

/** Whether a user (anonymous or not) is signed in to Firebase. */
public final class AccountState {
    /**
     * An anonymous user counts as signed in; only a signed-out state gives false.
     */
    public static boolean isSignedIn() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }
}
