package app.logstats;

import android.util.Log;

import logserver.EventBatch;

import java.util.HashMap;
import java.util.Map;

public final class PlainBatchRequest extends android.support.v4.media.a_2 {
    public final LogTracker.UploadTask task;

    public PlainBatchRequest(LogTracker.UploadTask uploadTask) {
        super(6);
        this.task = uploadTask;
    }

    @Override
    public final Map<String, String> e() {
        return this.task.task.entry.staticParams();
    }

    @Override
    public final Map<String, String> f() {
        StatsSettings settings = LogTracker.config;
        HashMap hashMap = new HashMap();
        LogTracker.UploadTask uploadTask = this.task;
        hashMap.putAll(uploadTask.task.entry.dynamicParams());
        hashMap.put("method", "batchLog");
        EventBatch entry = uploadTask.task;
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
    public final int h() {
        return LogTracker.config.config.connectTimeout;
    }

    @Override
    public final String i() {
        return (String) this.task.task.entry.dynamicParams().get("server_url");
    }
}
