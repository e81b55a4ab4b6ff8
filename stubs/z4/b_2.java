// Stand-in for Facebook's AppLinkData (deferred app links, an attribution service not rebuilt here) under its R8 name:
// a is the link's target Uri, a_2 its CompletionHandler (b = onDeferredAppLinkDataFetched). No attribution service
// answers here, so a fetch hears that there is no deferred link.
package z4;

import android.content.Context;
import android.net.Uri;

public final class b_2 {
    public final Uri a;

    public b_2(Uri a) {
        this.a = a;
    }

    public static void fetchDeferredAppLinkData(Context context, a_2 handler) {
        handler.b(null);
    }

    public interface a_2 {
        void b(b_2 data);
    }
}
