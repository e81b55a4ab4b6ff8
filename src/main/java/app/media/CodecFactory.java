package app.media;

/** Makes a new set of codecs on each call. */
public interface CodecFactory {
    /**
     * Each call returns a new array, so callers may keep or change it without touching anyone
     * else's.
     */
    Codec[] create();
}
