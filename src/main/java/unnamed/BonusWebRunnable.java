/*
 * Opens the bonus web page through GameHelper, or hands control to the CoreManager's network
 * handling when there is no connection.
 */
package unnamed;

import com.google.extra.GameHelper;
import com.google.extra.platform.Utils;
import com.libVigame.CoreManager;

public class BonusWebRunnable implements Runnable {
    public final CoreManager manager;
    public final String url;

    public BonusWebRunnable(CoreManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void run() {
        // Net state 0 calls setNetworkMethod and skips the page. Any other state opens the URL.
        if (Utils.get_net_state() == 0)
            this.manager.setNetworkMethod();
        else
            GameHelper.getInstance().openBonusWeb(this.url);
    }
}
