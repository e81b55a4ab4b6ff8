// Stand-in for the continuation FirebaseUI's sign-out puts after disabling auto sign-in: a failed disable does not
// stop the sign-out.
package p5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class b_2 implements Continuation<Void, Void> {
    @Override
    public Void then(Task<Void> task) {
        return null;
    }
}
