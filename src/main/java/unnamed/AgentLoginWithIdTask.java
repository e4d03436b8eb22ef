/*
 * Looks up the agent for agentId and starts a login with the given callbackType, sending the
 * result through SocialLoginWithIdResultHandler to native code.
 */
package unnamed;

import com.libSocial.BaseSocialAgent;
import com.libSocial.SocialManager;

public class AgentLoginWithIdTask implements Runnable {

    public final SocialManager manager;
    public final int agentId;
    public final int callbackType;

    public AgentLoginWithIdTask(SocialManager manager, int agentId, int callbackType) {
        this.manager = manager;
        this.agentId = agentId;
        this.callbackType = callbackType;
    }

    @Override
    public void run() {
        BaseSocialAgent agent = SocialManager.getInstance().getAgent(this.agentId);
        // With no registered agent, nothing is called and no result is reported.
        if (agent != null) {
            agent.login(this.callbackType, new SocialLoginWithIdResultHandler(this));
        }

    }
}
