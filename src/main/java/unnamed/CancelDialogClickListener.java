/*
 * Dismisses the activity's cancel dialog and makes the root view visible again.
 */
package unnamed;

import android.view.View;

import com.libExtention.ProtocolDialogActivity;

public class CancelDialogClickListener implements View.OnClickListener {
    public final ProtocolDialogActivity activity;

    public CancelDialogClickListener(ProtocolDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelDialog.cancel();
        activity.rootView.setVisibility(View.VISIBLE);
    }
}
