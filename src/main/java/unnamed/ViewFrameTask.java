/*
 * Sets the frame of the named view in the current ad unit activity to the given left, top, width
 * and height.
 */
package unnamed;

import com.unity3d.splash.services.ads.api.AdUnit;

public final class ViewFrameTask implements Runnable {
    public final Integer width;
    public final Integer height;
    public final String name;
    public final Integer top;
    public final Integer left;

    public ViewFrameTask(String name, Integer left, Integer top, Integer width, Integer height) {
        this.name = name;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // Without an open ad unit activity, the request is dropped.
        if (AdUnit.getAdUnitActivity() != null) {
            AdUnit.getAdUnitActivity().setViewFrame(name, left, top, width, height);
        }

    }
}
