/*
 * Holds the statistics settings. The nested Config is built from an Android context, with fixed
 * defaults for timeouts, batching and retries, and with a vendor and app key read from manifest
 * metadata. Config also starts a server map that holds the default server under the same id that
 * event calls log to.
 */
package app.logstats;

import android.content.Context;

import logserver.DefaultServerConfig;

import statsutil.ManifestMetaData;

import java.util.HashMap;

public final class StatsSettings {
    public String vendor = "null";
    public String appKey = "null";

    public static volatile String serverUrl;
    public final Config config;

    public static final class Config {
        public final String dbFileName;
        public final int flushInterval;
        public final int maxRetries;
        public final Context appContext;

        public String vendor;
        public String appKey;
        public int maxBatchSize;
        public boolean debug;

        public final int connectTimeout;
        public int readTimeout;
        public final HashMap servers;
        public String deviceId;

        public Config(Context context) {
            // A null context throws NullPointerException here. The IllegalStateException below
            // covers a context whose application context is null.
            Context applicationContext = context.getApplicationContext();
            this.appContext = applicationContext;
            if (applicationContext == null) {
                throw new IllegalStateException("context can not be null");
            }
            // The upload requests return connectTimeout as their timeout in milliseconds.
            this.connectTimeout = 10000;
            this.readTimeout = 30000;
            this.flushInterval = 60000;
            this.maxBatchSize = 50;
            this.maxRetries = 10;
            this.dbFileName = "com_youdao_logstats.db";
            this.debug = false;
            this.servers = new HashMap();
            ManifestMetaData metaData = ManifestMetaData.from(context);
            // These manifest values are separate from the outer vendor and appKey fields, whose
            // defaults are the text "null".
            this.vendor = metaData.getString("YDSTATS_VENDOR");
            this.appKey = metaData.getString("YDSTATS_APP_KEY");
            this.servers.put("com.youdao.logstats.default_server", new DefaultServerConfig());
        }
    }

    public StatsSettings(Config config) {
        this.config = config;
    }

    public final void flush() {
        this.config.getClass();
    }
}
