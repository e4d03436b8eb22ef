/*
 * Shows a progress dialog over the PayManager activity and keeps it in mProgressDialog, where the
 * dismiss runnable finds it.
 */
package unnamed;

import android.app.ProgressDialog;

import com.google.extra.platform.Utils;
import com.lanreLio.PayManager;

public class ProgressDialogShowRunnable implements Runnable {

  public final PayManager payManager;

  public ProgressDialogShowRunnable(PayManager payManager) {
    this.payManager = payManager;
  }

  @Override
  public void run() {
    // Chinese text is used only when getCountry returns exactly "CN"; any other value, lowercase
    // "cn" included, gets English.
    if (!Utils.getCountry().equals("CN")) {
      payManager.mProgressDialog = ProgressDialog.show(payManager.mActivity, "Tips", "Please wait a moment is getting orders...");
    } else {
      payManager.mProgressDialog = ProgressDialog.show(payManager.mActivity, "提示", "正在获取订单请稍等...");
    }
  }
}
