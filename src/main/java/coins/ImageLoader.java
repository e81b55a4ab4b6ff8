// The app's accessor for the Realtime Database (FirebaseDatabase.getInstance).
package coins;

import com.google.firebase.database.FirebaseDatabase;

public final class ImageLoader {
    public static FirebaseDatabase database() {
        return FirebaseDatabase.getInstance();
    }
}
