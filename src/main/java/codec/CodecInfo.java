package codec;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

/** media3's MediaCodecInfo as the decoder score reads it. */
public class CodecInfo {
    public final String mimeType;
    private final MediaCodecInfo info;

    public CodecInfo(MediaCodecInfo info) {
        this.info = info;
        this.mimeType = info.mimeType;
    }

    /** Whether the decoder handles the format's profile and level (all the scorer asks, without performance checks). */
    public boolean isFormatSupported(Format format, boolean checkPerformanceCapabilities) {
        return info.isFormatFunctionallySupported(format);
    }
}
