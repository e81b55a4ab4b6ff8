// Stand-in for the continuation FirebaseUI's sign-out puts after disabling auto sign-in: a failed disable does not
// stop the sign-out.
package p5;

import com.google.android.gms.tasks.Continuation;

public final class b_2 implements Continuation {
    @Override
    public Object then(b8.i_2 task) {
        return null;
    }
}
