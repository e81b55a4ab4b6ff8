/*
 * Builds an unencrypted batch upload as flat form fields. These are the entry's dynamic
 * parameters, the events as given, the event count, and each extra prefixed with "sdk_". The URL
 * is read from the entry's "server_url" parameter, not from the shared setting.
 */
package app.logstats;

import android.util.Log;

import logserver.EventBatch;

import java.util.HashMap;
import java.util.Map;

public final class PlainBatchRequest extends StatsHttpRequest {
    public final LogTracker.UploadTask task;

    public PlainBatchRequest(LogTracker.UploadTask task) {
        super(6);
        this.task = task;
    }

    @Override
    public final Map<String, String> getQueryParams() {
        return this.task.batch.entry.staticParams();
    }

    @Override
    public final Map<String, String> getFormParams() {
        StatsSettings settings = LogTracker.config;
        HashMap params = new HashMap();
        params.putAll(this.task.batch.entry.dynamicParams());
        params.put("method", "batchLog");
        EventBatch batch = this.task.batch;
        params.put("batchLog", batch.events);
        params.put("count", String.valueOf(batch.count));
        Map<String, String> extras = batch.extras;
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                String value = extra.getValue();
                // A null extra value is sent as the literal text "null", so an extra os=null
                // becomes the field sdk_os=null.
                if (value == null) {
                    value = "null";
                }
                params.put("sdk_" + extra.getKey(), value);
            }
        }
        if (settings.config.debug) {
            Log.d("b", "logFullContent: " + params);
        }
        return params;
    }

    @Override
    public final int getTimeoutMillis() {
        return LogTracker.config.config.connectTimeout;
    }

    @Override
    public final String getUrl() {
        // Returns null when the dynamic parameters hold no "server_url".
        return (String) this.task.batch.entry.dynamicParams().get("server_url");
    }
}
