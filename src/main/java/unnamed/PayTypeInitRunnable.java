/*
 * Runs initialization for the control type and, if the pay type it returns differs from the
 * current default, makes it the new default; an equal value leaves the default as is.
 */
package unnamed;

import com.lanreLio.PayManager;

public class PayTypeInitRunnable implements Runnable {
  public final PayManager payManager;
  public final int ctrlType;

  public PayTypeInitRunnable(PayManager payManager, int ctrlType) {
    this.payManager = payManager;
    this.ctrlType = ctrlType;
  }

  @Override
  public void run() {
    int defaultPayType = payManager.initByCtrlType(ctrlType);
    if (defaultPayType != payManager.getDefaultPayType()) {
      payManager.setDefaultPayType(defaultPayType);
    }
  }
}
