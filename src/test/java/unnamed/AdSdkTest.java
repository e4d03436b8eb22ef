/*
 * Tests small runnables and listeners of the splash ad SDK in isolation. Notifier runnables call
 * each listener in the shared AdsProperties set, and listeners built with listener() record the
 * calls. Video, web-request and volume listeners record events on the current WebViewApp, which
 * events() prints. Ad-unit tasks act on the activity set through AdUnit, and the remaining tests
 * cover web player loads, host resolution, the cache filter and parcel creation. reset() empties
 * the shared listener set and event log before each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.*;
import android.os.*;
import com.unity3d.splash.*;
import com.unity3d.splash.mediation.IUnityAdsExtendedListener;
import com.unity3d.splash.services.ads.adunit.AdUnitActivity;
import com.unity3d.splash.services.ads.api.*;
import com.unity3d.splash.services.ads.configuration.AdsModuleConfiguration;
import com.unity3d.splash.services.ads.properties.AdsProperties;
import com.unity3d.splash.services.ads.video.VideoPlayerView;
import com.unity3d.splash.services.ads.webplayer.WebPlayer;
import com.unity3d.splash.services.core.device.Device;
import com.unity3d.splash.services.core.properties.SdkProperties;
import com.unity3d.splash.services.core.request.IWebRequestListener;
import com.unity3d.splash.services.core.webview.WebViewApp;
import com.unity3d.splash.services.core.webview.bridge.WebViewCallback;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    Application app = RuntimeEnvironment.getApplication();
    List<String> log = new ArrayList<>();

    /**
     * The dynamic proxy implements the given interface. Object methods are invoked on the Class
     * object, which gives each proxy a working hashCode for the listener set. Any other call is
     * logged with its method name minus the first 10 characters plus its arguments, so a ready
     * callback logs as "Ready[a]".
     */
    IUnityAdsListener listener(Class<?> type) {
        return (IUnityAdsListener) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) ->
                m.getDeclaringClass() == Object.class ? m.invoke(type, a) : log.add(m.getName().substring(10) + Arrays.toString(a)));
    }

    /**
     * Prints each recorded event as category, name and parameter array, with ";" after each one.
     */
    static String events() {
        String s = "";
        for (Object[] e : WebViewApp.getCurrentApp().events) s += e[0] + " " + e[1] + Arrays.toString((Object[]) e[2]) + ";";
        return s;
    }

    @Before
    public void reset() {
        AdsProperties.getListeners().clear();
        WebViewApp.getCurrentApp().events.clear();
    }

    @Test
    public void adsListeners() {
        Set<IUnityAdsListener> all = AdsProperties.getListeners();
        all.add(listener(IUnityAdsListener.class));
        new UnityAdsClickNotifier("a").run();
        new UnityAdsPlacementStateNotifier("a", "GONE", "READY").run();
        assertEquals("[]", log.toString());
        assertThrows(IllegalArgumentException.class, new UnityAdsFinishNotifier("a", "DONE")::run);
        all.clear();
        all.add(listener(IUnityAdsExtendedListener.class));
        assertThrows(IllegalArgumentException.class, new UnityAdsPlacementStateNotifier("a", "GONE", "READY")::run);
        new UnityAdsReadyNotifier("a").run();
        new UnityAdsStartNotifier("a").run();
        new UnityAdsFinishNotifier("a", "COMPLETED").run();
        new UnityAdsClickNotifier("a").run();
        new UnityAdsPlacementStateNotifier("a", "WAITING", "READY").run();
        new AdsErrorRunnable(new AdsModuleConfiguration(), "!").run();
        assertEquals("[Ready[a], Start[a], Finish[a, COMPLETED], Click[a], PlacementStateChanged[a, WAITING, READY], "
                + "Error[INITIALIZE_FAILED, !]]", log.toString());
    }

    @Test
    public void videoEvents() {
        VideoPlayerView view = new VideoPlayerView(app);
        view._videoUrl = "v";
        view.prepareTimer = view.videoProgressTimer = new Timer();
        MediaPlayer mp = new MediaPlayer() { public int getDuration() { return 9; } };
        // The prepared listener drops the prepare timer, applies the 0.5 volume to the player and
        // reports the URL, duration 9 and two zeros. The error listener drops the progress timer.
        new VideoPreparedListener(view, 0.5f).onPrepared(mp);
        assertTrue(view.prepareTimer == null && shadowOf(mp).getLeftVolume() == 0.5f);
        new VideoInfoListener(view).onInfo(mp, 3, 4);
        new VideoErrorListener(view).onError(mp, 1, 2);
        assertNull(view.videoProgressTimer);
        new VideoCompletionListener(view).onCompletion(null);
        new VideoPrepareTimeoutTask(view).run();
        assertEquals("VIDEOPLAYER PREPARED[v, 9, 0, 0];VIDEOPLAYER INFO[v, 3, 4];VIDEOPLAYER GENERIC_ERROR[v, 1, 2];"
                + "VIDEOPLAYER COMPLETED[v];VIDEOPLAYER PREPARE_TIMEOUT[v];", events());
        // The seek runnable acts on the view registered with VideoPlayer, which is why the view is
        // set first.
        VideoPlayer.setVideoPlayerView(view);
        new VideoSeekRunnable(15).run();
        assertEquals(15, view.getCurrentPosition());
    }

    @Test
    public void webRequests() {
        // All three listener kinds record the same events, so the expected text is repeated three
        // times. Header lists are flattened into one [name, value] pair per value. A header map
        // whose values are not lists is reported as a failed request with the parsing-error
        // message.
        for (IWebRequestListener l : new IWebRequestListener[]{new WebRequestEventListener("r"),
                new WebRequestHeadersListener("r"), new WebRequestResultListener("r")}) {
            l.onComplete("u", "ok", 200, Map.of("A", List.of("1", "2")));
            l.onFailed("u", "timeout");
            l.onComplete("u", "ok", 200, (Map) Map.of("A", 5));
        }
        assertEquals(("REQUEST COMPLETE[r, u, ok, 200, [[\"A\",\"1\"],[\"A\",\"2\"]]];REQUEST FAILED[r, u, timeout];"
                + "REQUEST FAILED[r, u, Error parsing response headers];").repeat(3), events());
    }

    @Test
    public void adUnitTasks() {
        AdUnitActivity a = Robolectric.buildActivity(AdUnitActivity.class).setup().get();
        WebPlayer v = new WebPlayer(a);
        a.setContentView(v);
        a.views.put("web", v);
        for (AdUnitActivity open : new AdUnitActivity[]{null, a}) {
            AdUnit.setAdUnitActivity(open);
            new DisplayCutoutModeTask(1).run();
            new SystemUiVisibilityTask(4).run();
            new ViewFrameTask("web", 10, 20, 30, 40).run();
            assertEquals(open == null ? "0 0 0.0 -1" : "1 4 20.0 40", a.getWindow().getAttributes().layoutInDisplayCutoutMode
                    + " " + a.getWindow().getDecorView().getSystemUiVisibility() + " " + v.getY() + " " + v.getLayoutParams().height);
        }
    }

    @Test
    public void webPlayerAndVolume() {
        WebPlayer p = new WebPlayer(app);
        new WebPlayerLoadUrlRunnable(p, "about:blank").run();
        new WebPlayerLoadDataRunnable(p, "<b>", "text/html", "utf-8").run();
        new WebPlayerLoadDataWithBaseUrlRunnable(p, "base", "<i>", "text/html", "utf-8").run();
        assertEquals("about:blank <b> <i>", shadowOf(p).getLastLoadedUrl() + " " + shadowOf(p).getLastLoadData().data
                + " " + shadowOf(p).getLastLoadDataWithBaseURL().data);
        // The volume listener reads the maximum volume through Device.context, so that context
        // must be set first. The event carries stream type 3, the new volume 7 and the maximum 9.
        Device.context = app;
        shadowOf(app.getSystemService(AudioManager.class)).setStreamMaxVolume(9);
        new VolumeChangeListener(3).onVolumeChanged(7);
        assertEquals("DEVICEINFO VOLUME_CHANGED[3, 7, 9];", events());
    }

    @Test
    public void hostResolve() {
        AdsModuleConfiguration ok = new AdsModuleConfiguration(), bad = new AdsModuleConfiguration();
        ConditionVariable a = new ConditionVariable(), b = new ConditionVariable();
        new HostResolveThread(ok, "127.0.0.1", a).start();
        new HostResolveThread(bad, "[bad", b).start();
        assertTrue(a.block(5000) && b.block(5000));
        assertEquals("127.0.0.1 null", ok._address.getHostAddress() + " " + bad._address);
    }

    @Test
    public void cacheStorageParcel() {
        CacheFileFilter f = new CacheFileFilter();
        // The filter accepts only names that start with the SDK's cache file prefix.
        assertTrue(f.accept(null, SdkProperties.getCacheFilePrefix() + "1") && !f.accept(null, "x"));
        assertArrayEquals(new int[]{1, 2}, DeviceStorageTypeMap.STORAGE_TYPE_CASES);
        Parcel in = Parcel.obtain();
        // The creator reads the callback id string and then the invocation int, so they must be
        // written in that order and the position rewound to 0.
        in.writeString("cb");
        in.writeInt(7);
        in.setDataPosition(0);
        WebViewCallback cb = new WebViewCallbackCreator().createFromParcel(in);
        assertEquals("cb 7", cb.callbackId + " " + cb.invocationId);
    }
}
