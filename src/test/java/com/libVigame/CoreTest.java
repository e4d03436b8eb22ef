/*
 * Robolectric tests run the core layer in a simulated Android app and check its effects through
 * Robolectric shadows and the static lists that CoreManagerNative, MMAdManager and ADEventReport
 * append to. Singletons and those lists outlive a single test, so reset() empties them and drains
 * the loader's activity count before every test. For network features, serve() starts a local HTTP
 * server and writes its URL into the application meta-data under the setting the code reads. Each
 * request then blocks until the test queues a reply. await() and started() let a test wait for
 * work posted to the main looper or other threads, or for a launched screen.
 */
package com.libVigame;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.extra.WebDialog;
import com.google.psoffers.PsWebView;
import com.lanreLio.R;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.ADAgents.MMAdManager;
import com.sun.net.httpserver.HttpServer;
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
import org.robolectric.shadows.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    Application app = RuntimeEnvironment.getApplication();
    CoreManager core = CoreManager.getInstance();
    MMAdManager ads = MMAdManager.getInstance();
    /**
     * Each request is stored as "URI body". A copy-on-write list is used because the server thread
     * appends while the test thread polls the size.
     */
    List<String> hits = new CopyOnWriteArrayList<>();
    /**
     * Replies are consumed in queue order, one per request. A reply queued before its request
     * arrives is kept for that request.
     */
    LinkedBlockingQueue<String> replies = new LinkedBlockingQueue<>();
    HttpServer server;

    @Before
    public void reset() {
        while (VigameLoader.getActivityCount() > 0) VigameLoader.decrementActivityCount();
        CoreManagerNative.rewards.clear();
        CoreManagerNative.jumps.clear();
        ads.loads.clear();
        ads.splashes.clear();
        ADEventReport.getInstance().events.clear();
    }

    @After
    public void stop() {
        // The server is set only by tests that call serve(). Stopping with delay 0 frees the port
        // at once.
        if (server != null) server.stop(0);
    }

    // Each request waits for the test's next reply "code body" (500 after 5 s).
    String serve(String setting, String path) throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The hit is recorded before waiting for a reply, so a test can await the request
            // count while the request is still pending.
            hits.add(ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), UTF_8));
            String r = null;
            // An interrupt leaves r null, which is treated the same as no reply.
            try { r = replies.poll(5, TimeUnit.SECONDS); } catch (InterruptedException e) { }
            // The split limit of 2 keeps spaces inside the body. For example, "200
            // {\"errCode\":\"500\"}" gives status 200 and the JSON as the body, and a missing
            // reply becomes status 500 with body "x".
            String[] p = (r == null ? "500 x" : r).split(" ", 2);
            // A length of 0 makes the server stream the body in chunks, so the body size need not
            // be known up front.
            ex.sendResponseHeaders(Integer.parseInt(p[0]), 0);
            ex.getResponseBody().write(p[1].getBytes(UTF_8));
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // The application's meta-data bundle is changed in place, so code that reads this key
        // during the test gets the local URL.
        app.getApplicationInfo().metaData.putString(setting, url);
        return url;
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), and idles the main looper on each pass so
     * posted callbacks run. The final assertion fails the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    // The next started intent for this class name or action, skipping others.
    static Intent started(android.app.Activity a, String name) {
        Intent it;
        while ((it = shadowOf(a).getNextStartedActivity()) != null && !name.equals(it.getAction())
                && (it.getComponent() == null || !name.equals(it.getComponent().getClassName()))) ;
        return it;
    }

    /**
     * Builds UniWbActivity and takes it through create, start and resume. Most tests use it as the
     * current host activity.
     */
    ActivityController<UniWbActivity> main() {
        return Robolectric.buildActivity(UniWbActivity.class).setup();
    }

    @Test
    public void startStoresOaidAndInitsStore() {
        assertEquals("2882303761500000001", MiCommplatform.appInfo.appId);
        android.content.SharedPreferences prefs = app.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("support_oaid", true));
        assertNull(prefs.getString("oaid", null));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        // onCreate is called a second time here so the start logic reruns with the new ANDROID_ID.
        app.onCreate();
        assertTrue(prefs.getBoolean("support_oaid", false));
        assertEquals("dev42", prefs.getString("oaid", null));
    }

    @Test
    public void permissionScreenOpensMainActivity() {
        PermissionActivity a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        a.findViewById(R.id.vigame_permission_request).performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // The permission arrays passed are empty, yet the outcome changes once the permission is
        // granted, so the screen decides from the real permission state.
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        // While READ_PHONE_STATE stays denied, the request result alone does not launch the main
        // screen; only the start button does, and that button also finishes this screen.
        assertNull(started(a, UniWbActivity.class.getName()));
        a.findViewById(R.id.vigame_permission_start).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(started(a, UniWbActivity.class.getName()));
        assertTrue(a.isFinishing());

        a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        a.findViewById(R.id.vigame_permission_request).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        assertNotNull(started(a, UniWbActivity.class.getName()));
        // A third screen, created with the permission already granted, launches the main screen
        // without any click. Building that screen from the intent registers it as
        // VigameLoader.mActivity.
        a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        UniWbActivity m = Robolectric.buildActivity(UniWbActivity.class, started(a, UniWbActivity.class.getName())).setup().get();
        assertSame(m, VigameLoader.mActivity);
    }

    @Test
    public void backgroundFlag() {
        ActivityController<UniWbActivity> c = main();
        ActivityController<PermissionActivity> other = Robolectric.buildActivity(PermissionActivity.class).setup();
        VigameLoader.inBackground = false;
        VigameLoader.awakenAdSuitable = false;
        c.pause().stop();
        assertFalse(VigameLoader.inBackground);
        c.destroy();
        other.pause().stop();
        assertTrue(VigameLoader.inBackground);
        assertTrue(VigameLoader.awakenAdSuitable);
        other.destroy();
        assertFalse(VigameLoader.inBackground);
    }

    @Test
    public void splashOpensAfterDelayAndClosesOnRequest() throws Exception {
        UniWbActivity a = main().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        int views = content.getChildCount();
        await(() -> content.getChildCount() == views + 1);
        VigameLoader.closeSplash();
        ShadowLooper.idleMainLooper();
        assertEquals(views, content.getChildCount());
        ViewGroup early = main().get().findViewById(android.R.id.content);
        VigameLoader.closeSplash();
        Thread.sleep(VigameLoader.getSplashDelay() + 300);
        ShadowLooper.idleMainLooper();
        assertEquals(views, early.getChildCount());
    }

    @Test
    public void debugLogSwitch() {
        // Debug logging follows FLAG_DEBUGGABLE as read in onCreate, so only the message logged
        // while the flag was set reaches the "CoreT" tag.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        VigameLog.d("CoreT", "on");
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        VigameLog.d("CoreT", "off");
        assertEquals(1, ShadowLog.getLogsForTag("CoreT").size());
        assertEquals("on", ShadowLog.getLogsForTag("CoreT").get(0).msg);
    }

    @Test
    public void adsReachAdNetwork() {
        UniWbActivity a = main().get();
        // The main screen hands itself to the ad manager's init, and the newest entry there must
        // be this activity.
        assertSame(a, ads.inits.get(ads.inits.size() - 1));
        ADParam p = new ADParam();
        com.norneVio.ADManager m = VigameLoader.mADManager;
        m.loadAD("Mi", p);
        m.openAD("Mi", p);
        m.closeAD("Mi", p);
        m.checkAd("Mi", p);
        ADSourceParam s = new ADSourceParam();
        m.loadAdSource("Mi", s);
        m.openSplash("Mi", "splash", "id1", "0", "0");
        // List equality with a single element holds because reset() emptied loads. openSplash
        // stores its arguments as an array, and the id "id1" sits at index 1.
        assertEquals(List.of(p), ads.loads);
        assertSame(p, ads.opens.get(ads.opens.size() - 1));
        assertSame(p, ads.closes.get(ads.closes.size() - 1));
        assertSame(s, ads.sourceLoads.get(ads.sourceLoads.size() - 1));
        assertEquals("id1", ads.splashes.get(0)[1]);
        assertTrue(m.isAwakenADSuitable());
    }

    @Test
    public void webPagesNeedNetwork() {
        UniWbActivity a = main().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo on = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        core.openActivityWeb("http://a/act");
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(started(a, Settings.ACTION_WIRELESS_SETTINGS));
        core.openBonusWeb("http://a/bonus");
        ShadowLooper.idleMainLooper();
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());

        shadowOf(cm).setActiveNetworkInfo(on);
        core.openBonusWeb("http://a/bonus");
        ShadowLooper.idleMainLooper();
        assertEquals("http://a/bonus", shadowOf(((WebDialog) ShadowDialog.getLatestDialog()).webView).getLastLoadedUrl());
        core.openUserAgreement();
        ShadowLooper.idleMainLooper();
        WebDialog d = (WebDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(app.getApplicationInfo().metaData.getString("user_agreement_url"), shadowOf(d.webView).getLastLoadedUrl());
    }

    @Test
    public void webDialogActionsAndPreload() {
        main();
        core.openWebDialog("http://a/w", "title");
        ShadowLooper.idleMainLooper();
        WebDialog d = (WebDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        WebDialog js = (WebDialog) shadowOf(d.webView).getJavascriptInterface("WebDialog");
        js.onAction("giveReward", "5");
        js.onAction("jumpTo", "shop");
        assertEquals(List.of("5"), CoreManagerNative.rewards);
        assertEquals(List.of("shop"), CoreManagerNative.jumps);

        core.preloadWebDialog("http://a/pre");
        ShadowLooper.idleMainLooper();
        // webDialogOf() exposes the manager's single preloaded dialog. Actions called on it
        // directly go through the same path as the JavaScript calls.
        d = CoreManager.webDialogOf(core);
        assertFalse(d.isShowing());
        assertEquals("http://a/pre", shadowOf(d.webView).getLastLoadedUrl());
        shadowOf(d.webView).getWebViewClient().onPageFinished(d.webView, "http://a/pre");
        ShadowLooper.idleMainLooper();
        assertTrue(d.isShowing());
        d.onAction("giveReward", "7");
        assertEquals(List.of("5", "7"), CoreManagerNative.rewards);
    }

    @Test
    public void toastFromGame() {
        main();
        core.showToast("你好");
        ShadowLooper.idleMainLooper();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWithToasts() throws Exception {
        UniWbActivity a = main().get();
        // The setting name is irrelevant here because downloadApp() receives the URL directly.
        String url = serve("unused", "/files/game.apk");
        replies.add("200 APK");
        core.downloadApp(url);
        ShadowLooper.idleMainLooper();
        await(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("开始下载"));
        // The file is saved in the app's files directory under the last path segment of the URL,
        // "game.apk".
        assertEquals("APK", new String(java.nio.file.Files.readAllBytes(new File(a.getFilesDir(), "game.apk").toPath()), UTF_8));
        replies.add("404 none");
        core.downloadApp(url);
        ShadowLooper.idleMainLooper();
        // An HTTP 404 ends in a toast whose text starts with the failure prefix rather than the
        // completion message.
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("下载失败:"));
    }

    @Test
    public void webViewActivity() {
        UniWbActivity a = main().get();
        // The URL and query string are joined as given, and PsWebView shows them in the first
        // child of its content view.
        core.openWebView("http://a/page", "?uid=1");
        ShadowLooper.idleMainLooper();
        PsWebView w = Robolectric.buildActivity(PsWebView.class, started(a, PsWebView.class.getName())).setup().get();
        WebView view = (WebView) ((ViewGroup) w.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://a/page?uid=1", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void eventReportQueue() throws Exception {
        serve("event_report_url", "/ev");
        ADEventReport r = ADEventReport.getInstance();
        r.addEvent("a");
        await(() -> hits.size() == 1);
        r.addEvent("b");
        replies.add("200 {\"errCode\":\"500\"}");
        await(() -> hits.size() == 2);
        assertEquals(List.of("a", "b"), r.events);
        assertTrue(Uri.decode(hits.get(1)).contains(" value={\"events\":\"a\\nb\"}"));
        replies.add("200 {\"errCode\":\"200\"}");
        await(() -> r.events.isEmpty() && !r.isReporting);

        r.reportEvent("c");
        // An HTTP 500 counts as failure even though the body says errCode "200", so "c" stays
        // queued. The 100 ms sleep lets the failure be handled before the check.
        replies.add("500 {\"errCode\":\"200\"}");
        await(() -> hits.size() == 3);
        Thread.sleep(100);
        assertEquals(List.of("c"), r.events);
        r.reportEvent("d");
        replies.add("200 {\"errCode\":\"200\"}");
        // A successful report of "d" still leaves the earlier "c" in the list.
        await(() -> r.events.equals(List.of("c")));
    }

    @Test
    public void reportPingTriesThreeTimes() throws Exception {
        serve("report_url", "/r");
        replies.addAll(List.of("500 x", "500 x", "500 x", "200 ok"));
        VigameReport.reportEvent("agreement", "agreement_agree");
        await(() -> hits.size() == 3);
        Thread.sleep(200);
        assertEquals(3, hits.size());
        assertTrue(hits.get(0).startsWith("/r?category=agreement&event=agreement_agree"));
        replies.clear();
        replies.addAll(List.of("500 x", "200 ok", "500 x"));
        VigameReport.reportEvent("agreement", "agreement_declined");
        await(() -> hits.size() == 5);
        Thread.sleep(200);
        assertEquals(5, hits.size());
    }
}
