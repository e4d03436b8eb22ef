/*
 * Handles the agree button of the protocol dialog: it reports the agree event, records the user's
 * consent, notifies any registered callback and closes the activity.
 */
package unnamed;

import android.view.View;

import com.libExtention.ProtocolDialogActivity;
import com.libExtention.ProtocolUtil;
import com.libVigame.VigameReport;

public class AgreeClickListener implements View.OnClickListener {
    public final ProtocolDialogActivity activity;

    public AgreeClickListener(ProtocolDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VigameReport.reportEvent("agreement","agreement_agree");
        activity.cancelDialog.cancel();
        ProtocolUtil.getInstance(activity).userAgree();
        // The callback is optional and runs only after userAgree has recorded consent.
        if (ProtocolUtil.getInstance(activity).protocolCallBack != null)
            ProtocolUtil.getInstance(activity).protocolCallBack.onUserAgree();
        activity.finish();
    }
}
