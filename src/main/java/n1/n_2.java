package n1;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import codec.CodecInfo;

/** media3's MediaCodecInfo under its shrunk name: a is the decoder's name. */
public final class n_2 extends CodecInfo {
    public final String a;

    public n_2(MediaCodecInfo info) {
        super(info);
        this.a = info.name;
    }
}
