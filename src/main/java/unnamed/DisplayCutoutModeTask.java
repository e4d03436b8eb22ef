/*
 * Applies a display cutout mode to the current ad unit activity; if no such activity exists, it
 * does nothing.
 */
package unnamed;

import com.unity3d.splash.services.ads.api.AdUnit;

public final class DisplayCutoutModeTask implements Runnable {
    public final Integer cutoutMode;

    public DisplayCutoutModeTask(Integer cutoutMode) {
        this.cutoutMode = cutoutMode;
    }

    @Override
    public final void run() {
        if (AdUnit.getAdUnitActivity() != null) {
            AdUnit.getAdUnitActivity().setLayoutInDisplayCutoutMode(cutoutMode);
        }

    }
}
