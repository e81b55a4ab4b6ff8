package executors;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskUtils;

/**
 * Stand-in for a Firebase Remote Config step (Firebase is not served here): drops a task's result.
 */
public final class DiscardResultContinuation implements SuccessContinuation<Object, Object> {
    @Override
    public Task<Object> buildResult(Object result) {
        return TaskUtils.forResult(null);
    }
}
