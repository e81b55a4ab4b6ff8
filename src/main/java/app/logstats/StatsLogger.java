/*
 * Holds the static logging entry points and the crash handler that UncaughtHandlerInstaller
 * installs in place of the previous default handler. Event calls and getLogConfig check the
 * initialized flag first; before it is set they only log an error, and getLogConfig returns null.
 * On a crash the handler empties the pending and crash event maps and logs an "sdk_app_crashed"
 * event with the formatted stack trace. It then passes the error on to the saved handler, or exits
 * the process when there is none.
 */
package app.logstats;

import android.text.TextUtils;
import android.util.Log;

import logserver.EventEntry;

import statsutil.ThrowableFormatter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class StatsLogger {
    public static volatile boolean initialized;
    /**
     * Set by UncaughtHandlerInstaller. When it is null, the crash handler ends the process with
     * status 2.
     */
    public static Thread.UncaughtExceptionHandler previousHandler;
    public static final HashMap pendingEvents = new HashMap();
    public static final HashMap crashEvents = new HashMap();
    public static final Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        // Synchronized on the handler, this clears the map whether or not it holds entries.
        public final synchronized void flushMap(HashMap map) {
            Iterator it = map.keySet().iterator();
            if (!it.hasNext()) {
                map.clear();
                return;
            }
            String key = (String) it.next();
            EventEntry entry = (EventEntry) map.get(key);
            System.currentTimeMillis();
            entry.getClass();
            ((EventEntry) map.get(key)).getClass();
            map.clear();
        }

        @Override
        public final void uncaughtException(Thread thread, Throwable error) {
            flushMap(StatsLogger.crashEvents);
            flushMap(StatsLogger.pendingEvents);
            HashMap params = new HashMap();
            params.put("event_text", ThrowableFormatter.format(error));
            LogTracker.getInstance().logEvent("com.youdao.logstats.default_server", "sdk_app_crashed", null, null, params);
            Thread.UncaughtExceptionHandler previous = StatsLogger.previousHandler;
            if (previous == null) {
                System.exit(2);
            } else {
                previous.uncaughtException(thread, error);
            }
        }
    };

    public static StatsSettings getLogConfig() {
        if (!initialized) {
            warnNotInitialized("getLogConfig");
            return null;
        }
        return LogTracker.config;
    }

    public static void warnNotInitialized(String method) {
        // The stack comes from a freshly created exception, so the log shows where the early call
        // was made.
        Log.e("f", "还没init就调用了" + method + "()！当前调用栈：\n" + ThrowableFormatter.format(new Exception("see below")));
    }

    public static synchronized void recordEvent(String eventId, LinkedHashMap params) {
        if (!initialized) {
            warnNotInitialized("onEvent");
        } else {
            // Null and empty ids are both rejected with a warning.
            if (TextUtils.isEmpty(eventId)) {
                Log.w("f", "unexpected null parameter 'eventId' in onEvent");
                return;
            }
            LogTracker.getInstance().logEvent("com.youdao.logstats.default_server", eventId, null, params, null);
        }
    }
}
