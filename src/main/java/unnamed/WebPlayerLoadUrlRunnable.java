/*
 * Loads the stored URL into the WebPlayer when run, on whatever thread executes this Runnable.
 */
package unnamed;

import com.unity3d.splash.services.ads.webplayer.WebPlayer;

public final class WebPlayerLoadUrlRunnable implements Runnable {

  public final WebPlayer webPlayer;
  public final String url;

  public WebPlayerLoadUrlRunnable(WebPlayer webPlayer, String url) {
    this.webPlayer = webPlayer;
    this.url = url;
  }

  @Override
  public final void run() {
    webPlayer.loadUrl(url);
  }
}
