package remoteconfig.fetch;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for a Firebase Remote Config step (Firebase is not served here): drops a task's result.
 */
public final class DiscardResultContinuation implements SuccessContinuation<Object, Object> {
    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
