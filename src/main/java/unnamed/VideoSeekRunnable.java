/*
 * Seeks the current ad video player view to the stored position when run.
 */
package unnamed;

import com.unity3d.splash.services.ads.api.VideoPlayer;

public final class VideoSeekRunnable implements Runnable {
	public final Integer position;

	public VideoSeekRunnable(Integer position) {
		this.position = position;
	}

	@Override
	public final void run() {
		// Without a current player view, the seek is skipped.
		if (VideoPlayer.getVideoPlayerView() != null)
			VideoPlayer.getVideoPlayerView().seekTo(this.position);
	}
}
