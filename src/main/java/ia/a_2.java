package ia;

import android.util.JsonReader;

import java.io.IOException;

import app.reports.ReportJsonParser;

/** Crashlytics' CrashlyticsReportJsonTransform under its shrunk name (app.reports.ReportJsonParser). */
public final class a_2 {
    public static Object d(JsonReader reader) throws IOException {
        return ReportJsonParser.readEntry(reader);
    }

    /** Reads one object of a report. */
    public interface a_3 {
        Object d(JsonReader reader) throws IOException;
    }
}
