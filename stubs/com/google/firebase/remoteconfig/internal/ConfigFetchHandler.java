package com.google.firebase.remoteconfig.internal;

import java.io.IOException;
import java.util.concurrent.Executor;

import configcache.ConfigCache;
import configstore.ConfigContainer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;
import remoteconfig.fetch.ConfigFormatException;
import remoteconfig.fetch.FetchThrottledException;
import remoteconfig.fetch.HttpStatusException;
import tasks.Task;
import tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's fetch handler (Firebase is not served here). It keeps the
 * cached config while it is younger than the minimum interval; else it asks the server at url for
 * a JSON object of values. A 429 or 5xx answer fails the fetch and throttles fetches for a while.
 */
public final class a_2 {
    /** The default minimum interval between fetches, in seconds: 12 hours. */
    public static final long i = 12 * 60 * 60;
    static final long BACKOFF_MILLIS = 60_000;
    static final String BACKOFF_END = "backoff_end_time_in_millis";

    public final Executor c;
    public final ConfigCache e;
    public final b_2 g;
    private final String url;
    private final OkHttpClient client = new OkHttpClient();

    public a_2(Executor c, ConfigCache fetchedCache, b_2 metadata, String url) {
        this.c = c;
        this.e = fetchedCache;
        this.g = metadata;
        this.url = url;
    }

    /** A fetch's outcome: the config now in the fetched cache. */
    public static final class a_3 {
        public final ConfigContainer a;

        public a_3(ConfigContainer a) {
            this.a = a;
        }
    }

    public Task<a_3> fetch(Task<ConfigContainer> cached, long minimumFetchIntervalSeconds) {
        long now = System.currentTimeMillis();
        ConfigContainer last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now < last.fetchTime + minimumFetchIntervalSeconds * 1000) {
            return Tasks.forResult(new a_3(last));
        }
        if (now < g.a.getLong(BACKOFF_END, 0)) {
            return Tasks.forException(new FetchThrottledException());
        }
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            int code = response.code();
            if (code != 200) {
                if (code == 429 || code >= 500) {
                    g.a.edit().putLong(BACKOFF_END, now + BACKOFF_MILLIS).apply();
                }
                return Tasks.forException(new HttpStatusException(code, "Fetch failed with HTTP " + code));
            }
            ConfigContainer fetched = new ConfigContainer(new JSONObject(response.body().string()), now);
            e.put(fetched);
            return Tasks.forResult(new a_3(fetched));
        } catch (IOException | JSONException ex) {
            return Tasks.forException(new ConfigFormatException("Fetch failed: " + ex.getMessage(), ex));
        }
    }
}
