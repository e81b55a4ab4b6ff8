package app.runtime;

import app.executor.ModeDispatcher;

/** media3's Mp3Extractor: REQUIRED_ID3_FRAME_PREDICATE keeps only the ID3 frames it needs (COMM and MLLT). */
public final class Mp3ExtractorFrames {
    /**
     * One shared instance, built with ModeDispatcher mode 0.
     */
    public static final ModeDispatcher REQUIRED_ID3_FRAME_PREDICATE = new ModeDispatcher(0);
}
