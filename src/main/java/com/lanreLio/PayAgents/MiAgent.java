/*
 * Connects the pay framework to the Xiaomi game SDK for in-app purchases and the exit dialog. init
 * registers an exit runnable with PayManager, loads the fee table, notifies the SDK of the main
 * activity, marks the agent ready and starts a login. pay logs in first when needed, looks up the
 * product code for the requested pay id and price, and sends it to miUniPay. Each SDK result code
 * is mapped onto a reason and a pay result, and always passed back through onPayFinish. The login
 * state and uid are shared between these flows.
 */
package com.lanreLio.PayAgents;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.extra.platform.Utils;
import com.lanreLio.BasePayAgent;
import com.lanreLio.FeeInfo;
import com.lanreLio.PayManager;
import com.lanreLio.PayParams;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class MiAgent extends BasePayAgent {
	public static final String TAG = "MiAgent";
	public static final int PAYTYPE = 106;
    public static final String PAYFILE = "feedata_mi.xml";
    public static final int PAYATTR = 3;

	/**
	 * Set by a successful login and sent as roleId by payWithMoney; stays null until then.
	 */
	public String miUid = null;
	/**
	 * Guards the exit runnable so a second exit request is ignored while the SDK dialog is open;
	 * it is cleared only on code -1 or onDestroy.
	 */
	public boolean isQuitGameDialogShowing;
	public boolean isLoginSuccess = false;
	
	/**
	 * Builds a 21-character string: a 17-digit millisecond timestamp plus four digits of a random
	 * number.
	 */
	private String genOrderNum() {
		String num = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Date date = new Date(System.currentTimeMillis());
		String s = dateFormat.format(date);
		num += s;

		Random rnd = new Random();
		// Masking to 32 bits makes the value non-negative, in 0..4294967295.
		long a = rnd.nextInt() & 0xFFFFFFFFl;

		String b = String.format("%04d", a);
		// Keeps the first four digits, so 123 gives "0123" and 987654321 gives "9876".
		b = b.substring(0, 4);
		num += b;
		return num;
	}
	
	@Override
	public int getPayType() {
		return PAYTYPE;
	}
	
	@Override
	public int getPayAttribute() {
		return PAYATTR;
	}
	
	@Override
	public String getFeeInfoFileName() {
		return PAYFILE;
	}
	
	public interface MiLoginCallback {
		void onLoginSuccess(String msg);
		void onLoginCancel(String msg);
		void onLoginFail(String msg);
	}
	
	/**
	 * The SDK reports the outcome asynchronously; code 0 counts as success and every other code as
	 * failure, so onLoginCancel is never called from here.
	 */
	private void login(Activity activity, final MiLoginCallback miLoginCallback){
		MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
			
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				if (code == 0) {
					if(miLoginCallback != null) {
						miLoginCallback.onLoginSuccess("");
						// The uid and isLoginSuccess are recorded only when a callback was given;
						// every caller here passes one.
						miUid = accountInfo.getUid();
						isLoginSuccess = true;
					}
				} else {
					if(miLoginCallback != null) {
						miLoginCallback.onLoginFail("");
					}
				}
			}
		});
	}
	
	@Override
	public boolean init(final Activity activity) {
		if (isInited()) {
			return true;
		}
		
		PayManager.getInstance().setOpenExitGameCallback(new Runnable() {
			
			@Override
			public void run() {
				// Also true while the dialog opened by an earlier request is still showing, so
				// repeated back presses open only one dialog.
				if (isQuitGameDialogShowing) {
					return;
				}
				
				isQuitGameDialogShowing = true;
				MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
					
					@Override
					public void onExit(int code) {
						Log.i(TAG, "调用小米退出0,code="+code);
						if (code == 10001) {
							Log.i(TAG, "调用小米退出1");
							if (PayManager.getInstance().isOpenCMExitGameCallback()) {
								PayManager.getInstance().openCmExitGame();
								Log.i(TAG, "调用小米退出2");
							} else {
								PayManager.getInstance().onConfirmExitGame();
								Log.i(TAG, "调用小米退出3");
							}
							
							// The process is killed on this path after the exit callback has run,
							// whichever one it was.
							android.os.Process.killProcess(android.os.Process.myPid());
						} else if (!isLoginSuccess && code == -18006) {
							// Both registered exit callbacks are dropped before handing over to
							// PayManager's own exit path.
							PayManager.getInstance().setOpenExitGameCallback(null);
							PayManager.getInstance().setOpenCMExitGameCallback(null);
							PayManager.getInstance().openExitGame();
							
						} else if (code == -1) {
							// Only this code clears the flag; any other unhandled code leaves it
							// set, so later exit requests are ignored.
							isQuitGameDialogShowing = false;
						}
					}
				});
				
			}
			
		});
		// A failed fee table load leaves the agent uninitialised and skips the SDK notification
		// and the login.
		if (initFeeInfo(activity)) {
			MiCommplatform.getInstance().onMainActivityCreate(activity);
			onInitFinish();
			// The startup login only logs its result; on success it still sets miUid and
			// isLoginSuccess for later payments.
			login(activity, new MiLoginCallback() {
				
				@Override
				public void onLoginSuccess(String msg) {
					Log.i(TAG, "Login success");
				}
				
				@Override
				public void onLoginFail(String msg) {
					Log.i(TAG, "Login Fail");
				}
				
				@Override
				public void onLoginCancel(String msg) {
					Log.i(TAG, "Login Cancel");
				}
			});
				
			return true;
		} else {
			return false;
		}
		
	}
	
	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		MiCommplatform.getInstance().onMainActivityDestory();
		// Lets the exit dialog be opened again after the activity is recreated.
		isQuitGameDialogShowing = false;
	}
	
	@Override
	public void pay(final Activity activity, final PayParams payParams) {
		if (!isInited()) {
			// Result -2 means the agent was not ready; the caller still gets onPayFinish.
			payParams.setPayResult(-2);
			onPayFinish(payParams);
			return;
		}
		
		if (isLoginSuccess) {
			pay(activity, payParams, true);
		} else {
			// Login failure and cancel both end the payment with result 1.
			login(activity, new MiLoginCallback() {
				
				@Override
				public void onLoginSuccess(String msg) {
					pay(activity, payParams, true);
				}
				
				@Override
				public void onLoginFail(String msg) {
					payParams.setReason("支付失败");
					payParams.setPayResult(1);
					onPayFinish(payParams);
				}
				
				@Override
				public void onLoginCancel(String msg) {
					payParams.setReason("支付失败");
					payParams.setPayResult(1);
					onPayFinish(payParams);
				}
			});
		}
	}

	/**
	 * The isAutoLogin argument is not used here; payWithCode is always given true, so one login
	 * retry is allowed on code -102. With no fee item or no code the payment ends with result -3.
	 */
	private void pay(final Activity activity, final PayParams payParams, final boolean isAutoLogin) {
		FeeInfo.FeeItem feeItem = mFeeInfo.getFeeItem(payParams.getPayId(), payParams.getPayPrice());
		if (feeItem != null) {
			String code = feeItem.getCode();
			String desc = feeItem.getDesc();
			payParams.setPayCode(code);
			payParams.setPayDesc(desc);
			if (code != null) {
				MiBuyInfo miBuyInfo = new MiBuyInfo();
				// A fresh random order id per payment; a retry after login reuses the same
				// MiBuyInfo and so the same id.
				miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
				miBuyInfo.setProductCode(code);
				miBuyInfo.setCount(1);
				// Joins the project id and the IMEI with an underscore.
				miBuyInfo.setCpUserInfo(Utils.get_prjid() + "_" + Utils.get_imei());
				payWithCode(activity, payParams, miBuyInfo, true);
				return;
			}
		}
		payParams.setPayResult(-3);
		onPayFinish(payParams);
		return;
	}

	private void payWithMoney(final Activity activity,
									final PayParams payParams,
									final MiBuyInfo miBuyInfo,
									final boolean isAutoLogin) {
		// Integer division, so a price of 600 becomes 6 and 250 becomes 2.
		miBuyInfo.setAmount(payParams.getPayPrice() / 100);
		
		Bundle bundle = new Bundle();
		bundle.putString("balance", "1000");
		bundle.putString("vip", "1");
		bundle.putString("lv", "1");
		bundle.putString("partyName", "\u2f08");
		bundle.putString("roleName", "player");
		bundle.putString("roleId", miUid);
		bundle.putString("serverName", "miPay");
		miBuyInfo.setExtraInfo(bundle);
		
		// Unlike payWithCode, -18006 is reported as result 1 and there is no login retry on -102.
		MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
			@Override
			public void finishPayProcess(int code) {
				switch (code) {
				case 0:
					payParams.setReason("支付成功");
					payParams.setPayResult(0);
					onPayFinish(payParams);
					break;
				case -18006:
					payParams.setReason("正在支付");
					payParams.setPayResult(1);
					onPayFinish(payParams);
					break;
				case -18004:
					payParams.setReason("支付取消");
					payParams.setPayResult(2);
					onPayFinish(payParams);
					break;
				default:
					payParams.setReason("支付失败");
					payParams.setPayResult(1);
					onPayFinish(payParams);
					break;
				}
			}
		});
	}
	
	private void payWithCode(final Activity activity,
			final PayParams payParams,
			final MiBuyInfo miBuyInfo,
			final boolean isAutoLogin) {
		
		MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
			@Override
			public void finishPayProcess(int code) {
				Log.e(TAG, "code = " + code);
				switch (code) {
				case 0:
					payParams.setReason("支付成功");
					payParams.setPayResult(0);
					onPayFinish(payParams);
					break;
				case -18004:
				// Both codes are treated as a cancel and give result 2.
				case -12:
					payParams.setReason("支付取消");
					payParams.setPayResult(2);
					onPayFinish(payParams);
					break;
				case -102:
					// not logged in: log in once, then retry the payment
					if (isAutoLogin) {
						login(activity, new MiLoginCallback() {
							
							@Override
							public void onLoginSuccess(String msg) {
								// Passing false means a second -102 ends the payment with result 1
								// instead of logging in again.
								payWithCode(activity, payParams, miBuyInfo, false);
							}
							
							@Override
							public void onLoginFail(String msg) {
								payParams.setReason("支付失败，需要登录小米账号");
								payParams.setPayResult(1);
								onPayFinish(payParams);
							}
							
							@Override
							public void onLoginCancel(String msg) {
								payParams.setReason("支付失败，需要登录小米账号");
								payParams.setPayResult(1);
								onPayFinish(payParams);
							}
						});
					} else {
						payParams.setReason("支付失败，需要登录小米账号");
						payParams.setPayResult(1);
						onPayFinish(payParams);
					}
					break;
				default:
					payParams.setReason("支付失败");
					payParams.setPayResult(1);
					onPayFinish(payParams);
					break;
				}
			}
		});
	}
}
