// Stands in for the ad SDK's properties (the cache file name prefix).
package com.unity3d.splash.services.core.properties;

public class SdkProperties {
    private static final String CACHE_FILE_PREFIX = "adcache-";

    public static String getCacheFilePrefix() {
        return CACHE_FILE_PREFIX;
    }
}
