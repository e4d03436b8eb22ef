/*
 * Second step of UserInfoUpdateCallback: it passes the updated user info map to the caller when it
 * holds a non-empty openid, and otherwise falls back to the original params.
 */
package unnamed;

import com.libSocial.SocialResult;
import com.libSocial.SocialResultCallback;

import java.util.HashMap;

public class UserInfoResultHandler implements SocialResultCallback {
    public final UserInfoUpdateCallback request;

    public UserInfoResultHandler(UserInfoUpdateCallback request) {
        this.request = request;
    }

    @Override
    public void onResult(SocialResult result) {
        if (result != null) {
            HashMap<String, String> map = new HashMap<>();
            result.getHashMap(map);
            if(map.get("openid") != null && map.get("openid").length() > 0) {
                this.request.callback.onResult(map);
            } else {
                // A null result, or one without an openid, gives the caller the same params map.
                this.request.callback.onResult(this.request.params);
            }
        } else {
            this.request.callback.onResult(this.request.params);
        }

    }
}
