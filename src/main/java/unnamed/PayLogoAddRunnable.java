/*
 * Asks the registered logo-wait callback to add the logo wait for the agent's pay type, passed as
 * its decimal string; with no callback set, running it does nothing.
 */
package unnamed;

import com.lanreLio.BasePayAgent;
import com.lanreLio.PayManager;

public class PayLogoAddRunnable implements Runnable {

  public final PayManager payManager;
  public final BasePayAgent payAgent;

  public PayLogoAddRunnable(PayManager payManager, BasePayAgent payAgent) {
    this.payManager = payManager;
    this.payAgent = payAgent;
  }

  @Override
  public void run() {
    if (payManager.mPayLogoWaitCallback != null) {
      payManager.mPayLogoWaitCallback.onRequestAddLogoWait(payAgent.getPayType() + "");
    }
  }
}
