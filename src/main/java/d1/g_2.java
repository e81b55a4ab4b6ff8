package d1;

import android.os.Bundle;

/** media3's Bundleable: an object that a Creator (a_2) rebuilds from its Bundle. */
public interface g_2 {

    /** Rebuilds one object from a Bundle. */
    interface a_2 {
        g_2 h(Bundle bundle);
    }
}
