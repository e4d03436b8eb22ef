/*
 * Tells every registered ads listener that initialization failed, passing the stored message as
 * the error text. The configuration is carried along with it.
 */
package unnamed;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.UnityAds;
import com.unity3d.splash.services.ads.configuration.AdsModuleConfiguration;
import com.unity3d.splash.services.ads.properties.AdsProperties;

public class AdsErrorRunnable implements Runnable {
    public final AdsModuleConfiguration configuration;
    public final String message;

    public AdsErrorRunnable(AdsModuleConfiguration configuration, String message) {
        this.configuration = configuration;
        this.message = message;
    }

    @Override
    public void run() {
        // Each listener from AdsProperties gets INITIALIZE_FAILED with the same message. With no
        // listeners registered, the run does nothing.
        for (IUnityAdsListener listener : AdsProperties.getListeners()) {
            listener.onUnityAdsError(UnityAds.UnityAdsError.INITIALIZE_FAILED, this.message);
        }
    }
}
