// Stand-in for FirebaseApp: it holds the Auth and Realtime Database stand-ins. initializeApp, called at app start,
// starts them afresh (the database from its data file, no user signed in), as a new process would.
package com.google.firebase;

import android.content.Context;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseApp {
    private static FirebaseApp app;
    public final FirebaseAuth auth = new FirebaseAuth();
    public final FirebaseDatabase database = new FirebaseDatabase();

    public static synchronized FirebaseApp initializeApp(Context context) {
        app = new FirebaseApp();
        return app;
    }

    public static synchronized FirebaseApp getInstance() {
        return app != null ? app : initializeApp(null);
    }
}
