/*
 * Dialog button handler that cancels whichever dialog the click came from; it holds no state.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogButtonCancelListener implements DialogInterface.OnClickListener {
    public DialogButtonCancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling rather than dismissing lets any cancel listener on the dialog run.
        dialog.cancel();
    }
}
