/*
 * Main activity that hosts the Unity game and links it to the platform. onCreate makes itself
 * UnityPlayer's current activity, sets a pay callback, runs VigameLoader's main-activity set-up
 * and adds a small watermark showing the project id. Unity calls the public methods to log in,
 * fetch user info, pay or redeem keys, and the CallUnity methods send results to the UniWbSDK game
 * object. The watermark timer runs only between onResume and onPause.
 */
package com.vigame.unitybridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.extra.platform.Utils;
import com.lanreLio.PayManager;
import com.lanreLio.PayParams;
import com.libSocial.SocialManager;
import com.libVigame.VigameLoader;
import com.unity3d.player.UnityPlayer;
import com.vigame.CDKey;
import com.vigame.social.SocialNative;

import java.util.HashMap;
import java.util.Random;

import unnamed.RequestFocusTask;
import unnamed.SocialLoginCallback;
import unnamed.UniWbLoginCallback;
import unnamed.UniWbUserInfoCallback;
import unnamed.UnityCdKeyCallback;
import unnamed.UnityPayCallback;
import unnamed.UnityToastRunnable;
import unnamed.WatermarkTimer;

public class UniWbActivity extends Activity {
    private static final String UNITY_OBJECT = "UniWbSDK";

    /**
     * Source of the watermark's random positions.
     */
    public Random m_Random = new Random();
    /**
     * Main-thread handler that WatermarkTimer posts its refresh on.
     */
    public Handler m_WatermarkSizeHandler = new Handler(Looper.getMainLooper());
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView m_Watermark;
    private WatermarkTimer m_WatermarkTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the set-up below finds this activity there.
        UnityPlayer.currentActivity = this;
        // The pay callback is in place before VigameLoader calls PayManager.init.
        PayManager.getInstance().setPayCallback(new UnityPayCallback(this));
        VigameLoader.onMainActivityCreate(this);

        m_Watermark = new TextView(this);
        m_Watermark.setText(Utils.get_prjid());
        m_Watermark.setTextSize(10);
        // Alpha 80 of 255 makes the white text about 31% opaque.
        m_Watermark.setTextColor(Color.argb(80, 255, 255, 255));
        addContentView(m_Watermark, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Built here but started only in onResume.
        m_WatermarkTimer = new WatermarkTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayManager.getInstance().onResume();
        m_WatermarkTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PayManager.getInstance().onPause();
        m_WatermarkTimer.stop();
    }

    @Override
    protected void onDestroy() {
        // PayManager is torn down before the activity's own onDestroy.
        PayManager.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Posted rather than run at once, so it runs after the focus change has been handled.
            mHandler.post(new RequestFocusTask(this));
        }
    }

    /**
     * Picks a random spot that keeps the watermark inside the content view. nextInt needs a
     * positive bound, hence the floor of 1: with content 1080 wide and a watermark 200 wide, x is
     * drawn from 0 to 879; a watermark as wide as the view or wider, or a view not yet laid out,
     * gets x 0.
     */
    public void ChangeWatermarkPosition() {
        View window = findViewById(android.R.id.content);
        int maxX = Math.max(1, window.getWidth() - m_Watermark.getWidth());
        int maxY = Math.max(1, window.getHeight() - m_Watermark.getHeight());
        m_Watermark.setX(m_Random.nextInt(maxX));
        m_Watermark.setY(m_Random.nextInt(maxY));
    }

    public void login() {
        SocialNative.login(SocialManager.AGENT_MI, new SocialLoginCallback(this));
    }

    public void getUserInfo() {
        SocialNative.updateUserInfo(SocialManager.AGENT_MI, new UniWbUserInfoCallback(this));
    }

    public void loginAndGetUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("retCode", "0");
        SocialNative.loginAndGetUserInfo(SocialManager.AGENT_MI, params, new UniWbLoginCallback(this));
    }

    /**
     * Only id and price are set; the result arrives through the UnityPayCallback set in onCreate.
     */
    public void pay(int payId, int payPrice) {
        PayParams params = new PayParams();
        params.setPayId(payId);
        params.setPayPrice(payPrice);
        PayManager.getInstance().pay(params);
    }

    public void useCdKey(String key) {
        // Runs on a background thread; the callback object receives the outcome.
        CDKey.useAsync(key, new UnityCdKeyCallback(this));
    }

    public void showToast(String msg) {
        // Posted to the main thread so callers on other threads may use it.
        mHandler.post(new UnityToastRunnable(this, msg));
    }

    public void loginResultCallUnity(boolean suc) {
        // LoginResult gets "1" on success and "0" otherwise.
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "LoginResult", suc ? "1" : "0");
    }

    public void getUserInfoResultCallUnity(boolean suc, String info) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, suc ? "UserInfoSuccess" : "UserInfoFail", info);
    }

    public void PayResultCallUnity(String result, int payId) {
        // Joins result and payId with #, so result "0" and payId 2 give "0#2".
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "PayResult", result + "#" + payId);
    }
}
