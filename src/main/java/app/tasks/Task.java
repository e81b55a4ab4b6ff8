package app.tasks;

import java.util.concurrent.Executor;

/** Play services' Task under the name the token code gives it: Play services' Task stand-in, continued through a TaskMapper. */
public final class Task extends com.google.android.gms.tasks.Task<Object> {

    /** Runs mapper on executor once this task finishes; the returned task ends as the mapped one does. */
    public com.google.android.gms.tasks.Task<Object> continueWithTask(Executor executor, TaskMapper mapper) {
        com.google.android.gms.tasks.Continuation<Object, com.google.android.gms.tasks.Task<Object>> step = task -> (com.google.android.gms.tasks.Task<Object>) mapper.map(this);
        return continueWithTask(executor, step);
    }

    void finish(Object result, Exception error) {
        complete(result, error);
    }
}
