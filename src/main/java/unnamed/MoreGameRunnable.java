/*
 * Runs the PayManager's more-games callback if one has been set, otherwise does nothing.
 */
package unnamed;

import com.lanreLio.PayManager;

public class MoreGameRunnable implements Runnable {
	public final PayManager manager;

	public MoreGameRunnable(PayManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		if(manager.mOpenMoreGameCallback!=null)
			manager.mOpenMoreGameCallback.run();
	}
}
