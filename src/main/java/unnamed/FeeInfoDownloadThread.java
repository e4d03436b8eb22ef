/*
 * Background thread that calls PayManager.downloadFeeInfoFromNet with the activity's internal
 * files directory path and the given URL, keeping that network call off the thread that starts it.
 */
package unnamed;

import com.lanreLio.PayManager;

public class FeeInfoDownloadThread extends Thread {

  public final PayManager payManager;
  public final String url;

  public FeeInfoDownloadThread(PayManager payManager, String url) {
    this.payManager = payManager;
    this.url = url;
  }

  @Override
  public void run() {
    payManager.downloadFeeInfoFromNet(payManager.mActivity.getFilesDir().getAbsolutePath(), url);
  }
}
