// Stand-in for the Play services TaskCompletionSource.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {
    /**
     * No setResult or setException here, unlike Play services, so this task never completes.
     */
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }
}
