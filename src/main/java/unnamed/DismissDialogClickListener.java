/*
 * Click handler that closes the Dialog passed at construction each time the view it is set on is
 * clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanreLio.PayManager;

public class DismissDialogClickListener implements View.OnClickListener {

  public final PayManager payManager;
  public final Dialog dialog;

  public DismissDialogClickListener(PayManager payManager, Dialog dialog) {
    this.payManager = payManager;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
