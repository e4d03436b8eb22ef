// Stands in for the store's game-center service: sign-in, billing and exit, answered synchronously.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.LinkedList;

public class MiCommplatform {
    public static final int LOGIN_FAILED = -1;
    public static final int PAY_UNPAID = -18003;

    public static MiAppInfo appInfo;
    private static final MiCommplatform instance = new MiCommplatform();

    public String loginUid;
    public LinkedList<Integer> payAnswers = new LinkedList<>();
    public MiBuyInfo lastBuyInfo;
    public int exitAnswer = -1;
    public Activity mainActivity;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void Init(Application app, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        listener.onMiSplashEnd();
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public void onMainActivityCreate(Activity activity) {
        mainActivity = activity;
    }

    public void onMainActivityDestory() {
        mainActivity = null;
    }

    /**
     * Unlike the store service, shows no sign-in screen: fails unless loginUid is set.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (loginUid == null) {
            listener.finishLoginProcess(LOGIN_FAILED, null);
        } else {
            listener.finishLoginProcess(0, new MiAccountInfo(loginUid));
        }
    }

    /**
     * Unlike the store service, shows no payment screen: answers with the next queued payAnswers
     * code, or PAY_UNPAID once the queue is empty.
     */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        Integer answer = payAnswers.poll();
        listener.finishPayProcess(answer == null ? PAY_UNPAID : answer);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitAnswer);
    }
}
