/*
 * Starts a login on the agent registered under agentId and hands the outcome straight to the
 * caller's SocialResultCallback.
 */
package unnamed;

import com.libSocial.BaseSocialAgent;
import com.libSocial.SocialManager;
import com.libSocial.SocialResultCallback;

public class AgentLoginWithCallbackTask implements Runnable {

    public final SocialManager manager;
    public final int agentId;
    public final SocialResultCallback callback;

    public AgentLoginWithCallbackTask(SocialManager manager, int agentId, SocialResultCallback callback) {
        this.manager = manager;
        this.agentId = agentId;
        this.callback = callback;
    }

    @Override
    public void run() {
        BaseSocialAgent agent = SocialManager.getInstance().getAgent(this.agentId);
        if (agent != null) {
            agent.login(this.callback);
        } else {
            // With no agent, the callback still fires once with null, so the caller is not left
            // waiting; adapters such as SocialCallbackAdapter turn null into retCode "0".
            this.callback.onResult(null);
        }

    }
}
