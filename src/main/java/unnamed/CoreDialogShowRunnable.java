/*
 * Shows the web dialog currently stored on the CoreManager, such as the one CoreDialogStarter
 * creates.
 */
package unnamed;

import com.libVigame.CoreManager;

public class CoreDialogShowRunnable implements Runnable {
	public final CoreManager manager;

	public CoreDialogShowRunnable(CoreManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		CoreManager.webDialogOf(this.manager).show();
	}
}
