// Stand-in for the stats SDK's request base (not served): what a request sends and where; http.HttpClient runs it.
package android.support.v4.media;

import java.util.Map;

public abstract class a_2 {
    /** The kind (6 for a batch of events, 7 for a device-id call) picks nothing here. */
    public a_2(int kind) {
    }

    /** The URL's query parameters; none by default. */
    public Map<String, String> e() {
        return null;
    }

    /** The form fields of the POST body. */
    public abstract Map<String, String> f();

    /** The connect and read timeout in milliseconds. */
    public abstract int h();

    /** The URL. */
    public abstract String i();
}
