// Stand-in for the Play services Task under an invented name: d = addOnSuccessListener, b = addOnCompleteListener,
// f = continueWith. Listeners run on the main thread once the task is done.
package b8;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.ArrayList;
import java.util.List;

public class y_2 extends i_2 {
    private boolean done;
    private Object result;
    Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    protected final void set(Object result, Exception error) {
        List<Runnable> now;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.result = result;
            this.error = error;
            now = new ArrayList<>(waiting);
            waiting.clear();
        }
        now.forEach(y_2::post);
    }

    final void whenDone(Runnable action) {
        synchronized (this) {
            if (!done) {
                waiting.add(action);
                return;
            }
        }
        post(action);
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public y_2 d(f_2 listener) {
        whenDone(() -> {
            if (error == null) {
                listener.b(result);
            }
        });
        return this;
    }

    public y_2 b(OnCompleteListener listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    public y_2 f(Continuation continuation) {
        y_2 next = new y_2();
        whenDone(() -> {
            try {
                next.set(continuation.then(this), null);
            } catch (Exception e) {
                next.set(null, e);
            }
        });
        return next;
    }
}
