// Stands in for the ad SDK's registry of ads listeners.
package com.unity3d.splash.services.ads.properties;

import com.unity3d.splash.IUnityAdsListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdsProperties {
    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();

    public static Set<IUnityAdsListener> getListeners() {
        return listeners;
    }
}
