/*
 * Chooses which exit flow to run: the general exit callback first, then the CM exit callback, then
 * PayManager's default exit.
 */
package unnamed;

import com.lanreLio.PayManager;

public class ExitGameRunnable implements Runnable {
	public final PayManager manager;

	public ExitGameRunnable(PayManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		// A set general callback always wins, even when the CM callback is set as well.
		if (manager.mOpenExitGameCallback == null) {
			if (manager.mOpenCMExitGameCallback != null)
				manager.mOpenCMExitGameCallback.run();
			else
				manager.openDefaultExit();
		} else {
			manager.mOpenExitGameCallback.run();
		}
	}
}
