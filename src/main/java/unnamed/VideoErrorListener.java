/*
 * Handles a MediaPlayer error for the ad video view. It stops the prepare timer, keeps the
 * reporting player, and sends a generic error event with the URL and error codes to the web view.
 * It then stops the progress timer.
 */
package unnamed;

import android.media.MediaPlayer;

import com.unity3d.splash.services.ads.video.VideoPlayerEvent;
import com.unity3d.splash.services.ads.video.VideoPlayerView;
import com.unity3d.splash.services.core.webview.WebViewApp;
import com.unity3d.splash.services.core.webview.WebViewEventCategory;

public class VideoErrorListener implements MediaPlayer.OnErrorListener{
    public final VideoPlayerView view;

    public VideoErrorListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Stopping the prepare timer first keeps a prepare-timeout event from following the error
        // event.
        this.view.stopPrepareTimer();
        if (mediaPlayer != null) {
            this.view._mediaPlayer = mediaPlayer;
        }
        WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.VIDEOPLAYER, VideoPlayerEvent.GENERIC_ERROR, this.view._videoUrl, what, extra);
        this.view.stopVideoProgressTimer();
        // Returning true tells MediaPlayer the error was handled, so the completion listener is
        // not called afterwards.
        return true;
    }
}
