/*
 * Starts and stops the watermark refresh on the activity's watermark handler; one runnable
 * instance is reused, so stop removes any pending run of it.
 */
package unnamed;

import com.vigame.unitybridge.UniWbActivity;

public class WatermarkTimer {
    public final UniWbActivity host;
    private final WatermarkRefreshRunnable refresh = new WatermarkRefreshRunnable(this);

    public WatermarkTimer(UniWbActivity host) {
        this.host = host;
    }

    public void start() {
        host.m_WatermarkSizeHandler.post(refresh);
    }

    public void stop() {
        host.m_WatermarkSizeHandler.removeCallbacks(refresh);
    }
}
