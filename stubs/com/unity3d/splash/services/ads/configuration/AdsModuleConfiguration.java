// Stands in for the ad SDK's ads module configuration (the resolved ad host).
package com.unity3d.splash.services.ads.configuration;

import java.net.InetAddress;

public class AdsModuleConfiguration {
    public InetAddress _address;
}
