/*
 * Process-wide singleton that runs web, toast, download and settings UI requests on the main
 * thread: each public request wraps its arguments and this manager in a task object and posts it
 * to the main looper, so it may be called from any thread. The tasks reach the stored context and
 * the shared WebDialog through the static accessors. init must run first with the activity; before
 * that contextOf returns null.
 */
package com.libVigame;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.extra.WebDialog;

import unnamed.ActivityWebRunnable;
import unnamed.BonusWebRunnable;
import unnamed.CoreDialogStarter;
import unnamed.CoreToastRunnable;
import unnamed.DownloadStartRunnable;
import unnamed.NetworkSettingsPrompt;
import unnamed.UserAgreementRunnable;
import unnamed.WebDialogRunnable;
import unnamed.WebViewLaunchRunnable;

public class CoreManager {
    private static final CoreManager instance = new CoreManager();
    private Context context;
    private WebDialog webDialog;

    public static CoreManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        // Stores the Activity itself; SettingsPositiveListener starts an activity from this
        // context without FLAG_ACTIVITY_NEW_TASK, which works only because it is an Activity.
        context = activity;
    }

    public Context getContext() {
        return context;
    }

    public static Context contextOf(CoreManager manager) {
        return manager.context;
    }

    /**
     * The shared WebDialog is private and reachable only through these static accessors, which the
     * posted tasks use on the main thread.
     */
    public static WebDialog webDialogOf(CoreManager manager) {
        return manager.webDialog;
    }

    public static void setWebDialog(CoreManager manager, WebDialog webDialog) {
        manager.webDialog = webDialog;
    }

    public void openActivityWeb(String url) {
        post(new ActivityWebRunnable(this, url));
    }

    public void openBonusWeb(String url) {
        post(new BonusWebRunnable(this, url));
    }

    public void openUserAgreement() {
        post(new UserAgreementRunnable(this));
    }

    public void openWebDialog(String url, String title) {
        post(new WebDialogRunnable(this, url, title));
    }

    public void preloadWebDialog(String url) {
        post(new CoreDialogStarter(this, url));
    }

    public void showToast(String message) {
        post(new CoreToastRunnable(this, message));
    }

    public void downloadApp(String url) {
        post(new DownloadStartRunnable(this, url));
    }

    public void openWebView(String url, String param) {
        post(new WebViewLaunchRunnable(this, url, param));
    }

    public void setNetworkMethod() {
        post(new NetworkSettingsPrompt(this));
    }

    /**
     * A new Handler on the main looper per call; tasks run in the order they are posted.
     */
    private void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
