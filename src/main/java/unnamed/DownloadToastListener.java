/*
 * Turns download callbacks into short toasts. They are shown on the CoreManager context of the
 * task that started the download.
 */
package unnamed;

import android.widget.Toast;

import com.google.psoffers.DownloadListener;
import com.libVigame.CoreManager;

public class DownloadToastListener implements DownloadListener {
    public final DownloadStartRunnable task;

    public DownloadToastListener(DownloadStartRunnable task) {
        this.task = task;
    }

    @Override
    public void onStart() {
        // Start and finish each show a fixed text of their own.
        Toast.makeText(CoreManager.contextOf(this.task.manager), "开始下载", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(String str) {
        Toast.makeText(CoreManager.contextOf(this.task.manager), "下载完成", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed(String str) {
        // Only the failure toast includes the callback's text, appended after the fixed prefix,
        // e.g. prefix plus the error string.
        Toast.makeText(CoreManager.contextOf(this.task.manager), "下载失败:" + str, Toast.LENGTH_SHORT).show();
    }
}
