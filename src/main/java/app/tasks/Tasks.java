package app.tasks;

/** Play services' Tasks: a task already finished with a result. */
public final class Tasks {
    public static Task forResult(Object result) {
        Task task = new Task();
        task.finish(result, null);
        return task;
    }
}
