// Stand-in for the stats SDK's request base (not served): what a request sends and where; http.HttpClient runs it.
package app.logstats;

import java.util.Map;

public abstract class StatsHttpRequest {
    /** The kind (6 for a batch of events, 7 for a device-id call) picks nothing here. */
    public StatsHttpRequest(int kind) {
    }

    /** The URL's query parameters; none by default. */
    public Map<String, String> getQueryParams() {
        return null;
    }

    /** The form fields of the POST body. */
    public abstract Map<String, String> getFormParams();

    /** The connect and read timeout in milliseconds. */
    public abstract int getTimeoutMillis();

    /** The URL. */
    public abstract String getUrl();
}
