/*
 * Drives NativeMarket the way the game script does and checks the results in the log. Replies to
 * the script are read from the tag ExportJavaFunction, in lines of the form "CallBackToJS <method>
 * <value>". What reached the channel and the data SDK is read from the tags QuickSdkStandIn and
 * DataSdkStandIn. Channel answers are posted to the main looper, so a test calls idle() after a
 * call before it reads the reply.
 */
package com.ixvivia.laya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import com.ixvivia.plugin.BaseApplication;
import com.ixvivia.plugin.Tools;
import com.ixvivia.plugin.sdk.Quick.SplashActivity;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.SwitchAccountNotifier;

import demo.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Each job as the game's script runs it. The app's static state stays between tests: each test's
 * MainActivity adds another adapter to PluginManager, and the newest one answers.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeMarketTest {

	/**
	 * Amount is text while ProductCount and GoldCount are numbers, and RoleCreateTime carries a
	 * fraction.
	 */
	private static final String ORDER = "{\"Amount\":\"6.00\",\"ProductCount\":1,\"ExtData\":\"x\","
			+ "\"ProductName\":\"Gems\",\"OrderId\":\"o-1\",\"GoldCount\":60,\"ChannelProductId\":\"gems60\","
			+ "\"RoleId\":\"r1\",\"RoleName\":\"Hero\",\"RoleLevel\":\"5\",\"ZoneId\":\"1\",\"ZoneName\":\"S1\","
			+ "\"RoleBalance\":\"0\",\"VipLevel\":\"0\",\"PartyName\":\"none\",\"RoleCreateTime\":\"1690000000.7\"}";

	private SplashActivity splash;
	private Intent opened;
	private ActivityController<MainActivity> controller;
	private final NativeMarket market = new NativeMarket();

	/**
	 * Launches the splash as the launcher does and builds MainActivity from the intent that it
	 * started. The script calls Init before the channel answers.
	 */
	@Before
	public void start() {
		// Payment is a singleton that keeps the flag a previous test set, so billing goes back to
		// unpaid first.
		Payment.getInstance().setPays(false);
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// MainActivity is built from the intent the splash really started, not from a hand-made
		// one.
		opened = shadowOf(splash).getNextStartedActivity();
		controller = Robolectric.buildActivity(MainActivity.class, opened).create();
		// Init runs after create and before any posted work runs, so the channel's init answer,
		// code 100, finds the script's listener in place.
		market.Init();
		controller.start().resume();
		idle();
	}

	private static void idle() {
		// Without this, answers posted to the main looper have not run yet and their replies are
		// not yet logged.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the script was sent under method, oldest first. */
	private static List<String> sent(String method) {
		// The prefix ends with a space, so the method "Pay" does not pick up the replies of a
		// method named "PayX".
		String prefix = "CallBackToJS " + method + " ";
		List<String> values = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
			if (item.msg.startsWith(prefix)) {
				values.add(item.msg.substring(prefix.length()));
			}
		}
		return values;
	}

	private static JSONObject last(String method) throws JSONException {
		List<String> values = sent(method);
		// With no reply for method, values.get(-1) throws IndexOutOfBoundsException and the test
		// fails there.
		return new JSONObject(values.get(values.size() - 1));
	}

	private static String logs(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	/**
	 * Each reply is echoed under SetListener with its method name in fun; this checks the newest
	 * echo.
	 */
	private static void assertSetListener(String fun, int code) throws JSONException {
		assertEquals(fun, last("SetListener").getString("fun"));
		assertEquals(code, last("SetListener").getInt("code"));
	}

	@Test
	public void startShowsWhiteSplashThenMainActivity() {
		ColorDrawable background = (ColorDrawable) ((ViewGroup) splash.findViewById(android.R.id.content))
				.getChildAt(0).getBackground();
		assertEquals(Color.WHITE, background.getColor());
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
	}

	@Test
	public void initIsAnsweredAndReported() throws Exception {
		assertEquals(100, last("Init").getInt("code"));
		assertSetListener("Init", 100);
		// The match needs product_code as the first key, since the device info's map keeps the
		// order of the set calls.
		assertTrue(logs("DataSdkStandIn").contains("sdkInitSuccess [{product_code=YOUR_JW_PRODUCT_CODE"));
	}

	@Test
	public void loginSignsInTheChannelAccount() throws Exception {
		market.Login();
		idle();
		JSONObject param = last("Login").getJSONObject("param");
		assertEquals(200, last("Login").getInt("code"));
		assertFalse(param.getString("param2").isEmpty());
		assertEquals(0, param.getInt("param3"));
		assertEquals("YOUR_QUICK_PRODUCT_KEY", param.getString("param4"));
		assertSetListener("Login", 200);
		// The echo and the login-success report must carry the same user id as param1 of the Login
		// reply.
		assertEquals(param.getString("param1"), last("SetListener").getJSONObject("param").getString("param1"));
		String reports = logs("DataSdkStandIn");
		assertTrue(reports.contains("userLogin ["));
		assertTrue(reports.contains("userLoginSuccess [{user_id=" + param.getString("param1")));
	}

	@Test
	public void logoutIsAnsweredAndReported() throws Exception {
		market.Logout();
		idle();
		assertEquals("[{\"code\":300}]", sent("Logout").toString());
		assertSetListener("Logout", 300);
		String reports = logs("DataSdkStandIn");
		assertTrue(reports.contains("userLogout ["));
		assertTrue(reports.contains("userLogoutSuccess ["));
	}

	@Test
	public void switchAccountLogsOutThenLoginSignsInAgain() throws Exception {
		// The account switch reaches the script as a logout with code 300; only the Login that
		// follows brings 200.
		market.SwitchAccount();
		idle();
		assertEquals("[{\"code\":300}]", sent("Logout").toString());
		market.Login();
		idle();
		assertEquals(200, last("Login").getInt("code"));

		// The channel's own switch flow: the next Login and role report carry the new account.
		Field notifier = QuickSDK.class.getDeclaredField("switchAccountNotifier");
		notifier.setAccessible(true);
		((SwitchAccountNotifier) notifier.get(QuickSDK.getInstance())).onSuccess(new UserInfo("u2", "other", "t2"));
		idle();
		market.Login();
		market.SubmitUserData("{\"Type\":\"Login\",\"RoleId\":\"r1\"}");
		idle();
		assertEquals("u2", last("Login").getJSONObject("param").getString("param1"));
		String reports = logs("DataSdkStandIn");
		assertTrue(reports.contains("userLoginSuccess [{user_id=u2,"));
		assertTrue(reports.contains("setRoleInfo [{user_id=u2,"));
	}

	@Test
	public void exitGameAndBackKeyAskFirst() {
		// No idle() is needed before reading the dialog: ExitGame shows it before returning.
		market.ExitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		// Back must raise a new dialog, not show the dismissed one again.
		controller.get().onBackPressed();
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(asked != dialog && asked.isShowing());
		// Robolectric only records the kill, so the test goes on after it.
		asked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(logs("DataSdkStandIn").contains("sdkExitSuccess ["));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void payIsUnpaidUntilBillingIsSetToPay() throws Exception {
		market.Pay(ORDER);
		idle();
		// The unpaid answer goes through payNotifier.onFailed and reaches the script as 202.
		JSONObject unpaid = last("Pay");
		assertEquals(202, unpaid.getInt("code"));
		assertEquals(1, unpaid.getJSONObject("param").getInt("type"));
		assertEquals(202, unpaid.getJSONObject("param").getInt("code"));
		// The Amount text "6.00" reaches the report as the float 6.0.
		assertTrue(logs("DataSdkStandIn").contains("{order_id=o-1, goods_id=gems60, goods_name=Gems, amount=6.0, count=1"));

		// Payment copies the flag when pay is called, so this affects only the next order; 201
		// means paid.
		Payment.getInstance().setPays(true);
		market.Pay(ORDER);
		idle();
		assertEquals(201, last("Pay").getInt("code"));
	}

	@Test
	public void payWithoutAmountSendsNothing() {
		// Without Amount, no Pay reply is sent at all, not even a failure code.
		market.Pay(ORDER.replace("\"Amount\":\"6.00\",", ""));
		idle();
		assertTrue(sent("Pay").isEmpty());
	}

	@Test
	public void submitUserDataReportsEachType() {
		// Each row holds the script's Type, the isCreate flag the channel must get and the data
		// SDK report the row must cause.
		String[][] types = {{"Login", "false", "setRoleInfo"}, {"CreateRole", "true", "createRole"},
				{"LvUp", "false", "roleLevelup"}};
		for (String[] type : types) {
			ShadowLog.clear();
			market.SubmitUserData("{\"Type\":\"" + type[0] + "\",\"RoleId\":\"r1\",\"RoleCreateTime\":\"1690000000.7\"}");
			String channel = logs("QuickSdkStandIn");
			// RoleCreateTime "1690000000.7" reaches the channel as 1690000000, and the trailing
			// comma in the match rules out a longer number.
			assertTrue(channel.contains("roleCreateTime=1690000000,") && channel.contains("isCreate=" + type[1]));
			assertTrue(logs("DataSdkStandIn").contains(type[2] + " ["));
		}
	}

	@Test
	public void submitUserDataRules() {
		// An empty RoleCreateTime gives 0 rather than an error.
		market.SubmitUserData("{\"Type\":\"Login\",\"RoleCreateTime\":\"\"}");
		assertTrue(logs("QuickSdkStandIn").contains("roleCreateTime=0,"));
		ShadowLog.clear();
		// OnChargeRequest is ignored: neither the channel nor the data SDK logs anything.
		market.SubmitUserData("{\"Type\":\"OnChargeRequest\",\"RoleId\":\"r1\"}");
		assertEquals("", logs("QuickSdkStandIn") + logs("DataSdkStandIn"));
	}

	@Test
	public void getFontWidthMeasuresEachCharacter() throws Exception {
		// ChatList holds decimal character codes split by spaces, and Table is keyed by the same
		// code text.
		market.GetFontWidth("{\"ChatList\":\"87 105 7879\",\"FontName\":\"layabox\",\"FontSize\":\"22\"}");
		JSONObject font = last("GetFontWidth");
		assertEquals(0, font.getInt("code"));
		assertEquals("22", font.getJSONObject("param").getString("FontSize"));
		JSONObject table = font.getJSONObject("param").getJSONObject("Table");
		assertEquals(3, table.length());
		for (String code : new String[] {"87", "105", "7879"}) {
			// Robolectric's Paint measures one unit per character, so each single character gives
			// exactly 1.0.
			assertEquals(1.0, table.getDouble(code), 0);
		}
	}

	@Test
	public void oneKeyShareOpensTheShareSheet() {
		market.OneKeyShare("{\"Title\":\"Hi\",\"Text\":\"Come play\"}");
		// No idle() is needed here: the chooser and the code-0 reply are already there when the
		// call returns.
		Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Hi", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Come play", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("[{\"code\":0}]", sent("OneKeyShare").toString());
	}

	@Test
	public void isLoginedGivesTheAdaptersAnswer() {
		market.IsLogined();
		// The code is 0 while IsLogined in param is -1, so the login state travels in param, not
		// in code.
		assertEquals("[{\"code\":0,\"param\":{\"IsLogined\":-1}}]", sent("IsLogined").toString());
	}

	@Test
	public void getUserChannelNameGivesTheAdaptersName() {
		market.GetUserChannelName("{}");
		// The reply is the bare channel name, not JSON, so it is read with sent() rather than
		// last().
		assertEquals("[quick_jianwan_a]", sent("GetUserChannelName").toString());
	}

	@Test
	public void copyToClipboardKeepsAndEchoesTheText() {
		market.CopyToClipboard("hello");
		ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("hello", clipboard.getText().toString());
		assertEquals("[hello]", sent("CopyToClipboard").toString());
	}

	@Test
	public void lifecycleReachesTheChannelSdk() {
		ShadowLog.clear();
		Intent pick = new Intent("pick");
		controller.get().startActivityForResult(pick, 7);
		controller.pause().stop().restart().start().resume().newIntent(new Intent("again"));
		// The result reaches the channel as "onActivityResult 7 -1", where -1 is RESULT_OK.
		shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, null);
		controller.pause().stop().destroy();
		String channel = logs("QuickSdkStandIn");
		for (String event : new String[] {"onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
				"onNewIntent Intent { act=again", "onActivityResult 7 -1"}) {
			assertTrue(event, channel.contains(event));
		}
	}

	@Test
	public void toolsRules() {
		assertTrue(Tools.JsonStringToMap("not json").isEmpty());
		assertTrue(Tools.JsonStringToStringMap("").isEmpty());
		assertEquals("aA中$\\u00G", Tools.unicodeToString("a\\u0041\\u4e2d$\\u00G"));
	}
}
