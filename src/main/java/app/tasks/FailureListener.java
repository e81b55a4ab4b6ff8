package app.tasks;

/** Called when a task fails (Play services' OnFailureListener). */
public interface FailureListener {
    void onError(Exception exception);
}
