package m1;

import androidx.media3.exoplayer.drm.DrmSessionManager;

/** media3's DrmSessionManager, as far as its session references are named here. */
public final class g_2 {

    /** DrmSessionManager.DrmSessionReference under the method name a (release). */
    public interface b_2 extends DrmSessionManager.DrmSessionReference {
        void a();

        @Override
        default void release() {
            a();
        }
    }
}
