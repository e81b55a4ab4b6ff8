package m2;

import app.executor.ModeDispatcher;

/** media3's Mp3Extractor: u keeps only the ID3 frames it needs (COMM and MLLT). */
public final class d_2 {
    public static final ModeDispatcher u = new ModeDispatcher(0);
}
