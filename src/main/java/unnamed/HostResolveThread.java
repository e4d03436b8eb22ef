/*
 * Resolves a host name on a background thread and stores the address on the ads configuration. It
 * then opens the shared ConditionVariable so a caller blocked on it can continue.
 */
package unnamed;

import android.os.ConditionVariable;

import com.unity3d.splash.services.ads.configuration.AdsModuleConfiguration;
import com.unity3d.splash.services.core.log.DeviceLog;

import java.net.InetAddress;

public class HostResolveThread extends Thread {
    public final AdsModuleConfiguration configuration;
    public final String host;
    public final ConditionVariable lock;

    public HostResolveThread(AdsModuleConfiguration configuration, String host, ConditionVariable lock) {
        this.configuration = configuration;
        this.host = host;
        this.lock = lock;
    }

    @Override
    public void run() {
        try {
            // InetAddress.getByName may block on a DNS lookup, which is why this runs on its own
            // thread.
            this.configuration._address = InetAddress.getByName(this.host);
            this.lock.open();
        } catch (Exception e) {
            DeviceLog.exception("Couldn't get address. Host: " + this.host, e);
            // The lock is opened on failure too, so the waiter is always released. _address then
            // keeps whatever it held before.
            this.lock.open();
        }
    }
}
