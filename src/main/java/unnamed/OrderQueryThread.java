/*
 * Background query of one order's pay result from the URL in the order_query_url meta-data entry.
 * The reply's payResult goes to PayOrderStore.handlePayResult through the store's handler, so the
 * store is updated on that handler's thread. Any failure, including an HTTP error status, is only
 * logged under the OrderQueryThread tag, and nothing reaches the store.
 */
package unnamed;

import android.util.Log;

import com.google.extra.platform.Utils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

public class OrderQueryThread extends Thread {
    public final PayOrderStore store;
    public final String orderId;

    public OrderQueryThread(PayOrderStore store, String orderId) {
        this.store = store;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(Utils.getMetaData("order_query_url") + "?orderId=" + URLEncoder.encode(orderId, "UTF-8"));
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
                StringBuilder body = new StringBuilder();
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    body.append(line);
                }
                int result = new JSONObject(body.toString()).getInt("payResult");
                store.handler.post(() -> store.handlePayResult(orderId, result));
            }
        } catch (Exception e) {
            Log.e("OrderQueryThread", "query " + orderId + " failed: " + e);
        }
    }
}
