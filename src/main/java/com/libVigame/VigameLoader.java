/*
 * Static start-up hub. onApplicationCreate sets up process-wide libraries once per process;
 * onMainActivityCreate, called from UniWbActivity.onCreate, binds the core, pay and ad managers to
 * the activity, creates the splash manager, starts the splash delay thread and opens the protocol
 * dialog while the user has not agreed. The static fields expose the current activity and
 * managers, and the counters and flags are changed only through the setters.
 */
package com.libVigame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.bun.supplier.IdSupplierHelper;
import com.google.extra.platform.Utils;
import com.lanreLio.PayAgents.MiApplicationAgent;
import com.lanreLio.PayManager;
import com.libExtention.ProtocolDialogActivity;
import com.libExtention.ProtocolUtil;
import com.norneVio.ADManager;
import com.tencent.mmkv.MMKV;
import com.vigame.unitybridge.UniWbActivity;

import unnamed.OaidSupportListener;
import unnamed.SplashDelayThread;
import unnamed.SplashRemoveRunnable;
import unnamed.VigameLifecycleCallbacks;

public class VigameLoader {
    public static Activity mActivity;
    public static SplashManager mSplashManager;
    public static ADManager mADManager;
    public static boolean inBackground;
    public static boolean awakenAdSuitable;
    /**
     * Read and written only through the three synchronized methods, which lock on the class.
     */
    private static int activityCount;
    private static final long SPLASH_DELAY = 500;

    public static void onApplicationCreate(Application app) {
        MMKV.initialize(app);
        Utils.init(app);
        // Debug logging through VigameLog is on only for builds marked debuggable; it is set here
        // before the later steps can log.
        VigameLog.debugConfig.enableDebug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        app.registerActivityLifecycleCallbacks(new VigameLifecycleCallbacks());
        new MiApplicationAgent().onCreate(app);
        // The ID request answers later through the listener object, not in this call.
        IdSupplierHelper.requestIds(app, new OaidSupportListener());
    }

    public static void onMainActivityCreate(Activity activity) {
        mActivity = activity;
        CoreManager.getInstance().init(activity);
        PayManager.getInstance().init(activity);
        // A new ADManager and SplashManager replace any earlier ones each time a main activity is
        // created.
        mADManager = new ADManager();
        mADManager.init(activity);
        mSplashManager = new SplashManager();
        new SplashDelayThread(activity).start();
        // The protocol dialog opens over the main activity only until the user has agreed.
        if (!ProtocolUtil.getInstance(activity).isUserAgree()) {
            activity.startActivity(new Intent(activity, ProtocolDialogActivity.class));
        }
    }

    public static void launchLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UniWbActivity.class));
        // The caller is finished, so back navigation does not return to it.
        activity.finish();
    }

    public static void closeSplash() {
        // Removal is posted to the main looper because it changes views.
        new Handler(Looper.getMainLooper()).post(new SplashRemoveRunnable());
    }

    public static void removeSplash() {
        // Throws NullPointerException if onMainActivityCreate has not run yet; it must run on the
        // main thread since it removes a view.
        mSplashManager.removeSplash();
    }

    public static long getSplashDelay() {
        return SPLASH_DELAY;
    }

    public static synchronized void incrementActivityCount() {
        activityCount++;
    }

    public static synchronized void decrementActivityCount() {
        activityCount--;
    }

    public static synchronized int getActivityCount() {
        return activityCount;
    }

    public static void setInBackground(boolean background) {
        inBackground = background;
    }

    public static void setAwakenAdSuitable(boolean suitable) {
        awakenAdSuitable = suitable;
    }
}
