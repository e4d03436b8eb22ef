/*
 * Keeps pending pay orders as a JSON array in the "pay_params" shared preferences under "data",
 * and reconciles them. On activity attach, orders with pay type "10" or "11" are queried on
 * background threads. A result of 0 is reported to PayManager and the order is deleted; other
 * results delete the order once its date prefix is a day or more old. The single instance holds
 * the activity every storage method needs, plus an enabled flag: saveOrder sets it, while
 * checkPendingOrders and removeOrder clear it.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lanreLio.PayManager;
import com.lanreLio.PayParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderStore {
	public Activity activity = null;
	/**
	 * Gates checkPendingOrders and startCheck. After a check or removal, no further check runs
	 * until saveOrder sets it again.
	 */
	public boolean enabled = true;
	/**
	 * Bound to the main looper, so the delayed check task runs on the UI thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The task posted by startCheck; it is given this store.
	 */
	public Runnable checkTask = new PayCheckRunnable(this);

	public static PayOrderStore getInstance() {
		return InstanceHolder.get();
	}

	/**
	 * The holder class defers creating the single instance until getInstance first runs, and the
	 * JVM does that initialisation once, with class loading's thread safety.
	 */
	private static class InstanceHolder {
		public static final PayOrderStore instance = new PayOrderStore();

		public InstanceHolder() {
		}

		public static PayOrderStore get() {
			return instance;
		}
	}

	/**
	 * Must be called before any storage method, since they all read preferences through this
	 * activity. It also runs a pending-order check at once.
	 */
	public void attachActivity(Activity activity) {
		this.activity = activity;
		checkPendingOrders();
	}

	public void stopCheck() {
		handler.removeCallbacks(checkTask);
	}

	public void startCheck() {
		if (!enabled)
			return;

		// Removing before posting keeps at most one pending check; repeated calls restart the 1500
		// ms delay.
		handler.removeCallbacks(checkTask);
		handler.postDelayed(checkTask, 1500);
	}

	/**
	 * Finds a saved order by tradeId, ignoring case, and rebuilds PayParams from all its fields.
	 * Returns null for an empty id, empty storage, no match or unparseable JSON.
	 */
	public PayParams findPayParams(String orderId) {
		if (orderId.length() <= 0)
			return null;

		SharedPreferences Params = activity.getSharedPreferences("pay_params", 0);
		String valueStr = Params.getString("data", "");
		if (valueStr.length() <= 0)
			return null;

		try {
			JSONArray jsonArray = new JSONArray(valueStr);
			if (jsonArray.length() <= 0)
				return null;

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jisonObjecte = jsonArray.getJSONObject(i);
				if (jisonObjecte == null)
					continue;
				String ord = jisonObjecte.getString("tradeId");
				if (ord.equalsIgnoreCase(orderId)) {
					return new PayParams(toHashMap(jisonObjecte));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Copies every key with its string value. A key whose value can't be read as a string is
	 * logged and left out.
	 */
	private HashMap<String, String> toHashMap(JSONObject object) {
		HashMap<String, String> data = new HashMap<String, String>();
		Iterator<String> it = object.keys();
		while (it.hasNext()) {
			String key = String.valueOf(it.next());
			try {
				String value = object.getString(key);
				data.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	/**
	 * Deletes the first entry whose tradeId matches exactly (case-sensitive, unlike findPayParams)
	 * and writes the array back. It also turns checking off, even when nothing matches.
	 */
	public void removeOrder(String orderId) {
		enabled = false;
		SharedPreferences Params = activity.getSharedPreferences("pay_params", 0);
		String valueStr = Params.getString("data", "");
		if (valueStr.length() <= 0)
			return;

		try {
			JSONArray jsonArray = new JSONArray(valueStr);
			if (jsonArray.length() <= 0) {
				return;
			}

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				if (jsonObject == null)
					continue;
				if (!jsonObject.has("tradeId"))
					continue;
				String ord = jsonObject.getString("tradeId");
				if (ord.equals(orderId)) {
					// JSONArray.remove exists from API 19 on. Older systems instead blank the
					// tradeId, so the entry stays stored but no longer matches any id.
					if (android.os.Build.VERSION.SDK_INT >= 19) {
						jsonArray.remove(i);
					} else {
						jsonObject.put("tradeId", "");
					}
					// apply() writes to disk asynchronously, but later reads through the same
					// preferences see the change at once.
					Params.edit().putString("data", jsonArray.toString()).apply();
					break;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends the order to the stored array and turns checking back on. If the stored data can't
	 * be parsed, it is replaced by a fresh array holding only this order.
	 */
	public void saveOrder(PayParams params) {
		enabled = true;
		SharedPreferences Params = activity.getSharedPreferences("pay_params", 0);
		String valueStr = Params.getString("data", "");

		JSONObject jsonObject = new JSONObject(PayParams.PayParams2HashMap(params));
		JSONArray jsonArray = null;
		if (valueStr.length() > 0) {
			try {
				jsonArray = new JSONArray(valueStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (jsonArray == null)
			jsonArray = new JSONArray();

		jsonArray.put(jsonObject);
		Params.edit().putString("data", jsonArray.toString()).apply();
	}

	public void checkPendingOrders() {
		if (!enabled)
			return;
		// The flag is cleared before reading, so even an empty store uses up the check until the
		// next saveOrder.
		enabled = false;
		SharedPreferences Params = activity.getSharedPreferences("pay_params", 0);
		String valueStr = Params.getString("data", "");
		if (valueStr.length() <= 0)
			return;

		try {
			JSONArray jsonArray = new JSONArray(valueStr);
			if (jsonArray.length() <= 0)
				return;

			for (int i = 0; i < jsonArray.length(); i++) {
				// A per-entry catch skips one malformed entry without stopping the rest.
				try {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject == null)
						continue;
					if (!jsonObject.has("tradeId"))
						continue;
					if (!jsonObject.has("payType"))
						continue;
					String payType = jsonObject.getString("payType");
					// Only payType "11" or "10" entries are queried. Others stay stored untouched.
					if (payType.equalsIgnoreCase("11")
							|| payType.equalsIgnoreCase("10")) {
						queryOrder(jsonObject.getString("tradeId"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each query runs on its own OrderQueryThread, so several orders may be queried at the same
	 * time. Empty ids are ignored.
	 */
	public void queryOrder(String orderId) {
		if (orderId.length() <= 0)
			return;
		new OrderQueryThread(this, orderId).start();
	}

	/**
	 * Result 0 marks the stored order with pay result 0, sends it to PayManager and removes it; an
	 * order no longer in storage is ignored. Any other result keeps the order unless its first
	 * eight characters, read as yyyyMMdd, fall at least a day before today.
	 */
	public void handlePayResult(String orderId, int result) {
		if (result == 0) {
			PayParams params = findPayParams(orderId);
			if (params == null)
				return;
			params.setPayResult(0);
			PayManager.getInstance().onGotInventoryFinish(params);
			removeOrder(orderId);
		} else {
			String dateStr = orderId.substring(0, 8);

			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			String todayStr = df.format(new Date(System.currentTimeMillis()));
			try {
				int value = Integer.parseInt(dateStr);
				int today = Integer.parseInt(todayStr);
				// yyyyMMdd integers sort like dates, so any earlier day gives a positive
				// difference. For example, one day earlier in the same month gives days = 1, and
				// across a month boundary the difference is larger; both remove the order. The
				// same day gives 0 and keeps it.
				int days = today - value;
				if (days >= 1) {
					removeOrder(orderId);
				}
			} catch (Exception e) {
				// an order id without a date prefix is kept
			}
		}
	}

}
