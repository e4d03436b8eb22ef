// Stands in for the ad SDK's video player API (the current video view).
package com.unity3d.splash.services.ads.api;

import com.unity3d.splash.services.ads.video.VideoPlayerView;

public class VideoPlayer {
    private static VideoPlayerView videoPlayerView;

    public static VideoPlayerView getVideoPlayerView() {
        return videoPlayerView;
    }

    public static void setVideoPlayerView(VideoPlayerView view) {
        videoPlayerView = view;
    }
}
