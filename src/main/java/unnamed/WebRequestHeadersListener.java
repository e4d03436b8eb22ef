/*
 * Reports one web request's outcome to the current web app as REQUEST events tagged with the
 * request id given at construction. Each onComplete sends one event: COMPLETE with body, status
 * code and headers, or FAILED with a fixed message when the headers cannot be converted; onFailed
 * sends FAILED with the error message.
 */
package unnamed;

import com.unity3d.splash.services.core.api.Request;
import com.unity3d.splash.services.core.log.DeviceLog;
import com.unity3d.splash.services.core.request.IWebRequestListener;
import com.unity3d.splash.services.core.request.WebRequestEvent;
import com.unity3d.splash.services.core.webview.WebViewApp;
import com.unity3d.splash.services.core.webview.WebViewEventCategory;

import java.util.Map;

import org.json.JSONArray;

public final class WebRequestHeadersListener implements IWebRequestListener {
  public final String requestId;

  public WebRequestHeadersListener(String requestId) {
    this.requestId = requestId;
  }

  @Override
  public final void onComplete(String url, String result, int responseCode, Map headers) {
    JSONArray responseHeaders;
    // Converting headers before sending means a conversion error of any exception type yields
    // FAILED instead of COMPLETE.
    try {
      responseHeaders = Request.getResponseHeadersMap(headers);
    } catch (Exception e) {
      DeviceLog.exception("Error parsing response headers", e);
      WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.REQUEST, WebRequestEvent.FAILED, this.requestId, url, "Error parsing response headers");
      return;
    }
    WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.REQUEST, WebRequestEvent.COMPLETE, this.requestId, url, result, responseCode, responseHeaders);
  }

  @Override
  public final void onFailed(String url, String errorMsg) {
    WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.REQUEST, WebRequestEvent.FAILED, this.requestId, url, errorMsg);
  }
}
