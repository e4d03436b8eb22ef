/*
 * Login callback used by AgentLoginWithIdTask that turns the social result into a HashMap and
 * reports it to native code under the task's agentId through nativeOnLoginResult.
 */
package unnamed;

import com.libSocial.SocialManagerNative;
import com.libSocial.SocialResult;
import com.libSocial.SocialResultCallback;

import java.util.HashMap;

public class SocialLoginWithIdResultHandler implements SocialResultCallback {
    public final AgentLoginWithIdTask task;

    public SocialLoginWithIdResultHandler(AgentLoginWithIdTask task) {
        this.task = task;
    }

    @Override
    public void onResult(final SocialResult result) {
        final HashMap<String, String> map = new HashMap<>();
        result.getHashMap(map);
        SocialManagerNative.nativeOnLoginResult(this.task.agentId, map);
    }
}
