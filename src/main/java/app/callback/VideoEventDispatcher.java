package app.callback;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/** media3's VideoRendererEventListener.EventDispatcher as its posted format change reads it: the listener its events reach. */
public final class VideoEventDispatcher {
    public final VideoRendererEventListener listener;

    /**
     * Fixed at construction: every posted event reaches this one listener.
     */
    public VideoEventDispatcher(VideoRendererEventListener listener) {
        this.listener = listener;
    }
}
