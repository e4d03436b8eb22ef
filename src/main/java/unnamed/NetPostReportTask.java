/*
 * Posts the value as a form field named value to the given url through ADEventReport.postRequest,
 * logs the reply and hands it to the optional callback.
 */
package unnamed;

import com.libVigame.ADEventReport;
import com.libVigame.VigameLog;

public class NetPostReportTask implements Runnable {
    public final ADEventReport report;
    public final String url;
    public final String value;
    public final ADEventReport.NetResponseCallback callback;

    public NetPostReportTask(ADEventReport report, String url, String value, ADEventReport.NetResponseCallback callback) {
        this.report = report;
        this.url = url;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = ADEventReport.postRequest(report, url, "value=" + value);
        VigameLog.d("WBTJ", "netPostReport  s_ret = " + result);
        // A null callback makes this a fire-and-forget post; the reply is still logged.
        if (this.callback != null) {
            callback.onResult(result);
        }

    }
}
