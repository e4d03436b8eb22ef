/*
 * Social agent built on MiCommplatform. login signs in on VigameLoader.mActivity and reports the
 * account uid, and the other two entry points reuse login.
 */
package com.libSocial;

import com.libVigame.VigameLoader;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiSocialAgent extends BaseSocialAgent {

    @Override
    public void login(final SocialResultCallback callback) {
        MiCommplatform.getInstance().miLogin(VigameLoader.mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                SocialResult result = new SocialResult();
                // Code 0 is the success case: retCode becomes 1 and openid becomes the uid. Any
                // other code passes the result on just as it was constructed.
                if (code == 0) {
                    result.retCode = 1;
                    result.openid = accountInfo.getUid();
                }
                callback.onResult(result);
            }
        });
    }

    @Override
    public void login(int callbackType, SocialResultCallback callback) {
        // callbackType plays no part here, so both login overloads behave the same.
        login(callback);
    }

    // The store's account info is its uid, which the sign-in answers.
    @Override
    public void updateUserInfo(SocialResultCallback callback) {
        login(callback);
    }
}
