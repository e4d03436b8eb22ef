/*
 * Builds a WebDialog for the given URL on the manager's context, stores it on the CoreManager,
 * attaches a CoreLoadListener and initialises it.
 */
package unnamed;

import com.google.extra.WebDialog;
import com.libVigame.CoreManager;

public class CoreDialogStarter implements Runnable {
	public final CoreManager manager;
	public final String url;

	public CoreDialogStarter(CoreManager manager, String url) {
		this.manager = manager;
		this.url = url;
	}

	@Override
	public void run() {
		// Each run replaces the manager's stored dialog, so later show calls use the newest one.
		CoreManager.setWebDialog(this.manager, new WebDialog(CoreManager.contextOf(this.manager), url, ""));
		CoreManager.webDialogOf(this.manager).setLoadListener(new CoreLoadListener(this));
		CoreManager.webDialogOf(this.manager).init();
	}
}
