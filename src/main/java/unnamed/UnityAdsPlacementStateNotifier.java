/*
 * Announces a placement state change to each registered listener that implements the extended
 * interface, converting the old and new state names to PlacementState values.
 */
package unnamed;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.UnityAds;
import com.unity3d.splash.mediation.IUnityAdsExtendedListener;
import com.unity3d.splash.services.ads.properties.AdsProperties;

import java.util.Iterator;

public final class UnityAdsPlacementStateNotifier implements Runnable {
    public final String placementId;
    public final String oldState;
    public final String newState;

    public UnityAdsPlacementStateNotifier(String placementId, String oldState, String newState) {
        this.placementId = placementId;
        this.oldState = oldState;
        this.newState = newState;
    }

    @Override
    public final void run() {
        Iterator<IUnityAdsListener> iterator = AdsProperties.getListeners().iterator();
        while(iterator.hasNext()) {
            final IUnityAdsListener listener = iterator.next();
            // Only extended listeners have this callback; both names must match PlacementState
            // constants exactly, or valueOf throws IllegalArgumentException and delivery to the
            // remaining listeners stops.
            if(listener instanceof IUnityAdsExtendedListener) {
                ((IUnityAdsExtendedListener)listener).onUnityAdsPlacementStateChanged(this.placementId, UnityAds.PlacementState.valueOf(this.oldState), UnityAds.PlacementState.valueOf(this.newState));
            }
        }
    }
}
