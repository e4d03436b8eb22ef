/*
 * Keeps VigameLoader's count of started activities: when the last one stops, the app is marked in
 * background and, if an ADManager exists, its awaken-ad suitability is saved; a destroy while the
 * count is 0 clears the background flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norneVio.ADManager;
import com.libVigame.VigameLoader;

public final class VigameLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    VigameLoader.incrementActivityCount();
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    VigameLoader.decrementActivityCount();
    // Start and stop callbacks pair up per activity, so the count reaches 0 only when no activity
    // is started.
    if (VigameLoader.getActivityCount() == 0) {
      VigameLoader.setInBackground(true);
      ADManager adManager = VigameLoader.mADManager;
      if (adManager != null) {
        VigameLoader.setAwakenAdSuitable(adManager.isAwakenADSuitable());
      }
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (VigameLoader.getActivityCount() == 0) {
      VigameLoader.setInBackground(false);
    }
  }
}
