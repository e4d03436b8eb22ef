/*
 * Requests SEND_SMS at runtime with request code 110, only on API 23 and later where runtime
 * requests exist; on older versions it does nothing. The user's answer comes back to the activity
 * with code 110.
 */
package unnamed;

import android.Manifest;
import android.os.Build;

import com.lanreLio.PayManager;

public class SmsPermissionRequestRunnable implements Runnable {
  public final PayManager payManager;

  public SmsPermissionRequestRunnable(PayManager payManager) {
    this.payManager = payManager;
  }

  @Override
  public void run() {
    String[] permissions = new String[]{Manifest.permission.SEND_SMS};
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      payManager.mActivity.requestPermissions(permissions, 110);
    }
  }
}
