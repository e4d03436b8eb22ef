/*
 * Base class for payment agents. Subclasses supply the pay type, the fee file and the pay logic.
 * initFeeInfo loads the fee table, onInitFinish marks the agent ready and reports that to
 * PayManager, and onPayFinish passes each pay result on to PayManager.
 */
package com.lanreLio;

import android.app.Activity;

import unnamed.PayLogoRemoveRunnable;

public abstract class BasePayAgent {
	protected FeeInfo mFeeInfo;
	private boolean mInited = false;

	public abstract int getPayType();

	public abstract int getPayAttribute();

	public abstract String getFeeInfoFileName();

	public abstract boolean init(Activity activity);

	public abstract void pay(Activity activity, PayParams payParams);

	public void onDestroy(Activity activity) {
	}

	public boolean isInited() {
		return mInited;
	}

	/**
	 * Replaces any earlier fee table and returns whether the XML loaded.
	 */
	protected boolean initFeeInfo(Activity activity) {
		mFeeInfo = new FeeInfo();
		return mFeeInfo.loadXmlFile(activity, getFeeInfoFileName());
	}

	/**
	 * isInited stays false until this runs. Removing the logo is posted to the main thread, while
	 * the init callback runs at once on the caller's thread.
	 */
	protected void onInitFinish() {
		mInited = true;
		PayManager payManager = PayManager.getInstance();
		payManager.handler.post(new PayLogoRemoveRunnable(payManager, this));
		if (payManager.mPayCallback != null) {
			payManager.mPayCallback.onInitPayAgentFinish(this);
		}
	}

	protected void onPayFinish(PayParams payParams) {
		PayManager.getInstance().onPayFinish(payParams);
	}
}
