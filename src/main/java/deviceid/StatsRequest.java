/*
 * Wraps a URL and form parameters as an HTTP request with a fixed 10-second timeout, passing 7 to
 * the base class.
 */
package deviceid;

import app.logstats.StatsHttpRequest;

import java.util.HashMap;
import java.util.Map;

public final class StatsRequest extends StatsHttpRequest {
	public final String url;
	public final Map params;
	public StatsRequest(String url, HashMap params) {
		super(7);

		this.url = url;
		this.params = params;
	}
	@Override
	public final int getTimeoutMillis() {
		return 10000;
	}

	@Override
	public final String getUrl() {
		return url;
	}

	@Override
	public final Map<String, String> getFormParams() {
		return params;
	}

}
