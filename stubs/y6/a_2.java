// Stand-in for Play services' GoogleSignInClient under an invented name: d = signOut. Without Play services (a7.e)
// nothing is signed in with Google.
package y6;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class a_2 {
    public a_2(Context context, GoogleSignInOptions options) {
    }

    public b8.y_2 d() {
        return b8.l_2.e(null);
    }
}
