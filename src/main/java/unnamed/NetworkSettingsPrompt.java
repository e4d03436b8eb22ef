/*
 * Shows an alert asking whether to open network settings. The positive button is handled by
 * SettingsPositiveListener and the negative one by DialogButtonCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.libVigame.CoreManager;

public class NetworkSettingsPrompt implements Runnable {
    public final CoreManager manager;

    public NetworkSettingsPrompt(CoreManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The dialog is built on the manager's context and shown at once each time this runs.
        new AlertDialog.Builder(CoreManager.contextOf(this.manager))
                .setTitle("网络设置提示")
                .setMessage("网络连接不可用,是否进行设置?")
                .setPositiveButton("设置", new SettingsPositiveListener(this))
                .setNegativeButton("取消", new DialogButtonCancelListener())
                .show();
    }
}
