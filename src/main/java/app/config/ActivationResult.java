package app.config;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Ends an activation: true once the fetched values are stored as the activated ones. */
public final class ActivationResult implements Continuation {
    public final ConfigSource source;

    public ActivationResult(ConfigSource source) {
        this.source = source;
    }

    @Override
    public Object then(Task task) {
        // A failed or canceled task gives a completed task holding false, not a failure.
        return Tasks.forResult(task.isSuccessful());
    }
}
