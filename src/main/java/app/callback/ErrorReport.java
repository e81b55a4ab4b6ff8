package app.callback;

import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

import org.json.JSONObject;

/** Facebook's ErrorReportData as its save step reads it: the message, its time and the report's file name. */
public final class ErrorReport {
    public final String message;
    public final Long timestamp;
    public final String fileName;
    private final ErrorReportData data;

    public ErrorReport(String message) {
        data = new ErrorReportData(message);
        JSONObject params = data.getParameters();
        this.message = message;
        // timestamp stays null when the parameters lack it, instead of the 0 that optLong alone
        // would give.
        this.timestamp = params.has("timestamp") ? params.optLong("timestamp") : null;
        // For example, timestamp 42 gives the prefix then "42.json"; a null timestamp gives the
        // prefix then "null.json".
        this.fileName = InstrumentUtility.ERROR_REPORT_PREFIX + timestamp + ".json";
    }

    @Override
    public String toString() {
        // Gives the wrapped report's own form, not these fields.
        return data.toString();
    }
}
