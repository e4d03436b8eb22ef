/*
 * Closes the pay dialog when its OK view is tapped. The owning PayDialogRunnable is kept alongside
 * the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DialogCancelListener implements View.OnClickListener {
    public final PayDialogRunnable owner;
    public final Dialog dialog;

    public DialogCancelListener(PayDialogRunnable owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // cancel() is used rather than dismiss(), so any cancel listener on the dialog also fires
        // before it closes.
        this.dialog.cancel();
    }
}
