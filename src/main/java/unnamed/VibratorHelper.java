/*
 * Vibrates the device through Unity's current activity.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;

public class VibratorHelper {

	public static void vibrate(int time) {
		Vibrator vib = (Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
		// The time is passed straight to Vibrator.vibrate, which takes milliseconds.
		vib.vibrate(time);

	}
}
