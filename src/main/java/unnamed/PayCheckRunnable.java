/*
 * Task form of PayOrderStore.checkPendingOrders, so the check can be posted to a handler.
 */
package unnamed;

public class PayCheckRunnable implements Runnable {
    public final PayOrderStore store;

    public PayCheckRunnable(PayOrderStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.checkPendingOrders();
    }
}
