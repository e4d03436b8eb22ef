/*
 * Robolectric tests drive UniWbActivity and the social and agreement classes around it: the
 * agreement dialog, login and user-info results, CD-key redemption, vibration, focus logging and a
 * moving watermark. setUp starts a local HTTP server that records every URI and answers with a
 * success message JSON, or with "{}" when the URI contains "BAD". It points the "report_url" and
 * "cdkey_url" meta-data at that server, then builds a fresh main activity. Results the game side
 * would receive are read from the static UnityPlayer.messages and SocialManagerNative.loginResults
 * lists, which setUp empties after startup work has run.
 */
package com.vigame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanreLio.R;
import com.libExtention.ProtocolDialogActivity;
import com.libExtention.ProtocolUtil;
import com.libExtention.View.LightningView;
import com.libSocial.SocialManager;
import com.libSocial.SocialManagerNative;
import com.libSocial.SocialResult;
import com.libVigame.VigameLog;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;
import com.vigame.social.SocialNative;
import com.vigame.unitybridge.UniWbActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.VibratorHelper;

@RunWith(RobolectricTestRunner.class)
public class SocialPartTest {
    /**
     * The tests set mi.loginUid to choose the login outcome: null fails, "" logs in without user
     * info, and "u7" gives an openid.
     */
    private final MiCommplatform mi = MiCommplatform.getInstance();
    /**
     * The list is synchronized because the server thread appends while waitFor() reads it from the
     * test thread.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ActivityController<UniWbActivity> ctl;
    private UniWbActivity act;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String uri = "" + ex.getRequestURI();
            hits.add(uri);
            byte[] b = (uri.contains("BAD") ? "{}" : "{\"message\":\"兑换成功\"}").getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Bundle md = RuntimeEnvironment.getApplication().getApplicationInfo().metaData;
        md.putString("report_url", base + "/r");
        md.putString("cdkey_url", base + "/cdkey");
        // Every test starts with login failing until it sets a uid.
        mi.loginUid = null;
        ctl = Robolectric.buildActivity(UniWbActivity.class).setup();
        act = ctl.get();
        // Idling before clearing the recorders lets startup work post its messages, so those
        // messages do not count in the test.
        ShadowLooper.idleMainLooper();
        UnityPlayer.messages.clear();
        SocialManagerNative.loginResults.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Runs posted work first, then returns the method and argument of the newest message as
     * "method:arg". Element 0 of the message is not used.
     */
    private String last() {
        ShadowLooper.idleMainLooper();
        String[] m = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        return m[1] + ":" + m[2];
    }

    private ProtocolDialogActivity protocol(String type) {
        Intent i = new Intent(act, ProtocolDialogActivity.class);
        // The extra is added only for non-null types, so null exercises the screen's default type.
        if (type != null) i.putExtra("type", type);
        return Robolectric.buildActivity(ProtocolDialogActivity.class, i).setup().get();
    }

    private void waitFor(String s) throws Exception {
        // Waits up to about 5 s for the printed hit list to contain s. The assertion message shows
        // every URI received.
        for (int i = 0; i < 250 && !String.valueOf(hits).contains(s); i++) Thread.sleep(20);
        assertTrue(String.valueOf(hits), String.valueOf(hits).contains(s));
    }

