// Stand-in for the stats SDK's core (not served): queues events per server and posts them in batches to the stats server.
package app.logstats;

import com.google.gson.Gson;

import http.HttpClient;
import logging.Logger;
import logserver.DefaultServerConfig;
import logserver.EventBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class LogTracker {
    public static volatile StatsSettings config;
    private static LogTracker instance;

    /** Keys that name an event whose map has no event_id; none are set here. */
    public final String[] logKeys = new String[0];
    private final Map<String, List<Map<String, Object>>> queues = new HashMap<>();
    private final ScheduledExecutorService uploader = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "logstats-upload");
        thread.setDaemon(true);
        return thread;
    });

    public static final class UploadTask {
        public final EventBatch batch;

        UploadTask(EventBatch batch) {
            this.batch = batch;
        }
    }

    private LogTracker() {
        int interval = config.config.flushInterval;
        uploader.scheduleWithFixedDelay(this::upload, interval, interval, TimeUnit.MILLISECONDS);
    }

    public static synchronized LogTracker getInstance() {
        if (instance == null) {
            instance = new LogTracker();
        }
        return instance;
    }

    public void logEvent(String server, String eventId, Long duration, Map params, Map extras) {
        Map<String, Object> event = new LinkedHashMap<>();
        if (params != null) {
            event.putAll(params);
        }
        if (extras != null) {
            event.putAll(extras);
        }
        event.put("event_id", eventId);
        event.put("time", System.currentTimeMillis());
        if (duration != null) {
            event.put("duration", duration);
        }
        synchronized (queues) {
            List<Map<String, Object>> queue = queues.computeIfAbsent(server, name -> new ArrayList<>());
            queue.add(event);
            if (queue.size() >= config.config.maxBatchSize) {
                uploader.execute(this::upload);
            }
        }
    }

    /** Posts each server's queued events as one batch, in the form that the setting stats.encrypt picks; a failed batch stays queued. */
    private void upload() {
        Map<String, List<Map<String, Object>>> batches = new HashMap<>();
        synchronized (queues) {
            for (Map.Entry<String, List<Map<String, Object>>> queue : queues.entrySet()) {
                if (!queue.getValue().isEmpty()) {
                    batches.put(queue.getKey(), new ArrayList<>(queue.getValue()));
                    queue.getValue().clear();
                }
            }
        }
        for (Map.Entry<String, List<Map<String, Object>>> batch : batches.entrySet()) {
            // A server that the settings do not name goes to the default one.
            Object entry = config.config.servers.get(batch.getKey());
            if (entry == null) {
                entry = config.config.servers.get("com.youdao.logstats.default_server");
            }
            List<Map<String, Object>> events = batch.getValue();
            UploadTask task = new UploadTask(new EventBatch((DefaultServerConfig) entry, new Gson().toJson(events), events.size(), new HashMap<>()));
            StatsHttpRequest request = Boolean.parseBoolean(System.getProperty("stats.encrypt", "true")) ? new EncryptedBatchRequest(task) : new PlainBatchRequest(task);
            try {
                int code = new HttpClient().execute(request).getStatusLine().getStatusCode();
                if (code == 200) {
                    continue;
                }
                Logger.warn("batch refused: " + code);
            } catch (Exception e) {
                Logger.warn("batch failed " + e.getMessage());
            }
            synchronized (queues) {
                queues.get(batch.getKey()).addAll(0, events);
            }
        }
    }
}
