package tasks;

/**
 * Stand-in for Play services' Continuation (not served here): runs when a task completes.
 */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
