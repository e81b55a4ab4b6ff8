package remoteconfig.fetch;

import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigLoader
{

    public final Context context;
    public final FetchHandler fetchHandler;
    public final AnalyticsListener analyticsListener;
    public final Executor executor;
    public final ConfigCacheClient defaultsCache;
    public final ConfigCacheClient activeCache;
    public final ConfigCacheClient fetchedCache;
    public final ConfigFetchHandler fetcher;
    public final RolloutMetadata rolloutMetadata;

    /**
     * Chains fetch and activation: the interval is read first, passed to IntervalFetchContinuation
     * on handler.executor, and activation runs on this.executor only if every earlier step succeeds; any
     * failure skips activation and fails the returned task.
     */
    public final Task<Boolean> fetchAndActivate()
    {
        Task task;
        ConfigFetchHandler handler = fetcher;
        ConfigMetadataClient metadata = handler.frcMetadata;
        long l = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // The stored value under this key overrides the default interval only when present.
        l = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", l);
        task = handler.fetchedConfigsCache.get();
        task = task.continueWithTask(handler.executor, new IntervalFetchContinuation(l, handler));
        // The fetch result is dropped here so activation does not depend on its value.
        task = task.onSuccessTask(DirectExecutor.INSTANCE, new DiscardResultContinuation());
        ActivateContinuation activate = new ActivateContinuation(this);
        return task.onSuccessTask(executor, activate);
    }

    public RemoteConfigLoader(Context context1, FetchHandler fetchHandler1, AnalyticsListener analyticsListener1, Executor executor1, ConfigCacheClient defaultsCache1, ConfigCacheClient activeCache1, ConfigCacheClient fetchedCache1, ConfigFetchHandler fetcher1, RolloutMetadata rolloutMetadata1)
    {
        context = context1;
        fetchHandler = fetchHandler1;
        analyticsListener = analyticsListener1;
        executor = executor1;
        defaultsCache = defaultsCache1;
        activeCache = activeCache1;
        fetchedCache = fetchedCache1;
        fetcher = fetcher1;
        rolloutMetadata = rolloutMetadata1;
    }

    /**
     * Converts each JSONObject in the array to a map of its keys to getString values. An empty
     * array gives an empty list, and a non-object element throws JSONException.
     */
    public static ArrayList jsonArrayToMaps(JSONArray jsonarray) throws JSONException
    {
        ArrayList arraylist;
        arraylist = new ArrayList();
        for(int i = 0; i < jsonarray.length(); i++)
        {
            HashMap hashmap = new HashMap();
            JSONObject jsonobject = jsonarray.getJSONObject(i);
            Iterator iterator = jsonobject.keys();
            do
            {
                if(!iterator.hasNext())
                {
                    break;
                }
                String key = (String)iterator.next();
                hashmap.put(key, jsonobject.getString(key));
            } while(true);
            // One map per element, in array order. Key order within a map is not kept.
            arraylist.add(hashmap);
        }

        return arraylist;
    }
}
