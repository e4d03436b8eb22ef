/*
 * Network callback for an event report that marks the given data as reported only when the
 * response is non-empty and carries errCode "200".
 */
package unnamed;

import com.libVigame.ADEventReport;

public class EventReportResponseHandler implements ADEventReport.NetResponseCallback {
    public final ADEventReport report;
    public final String data;

    public EventReportResponseHandler(ADEventReport report, String data) {
        this.report = report;
        this.data = data;
    }

    @Override
    public void onResult(String response) {
        if(response.length() > 0) {
            // Success is found by a plain substring match on the quoted pair, so the JSON is not
            // parsed.
            boolean succeeded = response.contains("\"errCode\":\"200\"");
            if(succeeded) {
                ADEventReport.onReportSuccess(this.report, this.data);
            }
        }
    }
}
