// Stand-in for the stats SDK's logger (not served): writes to Android's log.
package logging;

import android.util.Log;

public final class Logger {
    public static void info(String message) {
        Log.i("logstats", message);
    }

    public static void warn(String message) {
        Log.w("logstats", message);
    }
}
