package app.logstats;

import android.util.Log;

import logserver.EventBatch;

import java.util.HashMap;
import java.util.Map;

public final class PlainBatchRequest extends StatsHttpRequest {
    public final LogTracker.UploadTask task;

    public PlainBatchRequest(LogTracker.UploadTask uploadTask) {
        super(6);
        this.task = uploadTask;
    }

    @Override
    public final Map<String, String> getQueryParams() {
        return this.task.batch.entry.staticParams();
    }

    @Override
    public final Map<String, String> getFormParams() {
        StatsSettings settings = LogTracker.config;
        HashMap hashMap = new HashMap();
        LogTracker.UploadTask uploadTask = this.task;
        hashMap.putAll(uploadTask.batch.entry.dynamicParams());
        hashMap.put("method", "batchLog");
        EventBatch entry = uploadTask.batch;
        hashMap.put("batchLog", entry.events);
        hashMap.put("count", String.valueOf(entry.count));
        Map<String, String> map = entry.extras;
        if (map != null) {
            for (Map.Entry<String, String> extra : map.entrySet()) {
                String value = extra.getValue();
                if (value == null) {
                    value = "null";
                }
                StringBuilder sb = new StringBuilder("sdk_");
                sb.append(extra.getKey());
                hashMap.put(sb.toString(), value);
            }
        }
        if (settings.config.debug) {
            Log.d("b", "logFullContent: " + hashMap);
        }
        return hashMap;
    }

    @Override
    public final int getTimeoutMillis() {
        return LogTracker.config.config.connectTimeout;
    }

    @Override
    public final String getUrl() {
        return (String) this.task.batch.entry.dynamicParams().get("server_url");
    }
}
