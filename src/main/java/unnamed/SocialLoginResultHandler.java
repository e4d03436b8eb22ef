/*
 * Login callback created by AgentLoginTask: it copies the social result into a HashMap and passes
 * it, with the task's agentId, to native code through nativeOnLoginResult.
 */
package unnamed;

import com.libSocial.SocialManagerNative;
import com.libSocial.SocialResult;
import com.libSocial.SocialResultCallback;

import java.util.HashMap;

public class SocialLoginResultHandler implements SocialResultCallback {
    public final AgentLoginTask task;

    public SocialLoginResultHandler(AgentLoginTask task) {
        this.task = task;
    }

    @Override
    public void onResult(SocialResult socialResult) {
        HashMap<String, String> map = new HashMap<>();
        socialResult.getHashMap(map);
        SocialManagerNative.nativeOnLoginResult(this.task.agentId, map);
    }
}
