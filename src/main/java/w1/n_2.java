package w1;

import androidx.media3.extractor.Extractor;

/** media3's Extractor. */
public interface n_2 extends Extractor {
}
