/*
 * Opens the given URL in the PsWebView activity. A Defender record carries the link and extra
 * parameter as an intent extra.
 */
package unnamed;

import android.content.Intent;

import com.google.dmservice.Defender;
import com.google.psoffers.PsWebView;
import com.libVigame.CoreManager;

public class WebViewLaunchRunnable implements Runnable {
    public final CoreManager manager;
    public final String url;
    public final String param;

    public WebViewLaunchRunnable(CoreManager manager, String url, String param) {
        this.manager = manager;
        this.url = url;
        this.param = param;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.manager.getContext(), PsWebView.class);
        Defender defender = new Defender();
        defender.linkUrl = this.url;
        defender.param = this.param;
        // The record goes into the intent under the "info" key, where PsWebView can read both
        // fields.
        intent.putExtra("info", defender);
        // The activity is started from the manager's context each time this task runs.
        this.manager.getContext().startActivity(intent);
    }
}
