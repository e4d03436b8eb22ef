/*
 * Waits VigameLoader's splash delay on its own thread, then posts SplashOpenRunnable to the
 * activity's UI thread; an interrupt only prints its stack trace and the splash opens early.
 */
package unnamed;

import android.app.Activity;

import com.libVigame.VigameLoader;

public final class SplashDelayThread extends Thread {
  public final Activity activity;

  public SplashDelayThread(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      Thread.sleep(VigameLoader.getSplashDelay());
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    activity.runOnUiThread(new SplashOpenRunnable(this));
  }
}
