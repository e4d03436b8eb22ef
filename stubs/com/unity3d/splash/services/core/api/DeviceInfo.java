// Stands in for the ad SDK's device info API; only its nested types are used.
package com.unity3d.splash.services.core.api;

public class DeviceInfo {
    public enum StorageType {
        INTERNAL,
        EXTERNAL
    }

    public enum DeviceInfoEvent {
        VOLUME_CHANGED
    }
}
