/*
 * Shows a short toast with the given message on the CoreManager's context.
 */
package unnamed;

import android.widget.Toast;

import com.libVigame.CoreManager;

public class CoreToastRunnable implements Runnable {
	public final CoreManager manager;
	public final String message;

	public CoreToastRunnable(CoreManager manager, String message) {
		this.manager = manager;
		this.message = message;
	}

	@Override
	public void run() {
		// The toast uses getContext() here, not the static contextOf accessor used elsewhere.
		Toast.makeText(this.manager.getContext(), this.message, Toast.LENGTH_SHORT).show();
	}
}
