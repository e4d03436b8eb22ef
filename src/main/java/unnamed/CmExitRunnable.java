/*
 * Runs the PayManager's CM exit callback if one has been set, otherwise does nothing.
 */
package unnamed;

import com.lanreLio.PayManager;

public class CmExitRunnable implements Runnable {
	public final PayManager manager;

	public CmExitRunnable(PayManager manager) {
		this.manager = manager;
	}
	@Override
	public void run() {
		if(manager.mOpenCMExitGameCallback!=null)
			manager.mOpenCMExitGameCallback.run();
	}
}
