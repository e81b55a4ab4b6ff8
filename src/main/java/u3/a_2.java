// Invented name for two accessors: j = FirebaseDatabase.getInstance, m = Coil's image loader of a context.
package u3;

import android.content.Context;
import com.google.firebase.database.FirebaseDatabase;

public final class a_2 {
    public static FirebaseDatabase j() {
        return FirebaseDatabase.getInstance();
    }

    public static g_2 m(Context context) {
        return new g_2(coil.Coil.imageLoader(context));
    }
}
