/*
 * Singleton that routes payments. init registers the single MiAgent and starts it. pay and
 * onPayFinish post the progress-dialog and result steps to the main looper in a fixed order, and a
 * PayAgentRecord enforces an optional daily limit. The class also holds the callbacks and
 * Runnables used by the runnables in package unnamed for the exit, more-game, certification and
 * inventory flows. Saved orders live in PayOrderStore, whose checking runs between onResume and
 * onPause.
 */
package com.lanreLio;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanreLio.PayAgents.MiAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CertificationResultRunnable;
import unnamed.CertificationRunnable;
import unnamed.CmExitRunnable;
import unnamed.DismissDialogClickListener;
import unnamed.ExitGameRunnable;
import unnamed.FeeInfoDownloadThread;
import unnamed.GameExitClickListener;
import unnamed.InventoryFinishRunnable;
import unnamed.MoreGameRunnable;
import unnamed.PayAgentCallback;
import unnamed.PayFinishRunnable;
import unnamed.PayLogoAddRunnable;
import unnamed.PayOrderStore;
import unnamed.PayProcessRunnable;
import unnamed.PayTypeInitRunnable;
import unnamed.ProgressDialogDismissRunnable;
import unnamed.ProgressDialogShowRunnable;
import unnamed.SmsPermissionRequestRunnable;

public class PayManager {
	public static final String TAG = "PayManager";

	public interface PayCallback {
		void onPayFinish(PayParams params);
		void onInitPayAgentFinish(BasePayAgent payAgent);
	}

	public interface PaySecondCallback {
		void onPay(PayParams params);
	}

	public interface InventoryCallback {
		void onFinish(PayParams params);
	}

	public interface PayLogoWaitCallback {
		void onRequestAddLogoWait(String payType);
		void onRequestRemoveLogoWait(String payType);
	}

	public interface CertificationListener {
		void onResult(boolean result);
	}

	private static final PayManager instance = new PayManager();

	/**
	 * Every UI step goes through this main-looper handler, so the steps run in the order they were
	 * posted, on the UI thread, whichever thread calls in.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Agents are keyed by getPayType, and every lookup by pay type or control type reads this map.
	 */
	public final HashMap<Integer, BasePayAgent> mPayAgents = new HashMap<Integer, BasePayAgent>();
	public Activity mActivity;
	public PayCallback mPayCallback;
	public PayAgentRecord mPayAgentRecord;
	public InventoryCallback mInventoryCallback;
	public final List<PayParams> mInventoryPayParams = new ArrayList<PayParams>();
	public PayLogoWaitCallback mPayLogoWaitCallback;
	public ProgressDialog mProgressDialog;
	public Runnable mOpenExitGameCallback;
	public Runnable mOpenCMExitGameCallback;
	public Runnable mOpenMoreGameCallback;
	public Runnable mOnGameExitCallback;
	public Runnable mOpenCertificationCallback;
	public CertificationListener certificationListener;
	/**
	 * The fallback pay type, used for requests with type 0 and for control types that have no
	 * agent.
	 */
	private int mDefaultPayType = MiAgent.PAYTYPE;
	private int mCurrentPayType;

	public static PayManager getInstance() {
		return instance;
	}

	/**
	 * Must run before any payment. The logo-add step is posted before agent.init, so it is queued
	 * ahead of any logo removal that onInitFinish posts.
	 */
	public void init(Activity activity) {
		mActivity = activity;
		MiAgent agent = new MiAgent();
		mPayAgents.put(agent.getPayType(), agent);
		handler.post(new PayLogoAddRunnable(this, agent));
		agent.init(activity);
		PayOrderStore.getInstance().attachActivity(activity);
	}

