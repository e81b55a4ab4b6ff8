package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task (not served here): completes once, with a result or an
 * exception, and then runs the steps chained on it: listeners and continueWith on the main thread,
 * continueWithTask and onSuccessTask each on its executor.
 */
public class Task<T> {
    static final Executor MAIN_THREAD = action -> new Handler(Looper.getMainLooper()).post(action);

    private boolean complete;
    private T result;
    Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws IllegalStateException here; Play services' Task throws
            // RuntimeExecutionException instead.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenComplete(MAIN_THREAD, () -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenComplete(MAIN_THREAD, () -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(MAIN_THREAD, () -> {
            try {
                next.complete(continuation.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** The task that the continuation returns once this one completes, either way. */
    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> next.follow(() -> continuation.then(this)));
        return next;
    }

    /** The task that the continuation returns for this one's result; fails as this one fails. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            if (exception != null) {
                next.complete(null, exception);
            } else {
                next.follow(() -> continuation.then(result));
            }
        });
        return next;
    }

    private void follow(Callable<Task<T>> step) {
        try {
            Task<T> source = step.call();
            source.whenComplete(Runnable::run, () -> complete(source.result, source.exception));
        } catch (Exception e) {
            complete(null, e);
        }
    }

    /** Completes this task; completing it twice throws. */
    protected void complete(T result, Exception exception) {
        if (!tryComplete(result, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Completes this task unless it is complete already; tells whether it did. */
    boolean tryComplete(T result, Exception exception) {
        List<Runnable> steps;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            steps = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable step : steps) {
            step.run();
        }
        return true;
    }

    void whenComplete(Executor executor, Runnable action) {
        Runnable step = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(step);
                return;
            }
        }
        step.run();
    }
}
