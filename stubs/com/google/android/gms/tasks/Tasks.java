package com.google.android.gms.tasks;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play services' Tasks (not served here): tasks that are already complete, and one that
 * completes when all given tasks have succeeded or at the first of them to fail.
 */
public final class Tasks {

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    public static <T> Task<T> forException(Exception exception) {
        Task<T> task = new Task<>();
        task.complete(null, exception);
        return task;
    }

    /** Each task's outcome is looked at on the main thread; after a failure, later ones change nothing. */
    public static Task<Void> whenAll(Task<?>... tasks) {
        Task<Void> all = new Task<>();
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            all.tryComplete(null, null);
        }
        for (Task<?> each : tasks) {
            each.whenComplete(Task.MAIN_THREAD, () -> {
                if (each.exception != null) {
                    // Play services waits for all, then fails with an ExecutionException instead.
                    all.tryComplete(null, each.exception);
                } else if (left.decrementAndGet() == 0) {
                    all.tryComplete(null, null);
                }
            });
        }
        return all;
    }
}
