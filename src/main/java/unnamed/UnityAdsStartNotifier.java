/*
 * Notifies each listener registered in AdsProperties that an ad started on the given placement.
 */
package unnamed;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.services.ads.properties.AdsProperties;

import java.util.Iterator;

public final class UnityAdsStartNotifier implements Runnable {
    public final String placementId;

    public UnityAdsStartNotifier(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public final void run() {
        // The listener set is read when the task runs, so listeners added after construction but
        // before running are included.
        Iterator<IUnityAdsListener> iterator = AdsProperties.getListeners().iterator();

        while(iterator.hasNext()) {
            final IUnityAdsListener listener = iterator.next();
            listener.onUnityAdsStart(this.placementId);
        }
    }
}
