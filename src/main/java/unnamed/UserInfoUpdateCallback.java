/*
 * First step of a user info request: on a result with retCode 1 it asks SocialManager to update
 * the agent's user info, and UserInfoResultHandler handles that reply; otherwise the caller gets
 * params unchanged.
 */
package unnamed;

import com.libSocial.SocialManager;
import com.libSocial.SocialResult;
import com.libSocial.SocialResultCallback;
import com.vigame.social.SocialNative;

import java.util.HashMap;

public final class UserInfoUpdateCallback implements SocialResultCallback {
    public final SocialNative.SocialCallBack callback;
    public final HashMap params;
    public final int agentId;

    public UserInfoUpdateCallback(int agentId, SocialNative.SocialCallBack callback, HashMap params) {
        this.agentId = agentId;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onResult(SocialResult result) {
        // A null result, or any retCode other than 1, skips the update.
        if (result != null && result.getRetCode() == 1) {
            SocialManager.getInstance().updateUserInfo(this.agentId, new UserInfoResultHandler(this));
        } else {
            this.callback.onResult(this.params);
        }

    }
}
