/*
 * Robolectric tests of the pay flow behind UniWbActivity: PayManager routing and limits, MiAgent's
 * result codes, the pending order store and fee data. The test class registers itself as
 * PayManager's callbacks, and each callback appends a short tagged string to log, so most checks
 * compare log or its last entry. PayManager, MiCommplatform and PayOrderStore are singletons that
 * outlive a test, so setUp resets their fields and rebuilds the activity; local HTTP servers
 * answer the URLs read from meta-data.
 */
package com.lanreLio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanreLio.PayAgents.MiAgent;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;
import com.vigame.unitybridge.UniWbActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.File;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import unnamed.PayOrderStore;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest implements PayManager.PayCallback, PayManager.PayLogoWaitCallback,
		PayManager.InventoryCallback, PayManager.CertificationListener {
	final PayManager pm = PayManager.getInstance();
	final MiCommplatform mi = MiCommplatform.getInstance();
	final PayOrderStore store = PayOrderStore.getInstance();
	/**
	 * Entries look like "0:支付成功" for a finished pay, "init106" for an agent init, or "inv" plus a
	 * trade id for an inventory.
	 */
	final List<String> log = new ArrayList<>();
	final List<HttpServer> servers = new ArrayList<>();
	/**
	 * Trade ids start with a yyyyMMdd day; the store tests expect an order from today to be kept
	 * on failure and one from an earlier day to be dropped.
	 */
	final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
	UniWbActivity act;

	/**
	 * Result code, a colon, then the reason text from the map form of the params.
	 */
	public void onPayFinish(PayParams p) { log.add(p.getPayResult() + ":" + PayParams.PayParams2HashMap(p).get("reason")); }
	public void onInitPayAgentFinish(BasePayAgent a) { log.add("init" + a.getPayType()); }
	public void onRequestAddLogoWait(String t) { log.add("add" + t); }
	public void onRequestRemoveLogoWait(String t) { log.add("remove" + t); }
	public void onFinish(PayParams p) { log.add("inv" + p.getTradeId()); }
	public void onResult(boolean r) { log.add("cert" + r); }

	/**
	 * Pay agent with a fixed type and init state; init logs fakeinit and reports failure, and pay
	 * logs fakepay plus the pay id, so tests see which agent got an order.
	 */
	class Fake extends BasePayAgent {
		final int type; final boolean inited;
		Fake(int type, boolean inited) { this.type = type; this.inited = inited; }
		public int getPayType() { return type; }
		public int getPayAttribute() { return 0; }
		public String getFeeInfoFileName() { return null; }
		public boolean init(Activity a) { log.add("fakeinit"); return false; }
		public boolean isInited() { return inited; }
		public void pay(Activity a, PayParams p) { log.add("fakepay" + p.getPayId()); }
	}

	/**
	 * Order matters: the agent map is cleared and the default type set before the activity is
	 * built, because building it runs VigameLoader.onMainActivityCreate and so PayManager.init;
	 * Unity messages and inventories are cleared after idling, so only output caused by the test
	 * body is checked.
	 */
	@Before
	public void setUp() {
		mi.loginUid = null;
		mi.payAnswers.clear();
		mi.exitAnswer = -1;
		pm.mPayAgents.clear();
		pm.mInventoryPayParams.clear();
		pm.mInventoryCallback = null;
		pm.setOpenCMExitGameCallback(null);
		pm.setDefaultPayType(MiAgent.PAYTYPE);
		pm.setPayLimit(0);
		act = Robolectric.buildActivity(UniWbActivity.class).setup().get();
		idle();
		UnityPlayer.messages.clear();
		PayManagerNative.inventories.clear();
	}

	@After
	public void tearDown() { for (HttpServer s : servers) s.stop(0); }

	/**
	 * Runs every task queued on the main looper; much of the pay flow is posted there.
	 */
	void idle() { ShadowLooper.idleMainLooper(); }

	PayParams params(int id, int price, int type, String tradeId) {
		PayParams p = new PayParams();
		p.setPayId(id);
		p.setPayPrice(price);
		p.setPayType(type);
		p.setTradeId(tradeId);
		return p;
	}

	/**
	 * Returns the last log entry, so a callback must be registered and something must have been
	 * logged.
	 */
	String pay(int id, int price, int type) {
		pm.pay(params(id, price, type, ""));
		idle();
		return log.get(log.size() - 1);
	}

	String serve(int code, String body) throws Exception {
		// Port 0 lets the system pick a free port.
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			byte[] b = body.getBytes("UTF-8");
			// For an empty body the length is 0, which this server sends as chunked; closing the
			// exchange ends it.
			x.sendResponseHeaders(code, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		s.start();
		servers.add(s);
		return "http://127.0.0.1:" + s.getAddress().getPort();
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so results
	 * posted back from worker threads are delivered.
	 */
	void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Three pays from the game side with answers 0 and -18004 queued and none for the third; Unity
	 * must get one PayResult per pay as result#payId, and the last purchase must use the product
	 * code mi_item_3 for pay id 3.
	 */
	@Test
	public void payAnItemAnswersTheGame() {
		mi.loginUid = "u1";
		mi.payAnswers.addAll(Arrays.asList(0, -18004));
		act.pay(1, 600);
		act.pay(2, 1200);
		act.pay(3, 3000);
		idle();
		StringBuilder sent = new StringBuilder();
		for (String[] m : UnityPlayer.messages) sent.append(m[1]).append(m[2]).append(' ');
		assertEquals("PayResult1#1 PayResult3#2 PayResult2#3 ", sent.toString());
		assertEquals("mi_item_3", mi.lastBuyInfo.productCode);
		// With one success answer queued, the first order leaves no stored record, while the
		// second, with nothing queued, stays in the store with its price.
		mi.payAnswers.add(0);
		pm.pay(params(1, 600, 0, "T1"));
		pm.pay(params(1, 600, 0, "T2"));
		idle();
		assertNull(store.findPayParams("T1"));
		assertEquals(600, store.findPayParams("T2").getPayPrice());
	}

	/**
	 * Init must report the agent, then add and remove the 106 logo wait in that order, leave the
	 * agent inited and logged in with the uid from login, and hand the activity to MiCommplatform.
	 */
	@Test
	public void agentInitLoadsFeesLogsInAndTellsTheGame() {
		mi.loginUid = "u7";
		pm.setPayCallback(this);
		pm.mPayLogoWaitCallback = this;
		pm.init(act);
		idle();
		assertEquals("[init106, add106, remove106]", log.toString());
		MiAgent agent = (MiAgent) pm.getPayAgent(106);
		assertTrue(agent.isInited() && agent.isLoginSuccess);
		assertEquals("u7", agent.miUid);
		assertSame(act, mi.mainActivity);
	}

	@Test
	public void exitGame() {
		pm.mOnGameExitCallback = () -> log.add("exit");
		// With the default exitAnswer of -1 the quit dialog flag ends cleared.
		pm.openExitGame();
		idle();
		assertFalse(((MiAgent) pm.getPayAgent(106)).isQuitGameDialogShowing);
		mi.exitAnswer = 10001;
		// The callback records wasKilled at call time; "cmfalse" in log shows it runs before the
		// process is killed.
		pm.setOpenCMExitGameCallback(() -> log.add("cm" + ShadowProcess.wasKilled(android.os.Process.myPid())));
		pm.openExitGame();
		idle();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		pm.setOpenCMExitGameCallback(null);
		// Re-initialised and with no CM callback, the same answer leads to the game exit callback
		// instead.
		pm.init(act);
		pm.openExitGame();
		idle();
		assertEquals("[cmfalse, exit]", log.toString());
		// With -18006 a dialog is shown; its first button exits the game and the second only
		// dismisses it.
		mi.exitAnswer = -18006;
		pm.init(act);
		pm.openExitGame();
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		ViewGroup buttons = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(0).performClick();
		assertEquals("[cmfalse, exit, exit]", log.toString());
		buttons.getChildAt(1).performClick();
		assertFalse(d.isShowing());
		// onConfirmExitGame must add exactly one more entry.
		pm.onConfirmExitGame();
		assertEquals(4, log.size());
	}

	/**
	 * The more-games and certification callbacks fire in call order, and the certification result
	 * reaches the listener as certtrue.
	 */
	@Test
	public void moreGamesAndCertification() {
		pm.mOpenMoreGameCallback = () -> log.add("more");
		pm.mOpenCertificationCallback = () -> log.add("cert");
		pm.certificationListener = this;
		pm.openMoreGame();
		pm.openCertification();
		pm.onCertificationResult(true);
		idle();
		assertEquals("[more, cert, certtrue]", log.toString());
	}

	@Test
	public void pendingOrdersQueriedOnResume() throws Exception {
		pm.mPayAgents.put(10, new Fake(10, true));
		// The Fake agent takes the order, and its dated trade id leaves it pending in the store.
		pm.pay(params(5, 600, 10, today + "A"));
		idle();
		RuntimeEnvironment.getApplication().getApplicationInfo().metaData.putString("order_query_url", serve(200, "{\"payResult\":0}") + "/q");
		pm.onResume();
		// Advances the main looper clock by 1.5 s so delayed checks due within that time run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// A payResult of 0 must produce one inventory entry and remove the order.
		await(() -> PayManagerNative.inventories.size() == 1 && store.findPayParams(today + "A") == null);
		assertEquals(today + "A", PayManagerNative.inventories.get(0).get("tradeId"));
		assertEquals("0", PayManagerNative.inventories.get(0).get("payResult"));
		// Setting the callback delivers the queued inventory params and empties the queue.
		pm.setInventoryCallback(this);
		assertTrue(log.contains("inv" + today + "A") && pm.mInventoryPayParams.isEmpty());
		store.saveOrder(params(5, 600, 11, "20200101B"));
		// A 500 reply makes the query thread log once; the order stays and no inventory is added.
		RuntimeEnvironment.getApplication().getApplicationInfo().metaData.putString("order_query_url", serve(500, "") + "/q");
		pm.onResume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		await(() -> ShadowLog.getLogsForTag("OrderQueryThread").size() == 1);
		assertNotNull(store.findPayParams("20200101B"));
		assertEquals(1, PayManagerNative.inventories.size());
	}

	/**
	 * setCtrlType with the unregistered type 99 keeps the earlier 13, and a pay with type 0 then
	 * goes to the default agent 13.
	 */
	@Test
	public void ctrlTypeSetsDefaultPayType() {
		pm.mPayAgents.put(13, new Fake(13, true));
		pm.setCtrlType(13);
		pm.setCtrlType(99);
		idle();
		assertEquals(13, pm.getDefaultPayType());
		pay(4, 600, 0);
		assertEquals("[fakepay4]", log.toString());
	}

	/**
	 * The order-wait progress dialog uses the default locale's text and is dismissed and cleared
	 * once the pay ends; under Locale.CHINA the Chinese text is used.
	 */
	@Test
	public void orderWaitDialog() {
		pm.pay(params(1, 600, 0, ""));
		idle();
		ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please wait a moment is getting orders...", shadowOf(d).getMessage());
		assertFalse(d.isShowing());
		assertNull(pm.mProgressDialog);
		Locale.setDefault(Locale.CHINA);
		pm.pay(params(1, 600, 0, ""));
		idle();
		assertEquals("正在获取订单请稍等...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
	}

	/**
	 * The SMS permission request goes to the current activity with request code 110.
	 */
	@Test
	public void smsPermission() {
		pm.requestSmsPermission();
		idle();
		ShadowActivity.PermissionsRequest r = shadowOf(act).getLastRequestedPermission();
		assertEquals(110, r.requestCode);
		assertEquals("android.permission.SEND_SMS", r.requestedPermissions[0]);
	}

	@Test
	public void feeDataDownloadUsedByNextLoad() throws Exception {
		String xml = "<feedata><feeitem id=\"9\" price=\"100\" code=\"net_9\" desc=\"x\"/></feedata>";
		File file = new File(act.getFilesDir(), "feedata_mi.xml");
		// The download must land at files/feedata_mi.xml, checked by its length; the XML is ASCII,
		// so characters equal bytes.
		pm.downloadFeeInfo(serve(200, xml) + "/f/feedata_mi.xml");
		await(() -> file.length() == xml.length());
		mi.loginUid = "u";
		pm.setPayCallback(this);
		// Init reloads fee data from the download, so pay id 1 at 600, which it lacks, gives -3,
		// while id 9 at 100 buys net_9.
		pm.init(act);
		assertEquals("-3:", pay(1, 600, 0));
		pay(9, 100, 0);
		assertEquals("net_9", mi.lastBuyInfo.productCode);
	}

	@Test
	public void payLimitRecord() {
		mi.loginUid = "u";
		pm.setPayCallback(this);
		pm.setPayLimit(1000);
		mi.payAnswers.add(0);
		// Limit 1000: the first 600 passes, and the second would bring the day's total to 1200, so
		// it fails with a toast.
		assertEquals("0:支付成功", pay(1, 600, 0));
		assertEquals("1:支付失败！超过支付限额！", pay(1, 600, 0));
		assertEquals("本次支付将超过今日支付限额！", ShadowToast.getTextOfLatestToast());
		// Limit 600 is already reached, so the pay fails with a dialog instead, closed by its OK
		// button.
		pm.setPayLimit(600);
		assertEquals("1:支付失败！超过支付限额！", pay(1, 600, 0));
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("今日支付金额已达上限，请明天再来！", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
		d.findViewById(R.id.tv_OK).performClick();
		assertFalse(d.isShowing());
		// Moving the stored day back clears the day's total; the pay passes the limit check and
		// fails only because no answer is queued.
		act.getSharedPreferences("pay_record", 0).edit().putString("day", "20200101").commit();
		assertEquals("1:支付失败", pay(1, 600, 0));
		mi.payAnswers.add(0);
		// A limit of 0 means no limit.
		pm.setPayLimit(0);
		assertEquals("0:支付成功", pay(1, 600, 0));
	}

	/**
	 * paySecond always uses agent 13 whatever type is given: nothing happens while it is absent or
	 * not inited, and no init is tried; an inited agent gets pay id 8.
	 */
	@Test
	public void secondPayRouteUsesAgent13() {
		pm.paySecond(params(7, 600, 106, ""));
		pm.mPayAgents.put(13, new Fake(13, false));
		pm.paySecond(params(7, 600, 106, ""));
		pm.mPayAgents.put(13, new Fake(13, true));
		pm.paySecond(params(8, 600, 106, ""));
		assertEquals("[fakepay8]", log.toString());
	}

	@Test
	public void payProcessFailureReasons() {
		pm.setPayCallback(this);
		// Price 0 fails first; an unregistered type fails as no billing available.
		assertEquals("1:支付失败！支付金额错误！", pay(1, 0, 0));
		assertEquals("1:支付失败！暂时没有可用的计费方式，请稍后再试！", pay(1, 600, 55));
		// An agent registered under 12 whose own type is 0 is also treated as unavailable.
		pm.mPayAgents.put(12, new Fake(0, true));
		assertEquals("1:支付失败！暂时没有可用的计费方式，请稍后再试！", pay(1, 600, 12));
		// An agent not yet inited fails as not initialised, and an init is attempted.
		pm.mPayAgents.put(14, new Fake(14, false));
		assertEquals("1:支付失败！尚未初始化完成，请稍后再试！！", pay(1, 600, 14));
		assertTrue(log.contains("fakeinit"));
	}

	@Test
	public void miAgentResultCodes() {
		pm.setPayCallback(this);
		// Without a login uid the pay fails.
		assertEquals("1:支付失败", pay(1, 600, 0));
		mi.loginUid = "u";
		// Answers are taken one per attempt: 0 is success, -18004 and -12 cancel, -18006 fails,
		// and -102 triggers a second attempt that takes the following 0.
		mi.payAnswers.addAll(Arrays.asList(0, -18004, -12, -18006, -102, 0));
		assertEquals("0:支付成功", pay(1, 600, 0));
		assertEquals("2:支付取消", pay(1, 600, 0));
		assertEquals("2:支付取消", pay(1, 600, 0));
		assertEquals("1:支付失败", pay(1, 600, 0));
		assertEquals("0:支付成功", pay(1, 600, 0));
		// Price 700 does not match pay id 1's 600 and gives -3 without taking an answer.
		assertEquals("-3:", pay(1, 700, 0));
		// -102 twice fails with the need-to-log-in reason; with no uid a single -102 is enough.
		mi.payAnswers.addAll(Arrays.asList(-102, -102));
		assertEquals("1:支付失败，需要登录小米账号", pay(2, 1200, 0));
		mi.loginUid = null;
		mi.payAnswers.add(-102);
		assertEquals("1:支付失败，需要登录小米账号", pay(1, 600, 0));
	}

	@Test
	public void orderStoreSaveFindRemoveAndDayRule() {
		store.saveOrder(params(1, 600, 10, today + "X"));
		store.saveOrder(params(2, 1200, 11, "20200101Y"));
		store.saveOrder(params(3, 3000, 10, "noDateXYZ"));
		assertEquals(2, store.findPayParams("20200101Y").getPayId());
		// Failure (1) drops only the order dated before today; today's order and the undated one
		// stay.
		store.handlePayResult(today + "X", 1);
		store.handlePayResult("20200101Y", 1);
		store.handlePayResult("noDateXYZ", 1);
		assertNotNull(store.findPayParams(today + "X"));
		assertNull(store.findPayParams("20200101Y"));
		assertNotNull(store.findPayParams("noDateXYZ"));
		pm.mInventoryCallback = this;
		// Success (0) removes the order and calls the inventory callback; an unknown id changes
		// nothing.
		store.handlePayResult(today + "X", 0);
		store.handlePayResult("missing", 0);
		idle();
		assertNull(store.findPayParams(today + "X"));
		assertEquals("[inv" + today + "X]", log.toString());
		assertEquals(1, PayManagerNative.inventories.size());
	}

	/**
	 * Bundled fee data: getFeeItem needs both id and price to match, and a missing file makes
	 * loadXmlFile return false.
	 */
	@Test
	public void feeItemLookup() {
		FeeInfo fee = new FeeInfo();
		assertTrue(fee.loadXmlFile(act, "feedata_mi.xml"));
		assertEquals("5500000000001", fee.getValue("AppKey"));
		assertEquals("130钻石", fee.getFeeItem(2, 1200).getDesc());
		assertNull(fee.getFeeItem(2, 600));
		assertNull(fee.getFeeItem(4, 1200));
		assertFalse(new FeeInfo().loadXmlFile(act, "none.xml"));
	}
}
