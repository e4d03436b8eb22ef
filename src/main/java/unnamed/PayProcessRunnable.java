/*
 * Starts one payment: checks run in order (spending limit, positive price, a usable and
 * initialized agent), and the first failing one ends it with result 1 and a Chinese reason sent to
 * onPayFinish. Only if all pass does the agent's pay run.
 */
package unnamed;

import com.lanreLio.BasePayAgent;
import com.lanreLio.PayAgentRecord;
import com.lanreLio.PayManager;
import com.lanreLio.PayParams;

public class PayProcessRunnable implements Runnable {

  public final PayManager payManager;
  public final PayParams payParams;

  public PayProcessRunnable(PayManager payManager, PayParams payParams) {
    this.payManager = payManager;
    this.payParams = payParams;
  }

  @Override
  public void run() {
    payParams.setContext(payManager.mActivity);
    int payPrice = payParams.getPayPrice();
    int payType = payParams.getPayType();
    // The current pay type is set before any check, so it changes even when this payment then
    // fails.
    payManager.setCurrentPayType(payType);
    PayAgentRecord payAgentRecord = payManager.mPayAgentRecord;
    if (payAgentRecord != null && payAgentRecord.isReachLimit(payPrice)) {
      payParams.setPayResult(1);
      payParams.setReason("支付失败！超过支付限额！");
      payManager.onPayFinish(payParams);
      return;
    }
    if (payPrice <= 0) {
      payParams.setPayResult(1);
      payParams.setReason("支付失败！支付金额错误！");
      payManager.onPayFinish(payParams);
      return;
    }
    BasePayAgent payAgent = payManager.getPayAgent(payType);
    // An agent whose pay type is 0 counts as unavailable, the same as a missing one.
    if (payAgent != null && payAgent.getPayType() != 0) {
      payParams.setPayAgent(payAgent);
      if (payAgent.isInited()) {
        // An empty trade id skips saving to PayOrderStore but the payment still proceeds.
        if (payParams.getTradeId().length() > 0) {
          PayOrderStore.getInstance().saveOrder(payParams);
        }
        payAgent.pay(payManager.mActivity, payParams);
      } else {
        // Initialization is started but this payment still fails at once; the caller has to retry
        // once init completes.
        payAgent.init(payManager.mActivity);
        payParams.setPayResult(1);
        payParams.setReason("支付失败！尚未初始化完成，请稍后再试！！");
        payManager.onPayFinish(payParams);
      }
    } else {
      payParams.setPayResult(1);
      payParams.setReason("支付失败！暂时没有可用的计费方式，请稍后再试！");
      payManager.onPayFinish(payParams);
    }
  }
}
