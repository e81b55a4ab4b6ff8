package services;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;

/** The app's image loader (Coil) and database (Firebase) under the names TransactionHistoryView and its rows call. */
public final class AppServices {
    public static ImageRequestQueue imageLoader(Context context) {
        return new ImageRequestQueue(context);
    }

    public static FirebaseDatabase database() {
        return FirebaseDatabase.getInstance();
    }
}
