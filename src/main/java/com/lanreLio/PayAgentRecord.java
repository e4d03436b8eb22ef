/*
 * Tracks today's paid total in the "pay_record" preferences of PayManager's activity and checks
 * each price against a daily limit, so PayManager.init must have run first.
 */
package com.lanreLio;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.PayDialogRunnable;
import unnamed.PayToastRunnable;

public class PayAgentRecord {
	public final int dailyLimit;

	public PayAgentRecord(int dailyLimit) {
		this.dailyLimit = dailyLimit;
	}

	private SharedPreferences getPreferences() {
		return PayManager.getInstance().getActivity().getSharedPreferences("pay_record", 0);
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
	}

	/**
	 * A stored day other than today counts as a total of 0, which resets the sum at the first
	 * check of a new day.
	 */
	private int getTodayTotal() {
		SharedPreferences preferences = getPreferences();
		if (!today().equals(preferences.getString("day", ""))) {
			return 0;
		}
		return preferences.getInt("total", 0);
	}

	public void addRecord(int payPrice) {
		int total = getTodayTotal() + payPrice;
		// Writes today's date together with the new sum, so the first record of a new day starts
		// from just that day's price.
		getPreferences().edit().putString("day", today()).putInt("total", total).apply();
	}

	/**
	 * Returns true when this payment would break the limit, and posts a message to the main
	 * thread. With a limit of 3000: a total of 3000 shows the dialog; a total of 2500 with a price
	 * of 600 makes 3100 and shows the toast; a price of 500 passes.
	 */
	public boolean isReachLimit(int payPrice) {
		int total = getTodayTotal();
		if (total >= dailyLimit) {
			PayManager.getInstance().handler.post(new PayDialogRunnable(this, "今日支付金额已达上限，请明天再来！"));
			return true;
		}
		if (total + payPrice > dailyLimit) {
			PayManager.getInstance().handler.post(new PayToastRunnable(this, "本次支付将超过今日支付限额！"));
			return true;
		}
		return false;
	}
}
