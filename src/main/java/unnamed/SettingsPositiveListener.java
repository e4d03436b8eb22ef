/*
 * Positive button of the network prompt: opens the wireless settings screen from the CoreManager's
 * stored context. That context is the activity given to init, which is why no new-task flag is
 * added.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.libVigame.CoreManager;

public class SettingsPositiveListener implements DialogInterface.OnClickListener {
    public final NetworkSettingsPrompt prompt;

    public SettingsPositiveListener(NetworkSettingsPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CoreManager.contextOf(this.prompt.manager).startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
