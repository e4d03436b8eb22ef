/*
 * Timer task that reports a prepare timeout for the ad video. It runs if preparation has not ended
 * and cancelled it first, and both the web view and the device log receive the video URL.
 */
package unnamed;

import com.unity3d.splash.services.ads.video.VideoPlayerEvent;
import com.unity3d.splash.services.ads.video.VideoPlayerView;
import com.unity3d.splash.services.core.log.DeviceLog;
import com.unity3d.splash.services.core.webview.WebViewApp;
import com.unity3d.splash.services.core.webview.WebViewEventCategory;

import java.util.TimerTask;

public class VideoPrepareTimeoutTask extends TimerTask {
    public final VideoPlayerView view;

    public VideoPrepareTimeoutTask(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // A player that is already playing when the timer fires is not reported.
        if (!this.view.isPlaying()) {
            WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.VIDEOPLAYER, VideoPlayerEvent.PREPARE_TIMEOUT, this.view._videoUrl);
            DeviceLog.error("Video player prepare timeout: " + this.view._videoUrl);
        }
    }
}
