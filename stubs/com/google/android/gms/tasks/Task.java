// Stand-in for the Play services Task. Listeners run on the main thread once the task is done.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean done;
    private TResult result;
    Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    protected final void set(TResult result, Exception error) {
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
        now.forEach(Task::post);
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

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenDone(() -> {
            if (error == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        Task<TContinuationResult> next = new Task<>();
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
