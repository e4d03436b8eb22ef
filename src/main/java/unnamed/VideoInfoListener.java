/*
 * Forwards every MediaPlayer info notice to the current web app as a VIDEOPLAYER INFO event
 * carrying the view's video URL and the raw what and extra codes.
 */
package unnamed;

import android.media.MediaPlayer;

import com.unity3d.splash.services.ads.video.VideoPlayerEvent;
import com.unity3d.splash.services.ads.video.VideoPlayerView;
import com.unity3d.splash.services.core.webview.WebViewApp;
import com.unity3d.splash.services.core.webview.WebViewEventCategory;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {

  public final VideoPlayerView videoView;

  public VideoInfoListener(VideoPlayerView videoView) {
    this.videoView = videoView;
  }

  @Override
  public boolean onInfo(MediaPlayer mp, int what, int extra) {
    WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.VIDEOPLAYER, VideoPlayerEvent.INFO, videoView._videoUrl, what, extra);
    // Returning true tells MediaPlayer the info was handled, whatever the code.
    return true;
  }
}
