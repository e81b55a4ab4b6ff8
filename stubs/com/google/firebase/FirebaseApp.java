// Stand-in for FirebaseApp: it holds the Auth and Realtime Database stand-ins. initializeApp, called at app start,
// starts them afresh (the database from its data file, no user signed in), as a new process would; online() tells
// whether the app's context has a connected network.
package com.google.firebase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseApp {
    private static FirebaseApp app;
    private Context context;
    public final FirebaseAuth auth = new FirebaseAuth();
    public final FirebaseDatabase database = new FirebaseDatabase();

    public static synchronized FirebaseApp initializeApp(Context context) {
        app = new FirebaseApp();
        app.context = context;
        return app;
    }

    public boolean online() {
        NetworkInfo info = context == null ? null : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return context == null || info != null && info.isConnected();
    }

    public static synchronized FirebaseApp getInstance() {
        return app != null ? app : initializeApp(null);
    }
}
