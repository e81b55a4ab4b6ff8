// Stand-in for the stats SDK's stack trace helper under its other name (not served): hands on to statsutil's.
package diagnostics;

public final class ThrowableFormatter {
    public static String stackTraceToString(Throwable throwable) {
        return statsutil.ThrowableFormatter.format(throwable);
    }
}
