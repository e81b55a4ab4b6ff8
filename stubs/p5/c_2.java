// Stand-in for the continuation that ends FirebaseUI's sign-out: once the providers are signed out, Firebase is.
package p5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class c_2 implements Continuation<Void, Void> {
    public c_2(d_2 authUi) {
    }

    @Override
    public Void then(Task<Void> task) {
        FirebaseAuth.getInstance().signOut();
        return null;
    }
}
