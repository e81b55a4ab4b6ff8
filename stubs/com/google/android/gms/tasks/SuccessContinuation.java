package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' SuccessContinuation (not served here): runs on a task's result.
 */
public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
