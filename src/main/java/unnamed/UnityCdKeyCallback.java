/*
 * Shows the message from a finished CD-key exchange as a toast through the Unity bridge activity.
 */
package unnamed;

import com.vigame.CDKey;
import com.vigame.unitybridge.UniWbActivity;

public class UnityCdKeyCallback implements CDKey.DhmCallback {
	public final UniWbActivity activity;
	public UnityCdKeyCallback(UniWbActivity unityPlayerActivity) {
		this.activity=unityPlayerActivity;

	}

	@Override
	public void onFinish(CDKey.DhmData data) {
		activity.showToast(data.message);
	}
}
