package com.google.firebase.remoteconfig.internal;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;
import remoteconfig.fetch.ConfigFormatException;
import remoteconfig.fetch.FetchThrottledException;
import remoteconfig.fetch.HttpStatusException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's fetch handler (Firebase is not served here). It keeps the
 * cached config while it is younger than the minimum interval; else it asks the server at url for
 * a JSON object of values. A 429 or 5xx answer fails the fetch and throttles fetches for a while.
 */
public final class ConfigFetchHandler {
    /** The default minimum interval between fetches, in seconds: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;
    static final long BACKOFF_MILLIS = 60_000;
    static final String BACKOFF_END = "backoff_end_time_in_millis";

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;
    private final String url;
    private final OkHttpClient client = new OkHttpClient();

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata,
            String url) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
        this.url = url;
    }

    /** A fetch's outcome: the config now in the fetched cache. */
    public static final class FetchResponse {
        public final ConfigContainer fetchedConfigs;

        public FetchResponse(ConfigContainer fetchedConfigs) {
            this.fetchedConfigs = fetchedConfigs;
        }
    }

    public Task<FetchResponse> fetch(Task<ConfigContainer> cached, long minimumFetchIntervalSeconds) {
        long now = System.currentTimeMillis();
        ConfigContainer last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now < last.fetchTime + minimumFetchIntervalSeconds * 1000) {
            return Tasks.forResult(new FetchResponse(last));
        }
        if (now < frcMetadata.preferences.getLong(BACKOFF_END, 0)) {
            return Tasks.forException(new FetchThrottledException());
        }
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            int code = response.code();
            if (code != 200) {
                if (code == 429 || code >= 500) {
                    // Here 429 and any 5xx set a fixed one-minute backoff, unlike Firebase Remote
                    // Config, which backs off only on 429, 502, 503 and 504, and longer after each
                    // repeat.
                    frcMetadata.preferences.edit().putLong(BACKOFF_END, now + BACKOFF_MILLIS).apply();
                }
                return Tasks.forException(new HttpStatusException(code, "Fetch failed with HTTP " + code));
            }
            ConfigContainer fetched = new ConfigContainer(new JSONObject(response.body().string()), now);
            fetchedConfigsCache.put(fetched);
            return Tasks.forResult(new FetchResponse(fetched));
        } catch (IOException | JSONException ex) {
            return Tasks.forException(new ConfigFormatException("Fetch failed: " + ex.getMessage(), ex));
        }
    }
}
