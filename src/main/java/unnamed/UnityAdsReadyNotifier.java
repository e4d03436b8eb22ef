/*
 * Tells every listener registered in AdsProperties, in iteration order, that the given placement
 * is ready.
 */
package unnamed;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.services.ads.properties.AdsProperties;

import java.util.Iterator;

public final class UnityAdsReadyNotifier implements Runnable {
    public final String placementId;

    public UnityAdsReadyNotifier(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public final void run() {
        Iterator<IUnityAdsListener> iterator = AdsProperties.getListeners().iterator();

        while(iterator.hasNext()) {
            final IUnityAdsListener listener = iterator.next();
            // An exception from one listener ends the loop before the later listeners are called.
            listener.onUnityAdsReady(this.placementId);
        }
    }
}
