package app.executor;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Facebook's CrashHandler: stores a report of each crash that the SDK caused, then hands the crash
 * on to the handler it replaced. LOCK guards its install, installed is the installed handler.
 */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public static final Object LOCK = new Object();
    public static CrashReportHandler installed;

    private final Thread.UncaughtExceptionHandler previous;

    public CrashReportHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Only crashes the SDK caused are stored; all others go straight to the previous handler.
        if (InstrumentUtility.isSDKRelatedException(error)) {
            InstrumentData.Builder.build(error, InstrumentData.Type.CrashReport).save();
        }
        // Handing on keeps the earlier crash behaviour. With no previous handler, nothing more is
        // done with the crash.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }

    public static final class Companion {
        /** Sends the stored crash reports and deletes those that the server took. */
        public static void sendExceptionReports() {
            // While data processing is restricted nothing is read or sent, and stored reports stay
            // on disk.
            if (Utility.isDataProcessingRestricted()) {
                return;
            }
            List<InstrumentData> reports = new ArrayList<>();
            JSONArray json = new JSONArray();
            for (File file : InstrumentUtility.listExceptionReportFiles()) {
                InstrumentData report = InstrumentData.Builder.load(file);
                // Invalid reports are neither sent nor deleted.
                if (report.isValid()) {
                    reports.add(report);
                    json.put(report.toString());
                }
            }
            InstrumentUtility.sendReports("crash_reports", json, response -> {
                JSONObject result = response.getJSONObject();
                if (response.getError() == null && result != null && result.optBoolean("success")) {
                    // One success answer covers the whole batch, so all sent reports are cleared
                    // together.
                    for (InstrumentData report : reports) report.clear();
                }
            });
        }
    }
}
