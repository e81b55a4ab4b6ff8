package video;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/** media3's VideoRendererEventListener under the names that the posted format change uses. */
public interface VideoListener extends VideoRendererEventListener {

    default void onInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
        onVideoInputFormatChanged(format, evaluation);
    }

    /** The renderer's event dispatcher: the listener that its posted events reach. */
    final class Dispatcher {
        public final VideoListener listener;

        public Dispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
