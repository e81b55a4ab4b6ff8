package app.media.audio;

import app.media.Codec;

/** The audio codec that CodecProvider makes. */
public final class AudioCodec implements Codec {
}
