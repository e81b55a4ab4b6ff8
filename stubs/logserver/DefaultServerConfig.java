// Stand-in for the stats SDK's server entry (not served): what each batch tells the server beside its events.
package logserver;

import app.logstats.LogTracker;
import app.logstats.StatsSettings;

import java.util.HashMap;
import java.util.Map;

public final class DefaultServerConfig {
    /** Sent in the URL's query. */
    public Map<String, String> staticParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appKey", LogTracker.config.config.appKey);
        params.put("vendor", LogTracker.config.config.vendor);
        return params;
    }

    /** Sent with the events. */
    public Map<String, String> dynamicParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("server_url", StatsSettings.serverUrl);
        return params;
    }
}
