/*
 * Adapts a social result to the map-based SocialNative callback: the result's fields are copied
 * into a new HashMap, and a null result becomes a map holding only retCode "0".
 */
package unnamed;

import com.libSocial.SocialResult;
import com.libSocial.SocialResultCallback;
import com.vigame.social.SocialNative;

import java.util.HashMap;

public final class SocialCallbackAdapter implements SocialResultCallback {
    public final SocialNative.SocialCallBack callback;

    public SocialCallbackAdapter(SocialNative.SocialCallBack socialCallBack) {
        this.callback = socialCallBack;
    }

    @Override
    public void onResult(SocialResult socialResult) {
        HashMap<String, String> map = new HashMap<>();
        if (socialResult != null) {
            socialResult.getHashMap(map);
            this.callback.onResult(map);
        } else {
            // So the callback always gets a non-null map.
            map.put("retCode", "0");
            this.callback.onResult(map);
        }
    }
}
