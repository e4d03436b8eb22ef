/*
 * Receives the social login result, logs the whole map, and reports success or failure to the
 * Unity bridge activity.
 */
package unnamed;

import com.libVigame.VigameLog;
import com.vigame.social.SocialNative;
import com.vigame.unitybridge.UniWbActivity;

import java.util.HashMap;

public class SocialLoginCallback implements SocialNative.SocialCallBack {
	public final UniWbActivity activity;

	public SocialLoginCallback(UniWbActivity unityPlayerActivity) {
		this.activity=unityPlayerActivity;
	}
	@Override
	public void onResult(HashMap<String, String> result) {
		VigameLog.d("wb.Unity", result.toString());

		boolean suc=false;
		String code = result.get("retCode");
		// Success requires retCode to be exactly "1". A missing key or any other value reports
		// false.
		if(code != null &&code.equals("1")){
			suc=true;
		}
		activity.loginResultCallUnity(suc);//登录结果回调 true false
	}
	
}
