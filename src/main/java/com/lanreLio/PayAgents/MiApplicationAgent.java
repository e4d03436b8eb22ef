/*
 * Initialises the Xiaomi SDK when the application starts, reading AppId and AppKey from the same
 * fee file that MiAgent uses. If either value is missing, onCreate returns and the SDK is never
 * initialised.
 */
package com.lanreLio.PayAgents;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lanreLio.BasePayApplicationAgent;
import com.lanreLio.FeeInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiApplicationAgent extends BasePayApplicationAgent {
	public String TAG = "MiApplicationAgent";
	@Override
	public void attachBaseContext(Application app, Context base) {
	}

	@Override
	public void onCreate(Application app) {

		FeeInfo feeInfo = new FeeInfo();
		feeInfo.loadXmlFile(app, "feedata_mi.xml");
		String appId = feeInfo.getValue("AppId");
		String appKey = feeInfo.getValue("AppKey");

		if (appId == null || appKey == null) {
			return;
		}
		
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(appId);
		appInfo.setAppKey(appKey);

		// The init result code and message list are only logged; nothing here waits for or checks
		// them.
		MiCommplatform.Init(app, appInfo, new OnInitProcessListener() {

			@Override
			public void onMiSplashEnd() {
				Log.i(TAG, "Splash Opened");
			}

			@Override
			public void finishInitProcess(List<String> miSysMsgList, int code) {
				Log.i(TAG, "Init successful");	
			}
		});	
		
	}
	
	@Override
	public int getPayType() {
		// Returns 0, unlike MiAgent's pay type 106.
		return 0;
	}

}
