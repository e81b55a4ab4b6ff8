package app.core;

import app.config.ConfigSource;
import app.config.ActivationResult;
import app.config.data.ConfigValues;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import androidx.media3.common.util.ListenerSet;

public final class TokenResolver implements ListenerSet.Event, Continuation {
    public final Object configSource, fetchedTask, activatedTask;

    @Override
    public void invoke(Object obj) {
        // the listener is only null-checked here
        ((Receiver) obj).getClass();
    }

    @Override
    public Object then(Task task) {
        ConfigSource source = (ConfigSource) configSource;
        Task fetched = (Task) fetchedTask;
        Task activated = (Task) activatedTask;
        source.getClass();
        // A failed or empty fetched result resolves to false without touching the cache.
        if (!fetched.isSuccessful() || fetched.getResult() == null) return Tasks.forResult(false);
        ConfigValues fetchedToken = (ConfigValues) fetched.getResult();
        if (activated.isSuccessful()) {
            ConfigValues activatedToken = (ConfigValues) activated.getResult();
            // unchanged content: nothing to activate
            if (activatedToken != null && fetchedToken.key.equals(activatedToken.key)) return Tasks.forResult(false);
        }
        // The fetched token is cached first, and the activation step then runs on the source's executor.
        return source.cache.put(fetchedToken).continueWithTask(source.executor, new ActivationResult(source));
    }

    public TokenResolver(Object configSource, Object fetchedTask, Object activatedTask) {
        this.configSource = configSource;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }
}
