package n1;

import java.util.regex.Pattern;

/** media3's MediaCodecUtil under its shrunk name: a is its codec-profile pattern. */
public final class r_2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    /** Scores a decoder (a MediaCodecInfo); a higher score ranks it first. */
    public interface f_2 {
        int e(Object decoder);
    }
}
