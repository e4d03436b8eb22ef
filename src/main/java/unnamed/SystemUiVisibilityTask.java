/*
 * Sets the given system UI visibility flags on the current ad unit activity, and does nothing when
 * no such activity exists.
 */
package unnamed;

import com.unity3d.splash.services.ads.api.AdUnit;

public final class SystemUiVisibilityTask implements Runnable {
    public final Integer systemUiVisibility;

    public SystemUiVisibilityTask(Integer systemUiVisibility) {
        this.systemUiVisibility = systemUiVisibility;
    }

    @Override
    public final void run() {
        if (AdUnit.getAdUnitActivity() != null) {
            AdUnit.getAdUnitActivity().setSystemUiVisibility(systemUiVisibility);
        }
    }
}
