/*
 * Downloads a Defender's linkUrl into the app's files directory on a new thread while a
 * notification shows the progress in percent. Listener callbacks are posted to the main looper, so
 * a listener must be set before Notify is called. The notification is removed whether the download
 * succeeds or fails.
 */
package com.google.psoffers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.dmservice.Defender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ProgressNotify {
    private static final String CHANNEL = "download";
    /**
     * Every update reuses this id, so it replaces the one notification; two downloads running at
     * once would share it.
     */
    private static final int NOTIFY_ID = 1001;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloadListener listener;

    public ProgressNotify(Context context) {
        this.context = context;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void Notify(Defender defender) {
        // Each call starts its own thread, which does all the network and file work away from the
        // caller's thread.
        new Thread(() -> download(defender)).start();
    }

    private void download(Defender defender) {
        handler.post(() -> listener.onStart());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android O on, a notification needs its channel to exist before it can be posted;
        // creating a channel that already exists has no further effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(defender.message).setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(defender.linkUrl).openConnection();
            // This is -1 when the server sends no length, which turns off the percent updates
            // below.
            long total = connection.getContentLengthLong();
            // The file is named after the text that follows the last '/', so a link ending in
            // /pack/game.zip is saved as game.zip in getFilesDir().
            File file = new File(context.getFilesDir(), defender.linkUrl.substring(defender.linkUrl.lastIndexOf('/') + 1));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    // A notification is posted only when the whole percent rises. With a total of
                    // 200000, the first 8192-byte read gives 819200/200000 = 4, so shown becomes
                    // 4. Later reads within the same percent post nothing, which caps the updates
                    // at about 100.
                    if (total > 0 && done * 100 / total > shown) {
                        shown = (int) (done * 100 / total);
                        manager.notify(NOTIFY_ID, builder.setProgress(100, shown, false).build());
                    }
                }
            }
            // This is reached only after both streams have closed, so the reported file is
            // complete and flushed.
            handler.post(() -> listener.onFinish(file.getPath()));
        } catch (IOException e) {
            handler.post(() -> listener.onFailed(e.toString()));
        } finally {
            // Runs after success and failure alike, so the progress notification never outlives
            // the download.
            manager.cancel(NOTIFY_ID);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
