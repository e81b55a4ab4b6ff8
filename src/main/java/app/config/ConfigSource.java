/*
 * Holds the executor that activation runs on and a cache of activated config values; the cache's
 * put stores the values and returns a task already completed with them.
 */
package app.config;

import java.util.concurrent.Executor;

import app.config.data.ConfigValues;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The remote config (firebase-config's FirebaseRemoteConfig) as activation uses it. */
public final class ConfigSource {
    public final Cache cache = new Cache();
    public final Executor executor;

    public ConfigSource(Executor executor) {
        this.executor = executor;
    }

    /** The activated values. */
    public static final class Cache {
        public ConfigValues values;

        /**
         * Synchronized on the cache, so two puts never interleave.
         */
        public synchronized Task put(ConfigValues values) {
            this.values = values;
            return Tasks.forResult(values);
        }
    }
}
