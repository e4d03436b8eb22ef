/*
 * Delivers an inventory result: a registered inventory callback gets the PayParams at once,
 * otherwise they are queued in mInventoryPayParams; either way the native layer is then notified
 * with the params converted to a HashMap.
 */
package unnamed;

import com.lanreLio.PayManager;
import com.lanreLio.PayManagerNative;
import com.lanreLio.PayParams;

public class InventoryFinishRunnable implements Runnable {

  public final PayManager payManager;
  public final PayParams payParams;

  public InventoryFinishRunnable(PayManager payManager, PayParams payParams) {
    this.payManager = payManager;
    this.payParams = payParams;
  }

  @Override
  public void run() {
    if (payManager.mInventoryCallback != null) {
      payManager.mInventoryCallback.onFinish(payParams);
    } else {
      payManager.mInventoryPayParams.add(payParams);
    }
    PayManagerNative.nativeOnGotInventoryFinish(PayParams.PayParams2HashMap(payParams));
  }
}
