/*
 * Starts a download of the given URL through ProgressNotify. It describes the download with a
 * Defender record and reports progress as toasts through DownloadToastListener.
 */
package unnamed;

import com.google.dmservice.Defender;
import com.google.psoffers.ProgressNotify;
import com.libVigame.CoreManager;

public class DownloadStartRunnable implements Runnable {
    public final CoreManager manager;
    public final String url;

    public DownloadStartRunnable(CoreManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void run() {
        Defender defender = new Defender();
        defender.linkUrl = this.url;
        // The type flags and needParam are fixed at 0 for every download started here. The message
        // is the fixed progress text.
        defender.notiType = 0;
        defender.openType = 0;
        defender.message = "正在下载";
        defender.needParam = 0;
        ProgressNotify progressNotify = new ProgressNotify(CoreManager.contextOf(this.manager));
        // The listener is registered before Notify receives the record, and it keeps this task so
        // its toasts can reach the manager's context.
        progressNotify.setDownloadListener(new DownloadToastListener(this));
        progressNotify.Notify(defender);
    }
}
