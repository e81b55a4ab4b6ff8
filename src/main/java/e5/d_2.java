package e5;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

/** Picks the stored exception-analysis reports (kind 0) among the report files. */
public final class d_2 implements FilenameFilter {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^" + InstrumentUtility.ANALYSIS_REPORT_PREFIX + "[0-9]+\\.json$");
    }
}
