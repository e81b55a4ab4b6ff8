package app.tasks;

import java.util.concurrent.Executor;

/** Play services' Task under the name the token code gives it: the tasks.Task stand-in, continued through a TaskMapper. */
public final class Task extends tasks.Task<Object> {

    /** Runs mapper on executor once this task finishes; the returned task ends as the mapped one does. */
    public tasks.Task<Object> continueWithTask(Executor executor, TaskMapper mapper) {
        tasks.Continuation<Object, tasks.Task<Object>> step = task -> (tasks.Task<Object>) mapper.map(this);
        return continueWithTask(executor, step);
    }

    void finish(Object result, Exception error) {
        complete(result, error);
    }
}
