package app.executor;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

/** Picks the stored exception-analysis reports among the report files. */
public final class AnalysisReportFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        // Only the prefix, then one or more digits, then .json match: prefix + "123.json" passes,
        // prefix + "12a.json" does not.
        return name.matches("^" + InstrumentUtility.ANALYSIS_REPORT_PREFIX + "[0-9]+\\.json$");
    }
}
