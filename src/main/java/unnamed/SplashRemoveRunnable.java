/*
 * Runnable that removes the splash through VigameLoader when run.
 */
package unnamed;

import com.libVigame.VigameLoader;

public final class SplashRemoveRunnable implements Runnable {

  public SplashRemoveRunnable() {}

  @Override
  public void run() {
    VigameLoader.removeSplash();
  }
}
