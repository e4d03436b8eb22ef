// Stands in for the ad SDK's web request result listener.
package com.unity3d.splash.services.core.request;

import java.util.List;
import java.util.Map;

public interface IWebRequestListener {
    void onComplete(String url, String result, int responseCode, Map<String, List<String>> headers);

    void onFailed(String url, String errorMsg);
}
