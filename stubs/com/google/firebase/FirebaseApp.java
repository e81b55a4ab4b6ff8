// Stand-in for FirebaseApp: a named app with its application id, holding the Auth and Realtime Database stand-ins.
// initializeApp, called at app start, starts them afresh (the database from its data file, no user signed in), as a
// new process would, in an app named [DEFAULT] without an application id; online() tells whether the app's context
// has a connected network.
package com.google.firebase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseApp {
    private static FirebaseApp app;
    private Context context;
    private final String name;
    private final String applicationId;
    public final FirebaseAuth auth = new FirebaseAuth();
    public final FirebaseDatabase database = new FirebaseDatabase();

    public FirebaseApp(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        app = new FirebaseApp("[DEFAULT]", null);
        app.context = context;
        return app;
    }

    public boolean online() {
        NetworkInfo info = context == null ? null : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return context == null || info != null && info.isConnected();
    }

    public static synchronized FirebaseApp getInstance() {
        // With no app yet, this makes one without a context, which online() counts as connected;
        // Firebase throws IllegalStateException instead.
        return app != null ? app : initializeApp(null);
    }

    /** The key under which this app's data is kept. */
    public String getPersistenceKey() {
        return name + "+" + applicationId;
    }
}
