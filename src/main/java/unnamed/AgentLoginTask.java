/*
 * Starts a login on the social agent registered under agentId and routes the outcome to
 * SocialLoginResultHandler, which hands it to native code.
 */
package unnamed;

import com.libSocial.BaseSocialAgent;
import com.libSocial.SocialManager;

public class AgentLoginTask implements Runnable {

    public final SocialManager manager;
    public final int agentId;

    public AgentLoginTask(SocialManager manager, int agentId) {
        this.manager = manager;
        this.agentId = agentId;
    }

    @Override
    public void run() {
        BaseSocialAgent agent = SocialManager.getInstance().getAgent(this.agentId);
        // If no agent is registered for the id, nothing is called and no result is reported.
        if (agent != null) {
            agent.login(new SocialLoginResultHandler(this));
        }

    }
}
