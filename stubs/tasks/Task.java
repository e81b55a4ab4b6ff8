package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task (not served here): completes once, with a result or an
 * exception, and then runs, each on its executor, the steps chained on it.
 */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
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

    protected void complete(T result, Exception exception) {
        List<Runnable> steps;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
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
    }

    private void whenComplete(Executor executor, Runnable action) {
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
