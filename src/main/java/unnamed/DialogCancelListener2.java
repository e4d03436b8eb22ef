package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    public DialogCancelListener2() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling rather than dismissing lets any cancel listener on the dialog run.
        dialog.cancel();
    }
}
