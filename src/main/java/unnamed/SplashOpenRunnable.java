/*
 * Opens the splash through VigameLoader's splash manager, using the activity held by the
 * SplashDelayThread that posted this runnable to the UI thread.
 */
package unnamed;

import com.libVigame.VigameLoader;

public class SplashOpenRunnable implements Runnable {
  public final SplashDelayThread splashThread;

  public SplashOpenRunnable(SplashDelayThread splashThread) {
    this.splashThread = splashThread;
  }

  @Override
  public void run() {
    VigameLoader.mSplashManager.openSplash(this.splashThread.activity);
  }
}
