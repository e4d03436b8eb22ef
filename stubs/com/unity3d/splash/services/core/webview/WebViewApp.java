// Stands in for the ad SDK's web view app; keeps each event its web view would receive.
package com.unity3d.splash.services.core.webview;

import java.util.ArrayList;
import java.util.List;

public class WebViewApp {
    private static final WebViewApp currentApp = new WebViewApp();

    public final List<Object[]> events = new ArrayList<>();

    public static WebViewApp getCurrentApp() {
        return currentApp;
    }

    public void sendEvent(WebViewEventCategory category, Enum event, Object... params) {
        events.add(new Object[]{category, event, params});
    }
}
