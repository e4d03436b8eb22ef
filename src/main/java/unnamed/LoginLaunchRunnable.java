/*
 * Runnable that asks VigameLoader to launch the login activity from the stored Activity when it
 * runs.
 */
package unnamed;

import android.app.Activity;

import com.libVigame.VigameLoader;

public final class LoginLaunchRunnable implements Runnable {

  public final Activity activity;

  public LoginLaunchRunnable(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    VigameLoader.launchLoginActivity(this.activity);
  }
}
