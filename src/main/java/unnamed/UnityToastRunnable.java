/*
 * Shows a short toast with the given message on the Unity bridge activity when run.
 */
package unnamed;

import android.widget.Toast;

import com.vigame.unitybridge.UniWbActivity;

public class UnityToastRunnable implements Runnable {

	public final UniWbActivity activity;
	public final String message;
	public UnityToastRunnable(UniWbActivity unityPlayerActivity, String message) {
		this.activity=unityPlayerActivity;
		this.message=message;
	}
	@Override
	public void run() {
		// The activity itself serves as the toast's context.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
