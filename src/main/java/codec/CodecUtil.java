package codec;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

/** media3's MediaCodecUtil as the decoder score uses it. */
public final class CodecUtil {

    /** Scores a decoder for sorting: higher first. */
    public interface ScoreProvider {
        int getScore(Object rule);
    }

    public static String getAlternativeMimeType(Format format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(format);
    }
}
