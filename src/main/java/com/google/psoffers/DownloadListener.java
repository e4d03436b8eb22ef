/*
 * Callbacks for a ProgressNotify download, each posted to the main thread: onStart comes first,
 * then either onFinish with the saved file's path or onFailed with the exception text.
 */
package com.google.psoffers;

public interface DownloadListener {
    void onStart();

    void onFinish(String path);

    void onFailed(String reason);
}