	public void setPayCallback(PayCallback callback) {
		mPayCallback = callback;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public BasePayAgent getPayAgent(int payType) {
		return mPayAgents.get(payType);
	}

	public int getDefaultPayType() {
		return mDefaultPayType;
	}

	public void setDefaultPayType(int payType) {
		mDefaultPayType = payType;
	}

	public void setCurrentPayType(int payType) {
		mCurrentPayType = payType;
	}

	public void setCtrlType(int ctrlType) {
		handler.post(new PayTypeInitRunnable(this, ctrlType));
	}

	/**
	 * Returns ctrlType when an agent is registered for it, and the default otherwise. For example,
	 * an unregistered 7 gives MiAgent.PAYTYPE unless setDefaultPayType has changed the default.
	 */
	public int initByCtrlType(int ctrlType) {
		return getPayAgent(ctrlType) != null ? ctrlType : mDefaultPayType;
	}

	/**
	 * A limit of 0 or less removes the record, which turns the limit check off.
	 */
	public void setPayLimit(int dailyLimit) {
		mPayAgentRecord = dailyLimit > 0 ? new PayAgentRecord(dailyLimit) : null;
	}

	/**
	 * A type of 0 means unset and is replaced by the default. Showing the progress dialog is
	 * posted before the pay step, so the dialog is up before the agent starts.
	 */
	public void pay(PayParams params) {
		if (params.getPayType() == 0) {
			params.setPayType(mDefaultPayType);
		}
		handler.post(new ProgressDialogShowRunnable(this));
		handler.post(new PayProcessRunnable(this, params));
	}

	/**
	 * Runs the pay step at once on the caller's thread, with no progress dialog.
	 */
	public void paySecond(PayParams params) {
		new PayAgentCallback(this).onPay(params);
	}

	/**
	 * Agents reach this through BasePayAgent.onPayFinish. A result of 0 is the only one that adds
	 * the price to today's total and removes the saved order. An empty tradeId skips the order
	 * store.
	 */
	public void onPayFinish(PayParams params) {
		handler.post(new ProgressDialogDismissRunnable(this));
		if (params.getPayResult() == 0) {
			if (mPayAgentRecord != null) {
				mPayAgentRecord.addRecord(params.getPayPrice());
			}
			if (params.getTradeId().length() > 0) {
				PayOrderStore.getInstance().removeOrder(params.getTradeId());
			}
		}
		handler.post(new PayFinishRunnable(this, params));
	}

	/**
	 * Hands every queued params object to the new callback in the order it arrived, emptying the
	 * queue; a null callback leaves the queue as it is.
	 */
	public void setInventoryCallback(InventoryCallback callback) {
		mInventoryCallback = callback;
		while (callback != null && !mInventoryPayParams.isEmpty()) {
			callback.onFinish(mInventoryPayParams.remove(0));
		}
	}

	/**
	 * Posted rather than run directly, so the step happens on the main thread.
	 */
	public void onGotInventoryFinish(PayParams params) {
		handler.post(new InventoryFinishRunnable(this, params));
	}

	public void onResume() {
		PayOrderStore.getInstance().startCheck();
	}

	public void onPause() {
		PayOrderStore.getInstance().stopCheck();
	}

	public void onDestroy() {
		for (BasePayAgent agent : mPayAgents.values()) {
			agent.onDestroy(mActivity);
		}
	}

	public void setOpenExitGameCallback(Runnable callback) {
		mOpenExitGameCallback = callback;
	}

	public void setOpenCMExitGameCallback(Runnable callback) {
		mOpenCMExitGameCallback = callback;
	}

	public boolean isOpenCMExitGameCallback() {
		return mOpenCMExitGameCallback != null;
	}

	public void openExitGame() {
		handler.post(new ExitGameRunnable(this));
	}

	/**
	 * Runs at once on the caller's thread, unlike openExitGame, which posts its step.
	 */
	public void openCmExitGame() {
		new CmExitRunnable(this).run();
	}

	public void onConfirmExitGame() {
		if (mOnGameExitCallback != null) {
			mOnGameExitCallback.run();
		}
	}

	/**
	 * Builds views directly, so it must be called on the UI thread. The exit button goes through
	 * GameExitClickListener, and the cancel button dismisses this dialog.
	 */
	public void openDefaultExit() {
		Dialog dialog = new Dialog(mActivity);
		dialog.setTitle("确定要退出游戏吗？");
		LinearLayout layout = new LinearLayout(mActivity);
		Button exit = new Button(mActivity);
		exit.setText("退出");
		exit.setOnClickListener(new GameExitClickListener(this));
		layout.addView(exit);
		Button cancel = new Button(mActivity);
		cancel.setText("取消");
		cancel.setOnClickListener(new DismissDialogClickListener(this, dialog));
		layout.addView(cancel);
		dialog.setContentView(layout);
		dialog.show();
	}

	public void openMoreGame() {
		handler.post(new MoreGameRunnable(this));
	}

	public void openCertification() {
		handler.post(new CertificationRunnable(this));
	}

	public void onCertificationResult(boolean result) {
		handler.post(new CertificationResultRunnable(this, result));
	}

	public void requestSmsPermission() {
		handler.post(new SmsPermissionRequestRunnable(this));
	}

	public void downloadFeeInfo(String url) {
		// Starts a FeeInfoDownloadThread, so the fetch stays off the caller's thread.
		new FeeInfoDownloadThread(this, url).start();
	}

	/**
	 * Reads the whole response into memory before creating the file, so a failed read leaves no
	 * partial file behind. The file is named after the URL's last path segment. When filesDirPath
	 * is getFilesDir(), a FeeInfo.loadXmlFile call with that name then reads this file instead of
	 * the asset. This is blocking network I/O and must run off the main thread.
	 */
	public void downloadFeeInfoFromNet(String filesDirPath, String url) {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				data.write(buffer, 0, n);
			}
			try (FileOutputStream out = new FileOutputStream(new File(filesDirPath, Uri.parse(url).getLastPathSegment()))) {
				out.write(data.toByteArray());
			}
		} catch (IOException e) {
			Log.e(TAG, "download fee info failed: " + e);
		}
	}
}
