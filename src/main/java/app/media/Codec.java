package app.media;

/** One codec that a codec factory makes. */
public interface Codec {
}
