/*
 * Handles the reply to a batched events report: it clears the reporting flag, and on errCode "200"
 * drops the sent events from the params and records success.
 */
package unnamed;

import com.libVigame.ADEventReport;

public class EventReportSuccessHandler implements ADEventReport.NetResponseCallback {
    public final ADEventReport report;

    public EventReportSuccessHandler(ADEventReport report) {
        this.report = report;
    }

    @Override
    public void onResult(String response) {
        this.report.isReporting = false;
        if(response.length() > 0) {
            boolean succeeded = response.contains("\"errCode\":\"200\"");
            if(succeeded) {
                this.report.reportParams.remove("events");
                ADEventReport.onReportSuccess(this.report, this.report.eventsData);
            }
        }

        // reportNext runs on success and failure alike, after isReporting has been cleared.
        this.report.reportNext();
    }
}
