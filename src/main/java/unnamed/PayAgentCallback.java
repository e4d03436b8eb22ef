/*
 * Second-stage pay callback that hands the payment to the agent registered for pay type 13, only
 * if that agent exists and is initialized; otherwise no payment starts and no result is reported
 * here.
 */
package unnamed;

import com.lanreLio.BasePayAgent;
import com.lanreLio.PayManager;
import com.lanreLio.PayParams;

public class PayAgentCallback implements PayManager.PaySecondCallback {

  public final PayManager payManager;

  public PayAgentCallback(PayManager payManager) {
    this.payManager = payManager;
  }

  @Override
  public void onPay(PayParams payParams) {
    BasePayAgent payAgent = payManager.getPayAgent(13);
    if (payAgent != null && payAgent.isInited()) {
      payAgent.pay(payManager.mActivity, payParams);
    }
  }
}
