/*
 * Holds a WebPlayer and the arguments for loadDataWithBaseURL, the url field serving as the base
 * URL, and performs the load on whatever thread runs this; the final argument is always null.
 */
package unnamed;

import com.unity3d.splash.services.ads.webplayer.WebPlayer;

public final class WebPlayerLoadDataWithBaseUrlRunnable implements Runnable {

  public final WebPlayer webPlayer;
  public final String url;
  public final String data;
  public final String mimeType;
  public final String encoding;

  public WebPlayerLoadDataWithBaseUrlRunnable(WebPlayer webPlayer, String url, String data, String mimeType, String encoding) {
    this.webPlayer = webPlayer;
    this.url = url;
    this.data = data;
    this.mimeType = mimeType;
    this.encoding = encoding;
  }

  @Override
  public final void run() {
    webPlayer.loadDataWithBaseURL(url, data, mimeType, encoding, null);
  }
}
