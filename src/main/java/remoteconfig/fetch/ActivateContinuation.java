package remoteconfig.fetch;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Makes the fetched config the active one when it is newer than the active one; the result tells
 * whether it did.
 */
final class ActivateContinuation implements SuccessContinuation<Object, Boolean>
{
    private final RemoteConfigLoader loader;

    ActivateContinuation(RemoteConfigLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public Task<Boolean> then(Object unused)
    {
        ConfigContainer fetched = loader.fetchedCache.get().getResult();
        ConfigContainer active = loader.activeCache.get().getResult();
        // Only a strictly newer fetch is activated. With active and fetched both at fetch time 5
        // the result is false; with no active config, any fetched one is taken.
        if (fetched == null || active != null && active.fetchTime >= fetched.fetchTime)
        {
            return Tasks.forResult(false);
        }
        // The active cache is written only after the check, so a failed check leaves the active
        // config untouched.
        loader.activeCache.put(fetched);
        return Tasks.forResult(true);
    }
}
