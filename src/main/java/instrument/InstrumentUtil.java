package instrument;

import com.facebook.internal.instrument.InstrumentUtility;

/** Facebook's InstrumentUtility under the name the error-report save step calls. */
public final class InstrumentUtil {

    public static void writeFile(String fileName, String content) {
        InstrumentUtility.writeFile(fileName, content);
    }
}
