// Stands in for the ad SDK's web player view.
package com.unity3d.splash.services.ads.webplayer;

import android.content.Context;
import android.webkit.WebView;

public class WebPlayer extends WebView {
    public WebPlayer(Context context) {
        super(context);
    }
}