    @Test
    public void agreementFromStart() throws Exception {
        Intent start = shadowOf(act).getNextStartedActivity();
        ProtocolDialogActivity p = Robolectric.buildActivity(ProtocolDialogActivity.class, start).setup().get();
        boolean[] agreed = {false};
        ProtocolUtil.getInstance(p).protocolCallBack = () -> agreed[0] = true;
        TextView text = p.findViewById(R.id.protocol_content);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertEquals("用户协议", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertSame(p, ((android.content.ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        links[1].onClick(text);
        assertEquals("隐私政策", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        p.findViewById(R.id.protocol_agree).performClick();
        assertTrue(agreed[0] && p.isFinishing() && ProtocolUtil.getInstance(p).isUserAgree());
        waitFor("/r?category=agreement&event=agreement_agree");
    }

    @Test
    public void declineTypesAndPrompt() throws Exception {
        for (String t : new String[]{null, "3", "5", "6"}) {
            ProtocolDialogActivity p = protocol(t);
            p.findViewById(R.id.protocol_decline).performClick();
            assertTrue(p.cancelDialog.isShowing() && p.rootView.getVisibility() != View.VISIBLE);
            p.cancelDialog.findViewById(R.id.protocol_cancel_decline).performClick();
            boolean closes = "3".equals(t) || "6".equals(t);
            assertEquals(t, closes, p.isFinishing());
            assertEquals(t, closes, p.rootView.getVisibility() != View.VISIBLE);
            assertFalse(p.cancelDialog.isShowing());
        }
        waitFor("event=agreement_declined");
        ProtocolDialogActivity p = protocol(null);
        p.findViewById(R.id.protocol_decline).performClick();
        p.cancelDialog.findViewById(R.id.protocol_cancel_back).performClick();
        assertTrue(!p.cancelDialog.isShowing() && p.rootView.getVisibility() == View.VISIBLE && !p.isFinishing());
        p.findViewById(R.id.protocol_decline).performClick();
        p.cancelDialog.findViewById(R.id.protocol_cancel_agree).performClick();
        assertTrue(p.isFinishing() && ProtocolUtil.getInstance(p).isUserAgree());
    }

    @Test
    public void shimmerFollowsAnimation() {
        LightningView v = protocol(null).findViewById(R.id.protocol_lightning);
        float[] m = new float[9];
        // getValues copies the 3x3 gradient matrix so its translation entries can be read.
        v.mGradientMatrix.getValues(m);
        // Robolectric plays the animation through while the screen starts: the gradient ends at p = 1.
        assertTrue(v.mViewWidth > 0 && v.mViewHeight > 0);
        assertEquals(2 * v.mViewWidth, m[Matrix.MTRANS_X], 0.01);
        assertEquals(v.mViewHeight, m[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void agentLogin() {
        SocialManager sm = SocialManager.getInstance();
        sm.login(SocialManager.AGENT_MI);
        ShadowLooper.idleMainLooper();
        mi.loginUid = "u7";
        sm.login(SocialManager.AGENT_MI, 2);
        sm.login(99);
        sm.login(99, 2);
        SocialResult[] got = {new SocialResult()};
        sm.login(99, r -> got[0] = r);
        ShadowLooper.idleMainLooper();
        assertNull(got[0]);
        List<Object[]> res = SocialManagerNative.loginResults;
        assertEquals(2, res.size());
        assertEquals(SocialManager.AGENT_MI, res.get(0)[0]);
        assertEquals("{openid=, retCode=0}", res.get(0)[1].toString());
        assertEquals("{openid=u7, retCode=1}", res.get(1)[1].toString());
    }

    @Test
    public void gameLoginAndUserInfo() {
        act.login();
        assertEquals("LoginResult:0", last());
        act.getUserInfo();
        assertEquals("UserInfoFail:{openid=, retCode=0}", last());
        act.loginAndGetUserInfo();
        assertEquals("UserInfoFail:{retCode=0}", last());
        mi.loginUid = "";
        act.login();
        assertEquals("LoginResult:1", last());
        act.loginAndGetUserInfo();
        assertEquals("UserInfoFail:{retCode=0}", last());
        mi.loginUid = "u7";
        act.getUserInfo();
        assertEquals("UserInfoSuccess:{openid=u7, retCode=1}", last());
        act.loginAndGetUserInfo();
        assertEquals("UserInfoSuccess:{openid=u7, retCode=1}", last());
        List<HashMap<String, String>> got = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        SocialNative.login(99, got::add);
        SocialNative.loginAndGetUserInfo(99, params, got::add);
        ShadowLooper.idleMainLooper();
        SocialNative.updateUserInfo(99, got::add);
        assertEquals("{retCode=0}", got.get(0).toString());
        assertSame(params, got.get(1));
        assertEquals("{retCode=0}", got.get(2).toString());
    }

    /**
     * Waits up to about 5 s for any toast, then resets the toast record so the next call waits for
     * a new one.
     */
    private String toast() throws Exception {
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        String s = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return s;
    }

    @Test
    public void cdKey() throws Exception {
        act.useCdKey("K 1");
        assertEquals("兑换成功", toast());
        waitFor("/cdkey?key=K+1");
        act.useCdKey("BAD");
        assertEquals("兑换失败，请稍后重试", toast());
        server.stop(0);
        act.useCdKey("K1");
        assertEquals("兑换失败，请稍后重试", toast());
    }

    @Test
    public void vibrateAndFocus() {
        VibratorHelper.vibrate(60);
        // VibratorHelper passes the duration unchanged to the system vibrator.
        assertEquals(60, shadowOf((Vibrator) act.getSystemService(Vibrator.class)).getMilliseconds());
        VigameLog.debugConfig.enableDebug = true;
        ctl.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        // With debug logging on, gaining window focus logs "Need RequestFocus" under the
        // "AppActivity" tag.
        assertEquals("Need RequestFocus", ShadowLog.getLogsForTag("AppActivity").get(0).msg);
    }

    @Test
    public void watermarkMovesEveryOneToTwoSeconds() {
        int[] pick = {1}, calls = {0};
        ctl.pause();
        act.m_Random = new Random() {
            @Override
            public int nextInt(int n) {
                calls[0]++;
                return pick[0] * (n - 1);
            }
        };
        ctl.resume();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        ViewGroup content = act.findViewById(android.R.id.content);
        View mark = content.getChildAt(0);
        assertEquals(content.getWidth() - mark.getWidth() - 1, mark.getX(), 0.5);
        pick[0] = 0;
        for (int[] step : new int[][]{{1998, 3}, {1, 6}, {999, 6}, {1, 9}}) {
            looper.idleFor(Duration.ofMillis(step[0]));
            assertEquals(step[1], calls[0]);
        }
        ctl.pause();
        looper.idleFor(Duration.ofMillis(5000));
        assertEquals(9, calls[0]);
    }
}
