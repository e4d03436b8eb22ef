// Stands in for the ad SDK's web view callback handle, read from a Parcel.
package com.unity3d.splash.services.core.webview.bridge;

import android.os.Parcel;

public class WebViewCallback {
    public final String callbackId;
    public final int invocationId;

    public WebViewCallback(Parcel parcel) {
        callbackId = parcel.readString();
        invocationId = parcel.readInt();
    }
}
