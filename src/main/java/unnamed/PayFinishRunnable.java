/*
 * Hands a finished payment's parameters to the PayManager's pay callback when run.
 */
package unnamed;

import com.lanreLio.PayManager;
import com.lanreLio.PayParams;

public class PayFinishRunnable implements Runnable {
    public final PayManager manager;
    public final PayParams params;

    public PayFinishRunnable(PayManager manager, PayParams params) {
        this.manager = manager;
        this.params = params;
    }

    public void run() {
        // With no pay callback registered the result is not delivered anywhere.
        if (this.manager.mPayCallback != null) {
            this.manager.mPayCallback.onPayFinish(this.params);
        }
    }
}
