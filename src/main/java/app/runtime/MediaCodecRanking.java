package app.runtime;

import java.util.regex.Pattern;

/** media3's MediaCodecUtil, as far as its codec-profile pattern and decoder scores are named here. */
public final class MediaCodecRanking {
    /**
     * An optional single non-digit, then only digits; group 1 holds the digits, so "L120" gives
     * 120.
     */
    public static final Pattern PROFILE_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    /** Scores a decoder (a MediaCodecInfo); a higher score ranks it first. */
    public interface ScoreProvider {
        /**
         * Higher scores rank a decoder first.
         */
        int getScore(Object decoder);
    }
}
