// Stand-in for FirebaseUI's GoogleApiUtils under an invented name: a = getCredentialsClient.
package v5;

import android.content.Context;

public final class a_2 {
    public static b7.d_2 a(Context context) {
        return new b7.d_2();
    }
}
