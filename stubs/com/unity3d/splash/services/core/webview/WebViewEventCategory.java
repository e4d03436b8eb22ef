// Stands in for the ad SDK's categories of web view events.
package com.unity3d.splash.services.core.webview;

public enum WebViewEventCategory {
    VIDEOPLAYER,
    REQUEST,
    DEVICEINFO
}
