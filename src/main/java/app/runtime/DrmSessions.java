package app.runtime;

import androidx.media3.exoplayer.drm.DrmSessionManager;

/** media3's DrmSessionManager, as far as its session references are named here. */
public final class DrmSessions {

    /** DrmSessionManager.DrmSessionReference, released through a(), the no-argument callback that ModeDispatcher also implements for u3.c_2.b_2. */
    public interface Reference extends DrmSessionManager.DrmSessionReference {
        void a();

        @Override
        default void release() {
            a();
        }
    }
}
