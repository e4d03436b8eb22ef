/*
 * User info callback that logs the returned map and reports through getUserInfoResultCallUnity,
 * judging success only by a non-empty openid, whatever the retCode.
 */
package unnamed;

import com.libVigame.VigameLog;
import com.vigame.social.SocialNative;
import com.vigame.unitybridge.UniWbActivity;

import java.util.HashMap;

public class UniWbUserInfoCallback implements SocialNative.SocialCallBack {
    public final UniWbActivity activity;

    public UniWbUserInfoCallback(UniWbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HashMap<String, String> result) {
        String infoStr = result.toString();
        VigameLog.d("wb.Unity", infoStr);
        if (result.get("openid") != null && result.get("openid").length() > 0) {
            // 用户信息获取成功。
            activity.getUserInfoResultCallUnity(true, infoStr);
        } else {
            // A missing or empty openid reports failure but still passes the full map text.
            activity.getUserInfoResultCallUnity(false, infoStr);
        }
    }
}
