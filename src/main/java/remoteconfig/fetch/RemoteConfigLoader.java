/*
 * Wires Firebase Remote Config caches and a fetch handler into a Task chain that fetches fresh
 * values and activates them, plus a helper that turns a JSON array of objects into string maps.
 * The constructor only stores its nine collaborators. fetchAndActivate reads the fetch interval
 * from the fetcher's stored metadata and starts from the fetched-config cache. It then hands off
 * to continuation classes on fetcher.executor, DirectExecutor and this.executor in turn.
 */
package remoteconfig.fetch;

import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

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
     * on fetcher.executor, and activation runs on this.executor only if every earlier step succeeds; any
     * failure skips activation and fails the returned task.
     */
    public final Task<Boolean> fetchAndActivate()
    {
        Task task;
        long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // The stored value under this key overrides the default interval only when present.
        minimumFetchInterval = fetcher.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", minimumFetchInterval);
        // The chain begins with a read of the fetched-config cache; that task is what
        // IntervalFetchContinuation receives.
        task = fetcher.fetchedConfigsCache.get();
        task = task.continueWithTask(fetcher.executor, new IntervalFetchContinuation(minimumFetchInterval, fetcher));
        // DirectExecutor runs this step on whichever thread completed the fetch, with no extra hop
        // before activation is scheduled.
        task = task.onSuccessTask(DirectExecutor.INSTANCE, new DiscardResultContinuation());
        return task.onSuccessTask(executor, new ActivateContinuation(this));
    }

    public RemoteConfigLoader(Context context, FetchHandler fetchHandler, AnalyticsListener analyticsListener, Executor executor, ConfigCacheClient defaultsCache, ConfigCacheClient activeCache, ConfigCacheClient fetchedCache, ConfigFetchHandler fetcher, RolloutMetadata rolloutMetadata)
    {
        this.context = context;
        this.fetchHandler = fetchHandler;
        this.analyticsListener = analyticsListener;
        this.executor = executor;
        this.defaultsCache = defaultsCache;
        this.activeCache = activeCache;
        this.fetchedCache = fetchedCache;
        this.fetcher = fetcher;
        this.rolloutMetadata = rolloutMetadata;
    }

    /**
     * Each array element must be a JSON object, or getJSONObject throws JSONException. Values are
     * read with getString, so [{"a":"1","b":2}] gives one map {a="1", b="2"}, and an empty array
     * gives an empty list.
     */
    public static ArrayList jsonArrayToMaps(JSONArray array) throws JSONException
    {
        ArrayList maps = new ArrayList();
        for(int i = 0; i < array.length(); i++)
        {
            HashMap map = new HashMap();
            JSONObject object = array.getJSONObject(i);
            Iterator iterator = object.keys();
            // Loops until the key iterator is exhausted; an empty object still adds an empty map.
            do
            {
                if(!iterator.hasNext())
                {
                    break;
                }
                String key = (String)iterator.next();
                map.put(key, object.getString(key));
            } while(true);
            maps.add(map);
        }

        return maps;
    }
}
