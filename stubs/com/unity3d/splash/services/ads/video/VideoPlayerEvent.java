// Stands in for the ad SDK's video player events sent to its web view.
package com.unity3d.splash.services.ads.video;

public enum VideoPlayerEvent {
    PREPARED,
    COMPLETED,
    GENERIC_ERROR,
    INFO,
    PREPARE_TIMEOUT
}
