package unnamed;

import com.vigame.social.SocialNative;
import com.vigame.unitybridge.UniWbActivity;

import java.util.HashMap;

public class UniWbLoginCallback implements SocialNative.SocialCallBack {
    public final UniWbActivity activity;

    public UniWbLoginCallback(UniWbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HashMap<String, String> paramHashMap) {
        String str = paramHashMap.get("retCode");
        String str2 = paramHashMap.toString();
        // Success needs retCode exactly "1" and a non-empty openid; a missing key counts as
        // failure. The whole map goes to Unity as text.
        if ((str != null) && (str.equals("1")) && (paramHashMap.get("openid") != null) && (paramHashMap.get("openid").length() > 0)) {
            activity.getUserInfoResultCallUnity(true, str2);
        } else {
            activity.getUserInfoResultCallUnity(false, str2);
        }
    }
}
