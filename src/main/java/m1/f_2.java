package m1;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

/** media3's DrmSessionEventListener, as far as its dispatcher is named here. */
public final class f_2 {

    /** DrmSessionEventListener.EventDispatcher; c reports that the session's keys were removed. */
    public static class a_2 extends DrmSessionEventListener.EventDispatcher {
        public void c() {
            drmKeysRemoved();
        }
    }
}
