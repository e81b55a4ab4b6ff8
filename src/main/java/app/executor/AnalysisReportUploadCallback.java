package app.executor;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONObject;

/** The callback of an analysis report's upload: deletes the report once the server took it. */
public final class AnalysisReportUploadCallback implements GraphRequest.Callback {
    public final InstrumentData report;

    public AnalysisReportUploadCallback(InstrumentData report) {
        this.report = report;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject result = response.getJSONObject();
        // The report is kept unless the response has no error and its JSON says success true. A
        // missing body counts as failure.
        if (response.getError() == null && result != null && result.optBoolean("success")) {
            report.clear();
        }
    }
}
