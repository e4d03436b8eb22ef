// Stands in for the ad SDK's web request events sent to its web view.
package com.unity3d.splash.services.core.request;

public enum WebRequestEvent {
    COMPLETE,
    FAILED
}
