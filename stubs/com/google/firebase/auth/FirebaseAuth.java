// Stand-in for Firebase Auth (a sign-in service): the current user f (getCurrentUser), its uid (c = getUid),
// anonymous sign-in e (signInAnonymously) and signOut; FirebaseUI's stand-in SignInActivity signs users in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {
    // The stand-in's accounts by email, made and found by the sign-in screen.
    public final Map<String, x9.o> accounts = new HashMap<>();
    public volatile x9.o f;

    public static FirebaseAuth getInstance() {
        return FirebaseApp.getInstance().auth;
    }

    public x9.o getCurrentUser() {
        return f;
    }

    public String getUid() {
        x9.o user = f;
        return user == null ? null : user.getUid();
    }

    public String c() {
        return getUid();
    }

    // Keeps an anonymous user that is signed in, else signs in a new one.
    public synchronized Task<x9.d_2> e() {
        if (f == null || !f.isAnonymous()) {
            f = new x9.o(UUID.randomUUID().toString().replace("-", ""), null, true);
        }
        return Tasks.forResult(new x9.d_2(f));
    }

    public void signOut() {
        f = null;
    }
}
