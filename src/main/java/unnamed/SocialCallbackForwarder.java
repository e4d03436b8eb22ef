/*
 * Forwards a social result to a SocialNative callback as a HashMap, filled from the result by
 * getHashMap, or holding only retCode "0" when the result is null.
 */
package unnamed;

import com.libSocial.SocialResult;
import com.libSocial.SocialResultCallback;
import com.vigame.social.SocialNative;

import java.util.HashMap;

public final class SocialCallbackForwarder implements SocialResultCallback {
    public final SocialNative.SocialCallBack callback;

    public SocialCallbackForwarder(SocialNative.SocialCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(SocialResult result) {
        HashMap<String, String> map = new HashMap<>();
        if(result != null) {
            result.getHashMap(map);
            this.callback.onResult(map);
        } else {
            // Either branch passes exactly one non-null map to the callback.
            map.put("retCode", "0");
            this.callback.onResult(map);
        }

    }
}
