/*
 * Handles MediaPlayer preparation for the ad video view. It cancels the prepare timeout, keeps the
 * prepared player, applies the stored volume, and reports duration and video size to the web view.
 */
package unnamed;

import android.media.MediaPlayer;

import com.unity3d.splash.services.ads.video.VideoPlayerEvent;
import com.unity3d.splash.services.ads.video.VideoPlayerView;
import com.unity3d.splash.services.core.webview.WebViewApp;
import com.unity3d.splash.services.core.webview.WebViewEventCategory;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerView view;
    public final float volume;

    public VideoPreparedListener(VideoPlayerView view, float volume) {
        this.view = view;
        this.volume = volume;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Stopping the timer first keeps a timeout event from following the prepared event.
        this.view.stopPrepareTimer();
        if (mediaPlayer != null) {
            this.view._mediaPlayer = mediaPlayer;
        }
        // The volume is applied after the player is stored, so it acts on the player that just
        // became prepared.
        this.view.setVolume(this.volume);
        // Reports duration in milliseconds, then width and height in pixels, as MediaPlayer
        // returns them.
        WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.VIDEOPLAYER, VideoPlayerEvent.PREPARED, this.view._videoUrl, mediaPlayer.getDuration(), mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }
}
