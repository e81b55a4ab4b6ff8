/*
 * Builds one analytics event for a single API call and hands it to LogTracker under the
 * "legacy_server" stream. The call's name, start time, elapsed milliseconds and outcome label go
 * in as strings. The active network is then sorted into a label, a stored id is added for the
 * purchase verification API, and the failure message with its request form is packed into a JSON
 * trace string. The event is dropped with a warning when StatsLogger is not yet initialized.
 * Shared state is read from ContextProvider.context and the default MMKV store.
 */
package analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.braletor.common.ContextProvider;
import com.tencent.mmkv.MMKV;

import statsutil.ThrowableFormatter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.logstats.LogTracker;
import app.logstats.StatsLogger;
import app.logstats.StatsSettings;

public final class ApiCallTracker
{

    /**
     * outcome must be non-null because its label is read without a check; flags is a bit mask that
     * can void the optional arguments.
     */
    public static void trackApiCall(String api, long startTime, ApiStatInterceptor.Outcome outcome, String failMessage, JsonObject forms, int flags)
    {
        // Bit 8 drops failMessage and bit 0x10 drops forms even when the caller passed values; for
        // example, flags 0x18 clears both.
        if((flags & 8) != 0)
        {
            failMessage = null;
        }
        if((flags & 0x10) != 0)
        {
            forms = null;
        }
        HashMap event = new HashMap();
        event.put("api", api);
        long now = System.currentTimeMillis();
        // Values are stored as strings; a call started at 1000 and finished at 1250 gives
        // responseTime "250".
        event.put("responseTime", String.valueOf(now - startTime));
        event.put("startTime", String.valueOf(startTime));
        event.put("result", outcome.getLabel());
        Context appContext = ContextProvider.context;
        // 11 stays when the connection type cannot be determined
        int connected = 11;
        // With no context the code stays 11, so the label becomes "unknown" rather than "network
        // disable".
        if(appContext != null)
        {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm != null)
            {
                NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if(caps != null)
                {
                    // Any transport other than Wi-Fi and cellular, or no active network, counts as
                    // disabled.
                    if(caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        connected = 0;
                    } else if(caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        Object service = appContext.getSystemService(Context.TELEPHONY_SERVICE);
                        // A missing or unexpected telephony service leaves telephonyNetwork null,
                        // so no generation matches and the code stays 11.
                        TelephonyManager tm = service instanceof TelephonyManager ? (TelephonyManager) service : null;
                        Integer telephonyNetwork;
                        if (tm != null) {
                            int type = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                            try {
                                // Cellular types outside the lists below, such as the unknown type, keep 11 and
                                // are reported as "unknown".
                                type = tm.getDataNetworkType();
                            } catch (SecurityException e) {
                                // without the permission the type stays unknown
                            }
                            telephonyNetwork = type;
                        } else {
                            telephonyNetwork = null;
                        }
                        // is2G, is3G and is4G test disjoint sets of constants, so at most one is
                        // true and the order of the if-chain below does not change the result.
                        boolean is2G = (telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_1xRTT) || (telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_CDMA) || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_EDGE || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_GPRS || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_IDEN;
                        boolean is3G = (telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_EVDO_0) || (telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_EVDO_A) || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_HSDPA || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_HSPA || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_HSUPA || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_UMTS || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_EHRPD || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_EVDO_B || telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_HSPAP;
                        // Only LTE maps to 4G.
                        boolean is4G = telephonyNetwork != null && telephonyNetwork == TelephonyManager.NETWORK_TYPE_LTE;

                        if(is2G) {
                            connected = 2;
                        } else if(is3G) {
                            connected = 3;
                        } else if(is4G) {
                            connected = 4;
                        }
                    } else {
                        connected = -1;
                    }
                } else {
                    connected = -1;
                }
            } else {
                // A missing ConnectivityManager is also reported as disabled, unlike a missing
                // context, which leaves 11.
                connected = -1;
            }
        }
        // Codes map to labels here; any code without a case, such as 11, keeps "unknown".
        String network = "unknown";
        switch (connected) {
            case -1:
                network = "network disable";
                break;
            case 0:
                network = "wifi";
                break;
            case 1:
                network = "wap";
                break;
            case 2:
                network = "2G";
                break;
            case 3:
                network = "3G";
                break;
            case 4:
                network = "4G";
                break;
        }
        event.put("network", network);
        // Only events for vip_verify_google get af_id, read from MMKV with an empty default; a
        // null read becomes an empty string.
        if (Intrinsics.areEqual(api, "vip_verify_google")) {
            String afId = MMKV.defaultMMKV().getString("appsflyer_id", "");
            if (afId == null) {
                afId = "";
            }
            event.put("af_id", afId);
        }
        HashMap map = new HashMap();
        // forms is recorded only together with a failMessage, so a success that carries forms
        // yields an empty trace map, which Gson writes as "{}".
        if (failMessage != null) {
            map.put("failMessage", failMessage);
            if (forms != null) {
                String formsStr = forms.toString();
                Intrinsics.checkNotNullExpressionValue(formsStr, "it.toString()");
                map.put("forms", formsStr);
            }
        }
        String trace = new Gson().toJson(map, map.getClass());
        Intrinsics.checkNotNullExpressionValue(trace, "Gson().toJson(traceMap)");
        event.put("trace", trace);
        event.put("event_id", "yd_api_call");
        // Returning here discards the assembled event; nothing is queued for later.
        if (!StatsLogger.initialized) {
            StatsLogger.warnNotInitialized("doEvent");
            return;
        }
        LogTracker instance = LogTracker.getInstance();
        Long duration = null;
        String eventId = "unknown";
        if (!event.containsKey("event_id")) {
            String[] eventKeys = instance.logKeys;
            int keyCount = eventKeys.length;
            int i = 0;
            for (; i < keyCount; i++) {
                String key = eventKeys[i];
                if (event.containsKey(key)) {
                    // The id is built from the first logKeys entry present; for example, key
                    // "page" with value "home" gives "page_home". Values are cast to String.
                    eventId = key + "_" + ((String) event.get(key));
                    break;
                }
            }
            // i reaches keyCount only when no key matched; the warning appears only in debug
            // config, and eventId stays "unknown".
            if (i >= keyCount) {
                StatsSettings.Config config = LogTracker.config.config;
                if (config.debug) {
                    Toast.makeText(config.appContext, "\u4ea7\u751f\u4e86\u6ca1\u6709event_id\u7684\u65e5\u5fd7\uff01\u8be6\u89c1LOG", Toast.LENGTH_LONG).show();
                    Log.e("b", "\u4ea7\u751f\u4e86\u65e0\u6cd5\u63a8\u65adevent_id\u7684\u65e5\u5fd7\uff0c\u65e5\u5fd7\u5185\u5bb9\uff1a\n" + event.toString() + ", \n\u8c03\u7528\u8def\u5f84\uff1a\n" + ThrowableFormatter.format(new Exception("for call stack")));
                }
            }
        } else {
            // Removing event_id makes it the event id while keeping it out of the logged map, so
            // eventId here is "yd_api_call".
            eventId = (String) event.remove("event_id");
        }

        // A non-numeric duration string is ignored and logged as null instead of failing the call.
        if (event.containsKey("duration")) {
            try {
                duration = Long.valueOf(Long.parseLong((String) event.get("duration")));
            } catch (Exception unused) {
                duration = null;
            }
        }

        // The map passed here still holds every field set above except event_id.
        instance.logEvent("legacy_server", eventId, duration, event, null);
    }
}
