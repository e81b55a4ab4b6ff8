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
    public static Thread.UncaughtExceptionHandler previousHandler;
    public static final HashMap pendingEvents = new HashMap();
    public static final HashMap crashEvents = new HashMap();
    public static final Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        public final synchronized void flushMap(HashMap map) {
            Iterator it = map.keySet().iterator();
            if (!it.hasNext()) {
                map.clear();
                return;
            }
            String str = (String) it.next();
            EventEntry eventEntry = (EventEntry) map.get(str);
            System.currentTimeMillis();
            eventEntry.getClass();
            ((EventEntry) map.get(str)).getClass();
            map.clear();
        }

        @Override
        public final void uncaughtException(Thread thread, Throwable th) {
            HashMap hashMap = StatsLogger.crashEvents;
            flushMap(hashMap);
            HashMap hashMap2 = StatsLogger.pendingEvents;
            flushMap(hashMap2);
            HashMap hashMap3 = new HashMap();
            hashMap3.put("event_text", ThrowableFormatter.format(th));
            LogTracker.getInstance().logEvent("com.youdao.logstats.default_server", "sdk_app_crashed", null, null, hashMap3);
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = StatsLogger.previousHandler;
            if (uncaughtExceptionHandler == null) {
                System.exit(2);
            } else {
                uncaughtExceptionHandler.uncaughtException(thread, th);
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

    public static void warnNotInitialized(String str) {
        Log.e("f", "还没init就调用了" + str + "()！当前调用栈：\n" + ThrowableFormatter.format(new Exception("see below")));
    }

    public static synchronized void recordEvent(String str, LinkedHashMap linkedHashMap) {
        if (!initialized) {
            warnNotInitialized("onEvent");
        } else {
            if (TextUtils.isEmpty(str)) {
                Log.w("f", "unexpected null parameter 'eventId' in onEvent");
                return;
            }
            LogTracker.getInstance().logEvent("com.youdao.logstats.default_server", str, null, linkedHashMap, null);
        }
    }
}
