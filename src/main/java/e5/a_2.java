package e5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONObject;

/** The callback of an analysis report's upload (kind 0): deletes the report once the server took it. */
public final class a_2 implements GraphRequest.Callback {
    public final int kind;
    public final InstrumentData report;

    public a_2(int kind, InstrumentData report) {
        this.kind = kind;
        this.report = report;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject result = response.getJSONObject();
        if (response.getError() == null && result != null && result.optBoolean("success")) {
            report.clear();
        }
    }
}
