// Stand-in for the stats SDK's stack trace helper (not served).
package statsutil;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableFormatter {
    public static String format(Throwable throwable) {
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
