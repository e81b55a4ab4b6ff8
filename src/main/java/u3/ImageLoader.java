// Invented name for Coil's ImageLoader (enqueue) and for FirebaseDatabase's accessor (getInstance).
package u3;

import com.google.firebase.database.FirebaseDatabase;

public final class ImageLoader extends g_2 {
    ImageLoader(coil.ImageLoader loader) {
        super(loader);
    }

    public static FirebaseDatabase getInstance() {
        return FirebaseDatabase.getInstance();
    }

    public void enqueue(imaging.ImageRequest request) {
        b(request);
    }
}
