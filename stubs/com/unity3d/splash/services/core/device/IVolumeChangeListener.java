// Stands in for the ad SDK's volume change listener.
package com.unity3d.splash.services.core.device;

public interface IVolumeChangeListener {
    int getStreamType();

    void onVolumeChanged(int volume);
}
