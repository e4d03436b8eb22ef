/*
 * Tells the registered ads listeners about a click on the placement, but only those implementing
 * the extended listener interface, since the base listener has no click callback.
 */
package unnamed;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.mediation.IUnityAdsExtendedListener;
import com.unity3d.splash.services.ads.properties.AdsProperties;

import java.util.Iterator;

public final class UnityAdsClickNotifier implements Runnable {
    public final String placementId;

    public UnityAdsClickNotifier(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public final void run() {
        Iterator<IUnityAdsListener> iterator = AdsProperties.getListeners().iterator();
        while(iterator.hasNext()) {
            final IUnityAdsListener listener = iterator.next();
            // Plain listeners are skipped without notice.
            if(listener instanceof IUnityAdsExtendedListener) {
                ((IUnityAdsExtendedListener)listener).onUnityAdsClick(this.placementId);
            }
        }
    }
}
