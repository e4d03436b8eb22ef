/*
 * Forwards pay results to the Unity bridge activity as a status string plus the pay id. The
 * pay-agent init callback does nothing.
 */
package unnamed;

import com.lanreLio.BasePayAgent;
import com.lanreLio.PayManager;
import com.lanreLio.PayParams;
import com.vigame.unitybridge.UniWbActivity;

public class UnityPayCallback implements PayManager.PayCallback {
	public final UniWbActivity activity;
	public UnityPayCallback(UniWbActivity unityPlayerActivity) {
		this.activity=unityPlayerActivity;
	}

	@Override
	public void onPayFinish(PayParams params) {
		int payId = params.getPayId();
		// Pay results 0, 1 and 2 are sent to Unity as "1", "2" and "3". Any other result sends
		// nothing.
		switch(params.getPayResult())
		{
			case 0:
				activity.PayResultCallUnity("1", payId);
				break;
			case 1:
				activity.PayResultCallUnity("2", payId);
				break;
			case 2:
				activity.PayResultCallUnity("3", payId);
				break;
		}
	}

	@Override
	public void onInitPayAgentFinish(BasePayAgent payAgent) {

	}

}
