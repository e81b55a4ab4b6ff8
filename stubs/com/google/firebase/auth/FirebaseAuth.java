// Stand-in for Firebase Auth (a sign-in service): the current user, its uid, anonymous sign-in and signOut;
// FirebaseUI's stand-in SignInActivity signs users in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {
    // The stand-in's accounts by email, made and found by the sign-in screen.
    public final Map<String, FirebaseUser> accounts = new HashMap<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return FirebaseApp.getInstance().auth;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public Task<Void> updateCurrentUser(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(null);
    }

    // Keeps an anonymous user that is signed in, else signs in a new one.
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || !currentUser.isAnonymous()) {
            // This always succeeds, even offline; Firebase fails there with a network exception.
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null, true);
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
    }
}
