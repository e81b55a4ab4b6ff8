// Stand-in for Play services' GoogleSignInClient under an invented name: d = signOut. Without Play services (a7.e)
// nothing is signed in with Google.
package y6;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 {
    public a_2(Context context, GoogleSignInOptions options) {
    }

    public Task<Void> d() {
        return Tasks.forResult(null);
    }
}
