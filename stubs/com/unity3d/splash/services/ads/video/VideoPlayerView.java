// Stands in for the ad SDK's video view, with its player, URL and timers.
package com.unity3d.splash.services.ads.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

import java.util.Timer;

/**
 * Stopping a timer cancels and nulls it; setVolume sets both channels, ignored without a player.
 */
public class VideoPlayerView extends VideoView {
    public MediaPlayer _mediaPlayer;
    public String _videoUrl;
    public Timer prepareTimer;
    public Timer videoProgressTimer;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public void stopPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }

    public void stopVideoProgressTimer() {
        if (videoProgressTimer != null) {
            videoProgressTimer.cancel();
            videoProgressTimer = null;
        }
    }

    public void setVolume(float volume) {
        if (_mediaPlayer != null) {
            _mediaPlayer.setVolume(volume, volume);
        }
    }
}
