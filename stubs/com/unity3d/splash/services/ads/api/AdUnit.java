// Stands in for the ad SDK's ad unit API (the open ad unit activity).
package com.unity3d.splash.services.ads.api;

import com.unity3d.splash.services.ads.adunit.AdUnitActivity;

public class AdUnit {
    private static AdUnitActivity adUnitActivity;

    public static AdUnitActivity getAdUnitActivity() {
        return adUnitActivity;
    }

    public static void setAdUnitActivity(AdUnitActivity activity) {
        adUnitActivity = activity;
    }
}
