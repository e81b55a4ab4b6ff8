package extractor;

/** media3's BinarySearchSeeker as the FLAC seeker's converter names it (media3 keeps its converter type protected). */
public final class BinarySeeker {

    /** Converts a seek time in microseconds to the target value that the stream is searched for. */
    public interface TimestampConverter {
        long scaleToRange(long timeUs);
    }
}
