/*
 * Reports volume changes for one audio stream to the current web app as a DEVICEINFO
 * VOLUME_CHANGED event carrying the stream type, the new volume and that stream's maximum volume.
 */
package unnamed;

import com.unity3d.splash.services.core.api.DeviceInfo;
import com.unity3d.splash.services.core.device.Device;
import com.unity3d.splash.services.core.device.IVolumeChangeListener;
import com.unity3d.splash.services.core.webview.WebViewApp;
import com.unity3d.splash.services.core.webview.WebViewEventCategory;

public final class VolumeChangeListener implements IVolumeChangeListener {
  public final Integer requestedStreamType;
  public int streamType;

  public VolumeChangeListener(Integer requestedStreamType) {
    this.requestedStreamType = requestedStreamType;
    // Unboxing the Integer here means a null stream type throws NullPointerException.
    this.streamType = this.requestedStreamType;
  }

  @Override
  public final int getStreamType() {
    return this.streamType;
  }

  @Override
  public final void onVolumeChanged(int volume) {
    WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.DEVICEINFO, DeviceInfo.DeviceInfoEvent.VOLUME_CHANGED, getStreamType(), volume, Device.getStreamMaxVolume(this.streamType));
  }
}
