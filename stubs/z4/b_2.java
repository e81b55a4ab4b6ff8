// Stand-in for Facebook's AppLinkData (deferred app links, an attribution service not rebuilt here) under its R8 name:
// a is the link's target Uri, a_2 its CompletionHandler (b = onDeferredAppLinkDataFetched).
package z4;

import android.net.Uri;

public final class b_2 {
    public final Uri a;

    public b_2(Uri a) {
        this.a = a;
    }

    public interface a_2 {
        void b(b_2 data);
    }
}
