/*
 * Runs the PayManager's game-exit callback when the attached view is clicked, if that callback is
 * set.
 */
package unnamed;

import android.view.View;

import com.lanreLio.PayManager;

public class GameExitClickListener implements View.OnClickListener {
	public final PayManager manager;

	public GameExitClickListener(PayManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
		if (manager.mOnGameExitCallback != null)
			manager.mOnGameExitCallback.run();
	}
}
