package l4;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import org.json.JSONObject;

/** Facebook's GraphRequest under its shrunk name. */
public final class y_2 {
    public static final String j = GraphRequest.TAG;

    public static final class c_2 {
        /** A POST of object to path. */
        public static GraphRequest h(AccessToken token, String path, JSONObject object, GraphRequest.Callback callback) {
            return GraphRequest.Companion.newPostRequest(token, path, object, callback);
        }
    }
}
