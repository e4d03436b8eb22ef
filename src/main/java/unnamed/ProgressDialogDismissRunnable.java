/*
 * Closes the PayManager's progress dialog if one is open and always clears the reference, so a
 * repeated run does nothing and a later show starts from null.
 */
package unnamed;

import com.lanreLio.PayManager;

public class ProgressDialogDismissRunnable implements Runnable {

  public final PayManager payManager;

  public ProgressDialogDismissRunnable(PayManager payManager) {
    this.payManager = payManager;
  }

  @Override
  public void run() {
    if (payManager.mProgressDialog != null) {
      payManager.mProgressDialog.dismiss();
    }
    payManager.mProgressDialog = null;
  }
}
