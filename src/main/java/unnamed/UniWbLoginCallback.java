/*
 * Login callback that reports through getUserInfoResultCallUnity: success needs retCode "1" and a
 * non-empty openid, and the whole map's toString text is sent either way.
 */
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
    public void onResult(HashMap<String, String> result) {
        String retCode = result.get("retCode");
        String info = result.toString();
        // For example, retCode "1" with an empty openid counts as failure, and so does a missing
        // retCode.
        if ((retCode != null) && (retCode.equals("1")) && (result.get("openid") != null) && (result.get("openid").length() > 0)) {
            activity.getUserInfoResultCallUnity(true, info);
        } else {
            activity.getUserInfoResultCallUnity(false, info);
        }
    }
}
