/*
 * Opens the user agreement through GameHelper when run. The stored manager plays no part in that
 * call.
 */
package unnamed;

import com.google.extra.GameHelper;
import com.libVigame.CoreManager;

public class UserAgreementRunnable implements Runnable {
	public final CoreManager manager;

	public UserAgreementRunnable(CoreManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		GameHelper.getInstance().openUserAgreement();
	}
}
