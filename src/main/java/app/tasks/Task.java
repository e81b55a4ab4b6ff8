package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Play services' Task: a result that arrives once, with continuations that run after it. */
public final class Task {
    private boolean complete;
    private Object result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    public synchronized Object getResult() {
        if (error != null) throw new IllegalStateException(error);
        return result;
    }

    /** Runs mapper on executor once this task finishes; the returned task ends as the mapped one does. */
    public Task continueWithTask(Executor executor, TaskMapper mapper) {
        Task next = new Task();
        whenComplete(() -> executor.execute(() -> {
            try {
                Task mapped = (Task) mapper.map(this);
                mapped.whenComplete(() -> next.finish(mapped.result, mapped.error));
            } catch (Exception e) {
                next.finish(null, e);
            }
        }));
        return next;
    }

    void finish(Object result, Exception error) {
        List<Runnable> ready;
        synchronized (this) {
            this.complete = true;
            this.result = result;
            this.error = error;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : ready) r.run();
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }
}
