/*
 * Mutable record of one payment request and its result, passed from PayManager to the agents and
 * back, with conversion to and from a map of strings.
 */
package com.lanreLio;

import android.content.Context;

import java.util.HashMap;

public class PayParams {
	private int payId;
	private int payPrice;
	private int payType;
	/**
	 * The strings start empty rather than null, so checks such as getTradeId().length() in
	 * PayManager.onPayFinish work on a fresh instance.
	 */
	private String tradeId = "";
	private String payCode = "";
	private String payDesc = "";
	private String reason = "";
	private int payResult;
	private Context context;
	private BasePayAgent payAgent;

	public PayParams() {
	}

	/**
	 * Expects every key that PayParams2HashMap writes, and the four numeric ones must parse as
	 * integers. context and payAgent stay null.
	 */
	public PayParams(HashMap<String, String> map) {
		payId = Integer.parseInt(map.get("payId"));
		payPrice = Integer.parseInt(map.get("payPrice"));
		payType = Integer.parseInt(map.get("payType"));
		tradeId = map.get("tradeId");
		payCode = map.get("payCode");
		payDesc = map.get("payDesc");
		reason = map.get("reason");
		payResult = Integer.parseInt(map.get("payResult"));
	}

	/**
	 * Numbers become decimal text, so a price of 600 gives "600". context and payAgent are left
	 * out, so a round trip through the map constructor drops them.
	 */
	public static HashMap<String, String> PayParams2HashMap(PayParams params) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("payId", params.payId + "");
		map.put("payPrice", params.payPrice + "");
		map.put("payType", params.payType + "");
		map.put("tradeId", params.tradeId);
		map.put("payCode", params.payCode);
		map.put("payDesc", params.payDesc);
		map.put("reason", params.reason);
		map.put("payResult", params.payResult + "");
		return map;
	}

	public int getPayId() {
		return payId;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public int getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(int payPrice) {
		this.payPrice = payPrice;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public void setPayDesc(String payDesc) {
		this.payDesc = payDesc;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getPayResult() {
		return payResult;
	}

	public void setPayResult(int payResult) {
		this.payResult = payResult;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setPayAgent(BasePayAgent payAgent) {
		this.payAgent = payAgent;
	}
}
