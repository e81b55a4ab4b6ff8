// Stand-in for the Play services Tasks.
package com.google.android.gms.tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.set(result, null);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception error) {
        Task<TResult> task = new Task<>();
        task.set(null, error);
        return task;
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        Task<Void> all = new Task<>();
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            all.set(null, null);
        }
        for (Task<?> each : tasks) {
            each.whenDone(() -> {
                if (each.error != null) {
                    all.set(null, each.error);
                } else if (left.decrementAndGet() == 0) {
                    all.set(null, null);
                }
            });
        }
        return all;
    }
}
