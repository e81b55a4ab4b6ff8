package h2;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

/** media3's Id3Decoder, as far as its frame filter is named here. */
public final class g_2 {

    /** Id3Decoder.FramePredicate under the method name j: whether to decode a frame of the given id. */
    public interface a_2 extends Id3Decoder.FramePredicate {
        boolean j(int majorVersion, int id0, int id1, int id2, int id3);

        @Override
        default boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
            return j(majorVersion, id0, id1, id2, id3);
        }
    }
}
