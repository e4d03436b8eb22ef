/*
 * On playback completion, records the MediaPlayer on the VideoPlayerView, sends a VIDEOPLAYER
 * COMPLETED event with the view's video URL to the current web app, then stops the view's progress
 * timer.
 */
package unnamed;

import android.media.MediaPlayer;

import com.unity3d.splash.services.ads.video.VideoPlayerEvent;
import com.unity3d.splash.services.ads.video.VideoPlayerView;
import com.unity3d.splash.services.core.webview.WebViewApp;
import com.unity3d.splash.services.core.webview.WebViewEventCategory;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

  public final VideoPlayerView videoView;

  public VideoCompletionListener(VideoPlayerView videoView) {
    this.videoView = videoView;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // A null player keeps the view's existing _mediaPlayer; the event and timer stop still happen.
    if(mp != null) {
      videoView._mediaPlayer = mp;
    }
    WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.VIDEOPLAYER, VideoPlayerEvent.COMPLETED, videoView._videoUrl);
    videoView.stopVideoProgressTimer();
  }
}
