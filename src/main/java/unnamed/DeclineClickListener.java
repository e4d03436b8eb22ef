/*
 * Handles declining the protocol: it reports the decline event, then either closes the dialog or
 * goes back from the cancel dialog to the root view, depending on type.
 */
package unnamed;

import android.view.View;

import com.libExtention.ProtocolDialogActivity;
import com.libVigame.VigameReport;

public class DeclineClickListener implements View.OnClickListener {
    public final String type;
    public final ProtocolDialogActivity activity;

    public DeclineClickListener(ProtocolDialogActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        VigameReport.reportEvent("agreement","agreement_declined");
        // Only type "3" or "6" closes the dialog; any other value just hides the cancel dialog.
        if (type.equals("3") || type.equals("6")){
            activity.closeDialog();
        }else{
            activity.cancelDialog.cancel();
            activity.rootView.setVisibility(View.VISIBLE);
        }
    }
}
