/*
 * Delivers a finish event for the placement to every registered ads listener, turning the state
 * name into a FinishState through valueOf.
 */
package unnamed;

import com.unity3d.splash.IUnityAdsListener;
import com.unity3d.splash.UnityAds;
import com.unity3d.splash.services.ads.properties.AdsProperties;

import java.util.Iterator;

public final class UnityAdsFinishNotifier implements Runnable {
    public final String placementId;
    public final String finishState;

    public UnityAdsFinishNotifier(String placementId, String finishState) {
        this.placementId = placementId;
        this.finishState = finishState;
    }

    @Override
    public final void run() {
        Iterator<IUnityAdsListener> iterator = AdsProperties.getListeners().iterator();

        while(iterator.hasNext()) {
            final IUnityAdsListener listener = iterator.next();
            // valueOf runs once per listener and throws IllegalArgumentException for a name that
            // is not a FinishState constant; with no listeners, it is never evaluated.
            listener.onUnityAdsFinish(this.placementId, UnityAds.FinishState.valueOf(this.finishState));
        }
    }
}
