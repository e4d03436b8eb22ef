package unnamed;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.services.ads.properties.AdsProperties;

import java.util.Iterator;

/**
 * Tells every registered ads listener that this placement is ready.
 */
public final class UnityAdsReadyNotifier implements Runnable {
    public final String placementId;

    public UnityAdsReadyNotifier(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public final void run() {
        Iterator iterator = AdsProperties.getListeners().iterator();

        while(iterator.hasNext()) {
            // Every entry must be an IUnityAdsListener, or this cast throws.
            final IUnityAdsListener listener = (IUnityAdsListener)iterator.next();
            listener.onUnityAdsReady(this.placementId);
        }
    }
}
