/*
 * Holds a WebPlayer with the content, MIME type and encoding for loadData; nothing loads until run
 * is called, and the load happens on whatever thread runs it.
 */
package unnamed;

import com.unity3d.splash.services.ads.webplayer.WebPlayer;

public final class WebPlayerLoadDataRunnable implements Runnable {

  public final WebPlayer webPlayer;
  public final String data;
  public final String mimeType;
  public final String encoding;

  public WebPlayerLoadDataRunnable(WebPlayer webPlayer, String data, String mimeType, String encoding) {
    this.webPlayer = webPlayer;
    this.data = data;
    this.mimeType = mimeType;
    this.encoding = encoding;
  }

  @Override
  public final void run() {
    webPlayer.loadData(data, mimeType, encoding);
  }
}
