package app.core;

import app.config.ConfigSource;
import app.config.ActivationResult;
import app.config.data.ConfigValues;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import androidx.media3.common.util.ListenerSet;

public final class TokenResolver implements ListenerSet.Event, Continuation {
    public final Object tokenSource, primary, secondary;

    @Override
    public void invoke(Object obj) {
        // the listener is only null-checked here
        ((Receiver) obj).getClass();
    }

    @Override
    public Object then(Task task) {
        ConfigSource source = (ConfigSource) tokenSource;
        Task first = (Task) primary;
        Task second = (Task) secondary;
        source.getClass();
        // A failed or empty primary result resolves to false without touching the cache.
        if (!first.isSuccessful() || (ConfigValues) first.getResult() == null) return Tasks.forResult(false);
        ConfigValues token1 = (ConfigValues) first.getResult();
        if (second.isSuccessful()) {
            ConfigValues token2 = (ConfigValues) second.getResult();
            // unchanged content: nothing to activate
            if (token2 != null && token1.key.equals(token2.key)) return Tasks.forResult(false);
        }
        // The primary token is cached first, and the mapper then runs on the source's executor.
        Task voidTask = source.cache.put(token1);
        ActivationResult mapper = new ActivationResult(source);
        return voidTask.continueWithTask(source.executor, mapper);
    }

    /**
     * Arguments are crossed: the field tokenSource takes primary, and primary takes the
     * tokenSource argument.
     */
    public TokenResolver(Object primary, Object tokenSource, Object secondary) {
        this.tokenSource = primary;
        this.primary = tokenSource;
        this.secondary = secondary;
    }
}
