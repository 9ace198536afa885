/*
 * Tests how MainActivity connects the channel SDK and Unity by reading Robolectric's log. Messages
 * sent through UnityPlayer.UnitySendMessage appear under the tag Unity and are parsed back into
 * JSON. Calls that reach HJRSDKKitPlateformCore appear under HJRSDKKit. Each test launches the
 * activity through its controller, drives it, then checks the callback type and code of the Unity
 * messages or the text the SDK logged. The SDK's static init status is reset after each test.
 */
package com.dalviren.fleet.yl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hjr.sdkkit.framework.mw.entity.DataTypes;
import com.hjr.sdkkit.framework.mw.openapi.HJRSDKKitPlateformCore;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit creates a new instance for each test method, so each test gets a fresh controller and
	 * its own activity.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

	/** The messages that reached Unity, in order. */
	static List<JSONObject> messages() throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			// UnitySendMessage logs "gameObject.method: message", so this prefix fixes the
			// receiving object and method.
			assertTrue(item.msg.startsWith("YLCallbackController.OnYLGameSdkCallback: "));
			// The JSON starts two characters after the first ": ", skipping the colon and the
			// space.
			list.add(new JSONObject(item.msg.substring(item.msg.indexOf(": ") + 2)));
		}
		return list;
	}

	static JSONObject last() throws Exception {
		List<JSONObject> list = messages();
		// This throws if nothing reached Unity; the tests call it only after launch has already
		// sent the InitSDK answer.
		return list.get(list.size() - 1);
	}

	static String sdkLog() {
		StringBuilder log = new StringBuilder();
		// Entries are joined with newlines so that tests can search the whole text with contains,
		// whatever the order of the calls.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HJRSDKKit")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	static void assertMessage(JSONObject message, String type, int code) throws Exception {
		assertEquals(type, message.getString("callbackType"));
		assertEquals(code, message.getInt("code"));
	}

	@After
	public void resetInit() {
		// initStatus is static and outlives a test, so the 0 set in failedStatusesGiveCodeZero
		// would otherwise make later launches fail init.
		HJRSDKKitPlateformCore.initStatus = 1;
	}

	@Test
	public void launchInitialisesTheSdk() throws Exception {
		MainActivity activity = controller.setup().get();
		assertEquals(activity, UnityPlayer.currentActivity);
		// With initStatus at 1, the launch is expected to send exactly one Unity message: the
		// InitSDK answer with code 1.
		assertEquals(1, messages().size());
		assertMessage(last(), "InitSDK", 1);
	}

	@Test
	public void lifecycleReachesTheSdk() {
		MainActivity activity = controller.setup().get();
		// The Intent with action "next" prints as "Intent { act=next }", which is the text
		// searched for below; onResume was already logged by setup.
		controller.newIntent(new Intent("next")).saveInstanceState(new Bundle()).pause().stop().destroy();
		activity.onActivityResult(7, 1, null);
		activity.onConfigurationChanged(new Configuration());
		String log = sdkLog();
		for (String call : new String[] {"onResume", "onNewIntent Intent { act=next }", "onSaveInstanceState",
				"onPause", "onStop", "onDestroy", "onActivityResult 7 1 null", "onConfigurationChanged"}) {
			assertTrue(call, log.contains(call));
		}
	}

	@Test
	public void loginSendsTheUser() throws Exception {
		controller.setup().get().login();
		JSONObject message = last();
		assertMessage(message, "Login", 1);
		JSONObject data = message.getJSONObject("data");
		String userId = data.getString("loginUserId");
		// UserApi.login numbers guests with a static counter that is never reset, so the id
		// differs between tests. The name and open id are built from that id, and the token is a
		// random UUID string of 36 characters.
		assertEquals("guest" + userId, data.getString("loginUserName"));
		assertEquals(36, data.getString("loginAuthToken").length());
		assertEquals("open-" + userId, data.getString("loginOpenId"));
	}

	@Test
	public void logoutAndExitAnswer() throws Exception {
		MainActivity activity = controller.setup().get();
		activity.logout();
		assertMessage(last(), "Logout", 1);
		activity.exit();
		assertMessage(last(), "ExitSDK", 1);
	}

	@Test
	public void failedStatusesGiveCodeZero() throws Exception {
		HJRSDKKitPlateformCore.initStatus = 0;
		MainActivity activity = controller.setup().get();
		assertMessage(last(), "InitSDK", 0);
		// The statuses are changed after launch, so init has already answered. The User status
		// drives both login and logout, and the Base status drives exit.
		activity.sdkObj.User.status = 0;
		activity.sdkObj.Base.status = 0;
		activity.login();
		assertMessage(last(), "Login", 0);
		// On failure, data holds the SDK's message as a plain string instead of the user fields.
		assertEquals("login failed", last().getString("data"));
		activity.logout();
		assertMessage(last(), "Logout", 0);
		activity.exit();
		assertMessage(last(), "ExitSDK", 0);
	}

	@Test
	public void unpaidPayGivesZeroThen111() throws Exception {
		// Pay.status starts at 0, so the SDK answers unpaid and the first Pay message carries code
		// 0.
		controller.setup().get().pay(600, 2, "order-9", 42, "Gems", "ext");
		// ParamsContainer keeps insertion order, so the keys print in the order MainActivity put
		// them; productdesc repeats the product name.
		assertTrue(sdkLog().contains("pay {amount=600, product_num=2, appOrderId=order-9, productid=42, "
				+ "productName=Gems, productdesc=Gems, extInfo=ext}"));
		List<JSONObject> list = messages();
		// Message 0 is the InitSDK answer from launch, followed by the SDK's pay answer and then a
		// second Pay message with code 111.
		assertEquals(3, list.size());
		assertMessage(list.get(1), "Pay", 0);
		assertMessage(list.get(2), "Pay", 111);
	}

	@Test
	public void paidPayGivesOneThen111() throws Exception {
		MainActivity activity = controller.setup().get();
		// Setting the status to 1 before paying makes the SDK answer paid; the 111 message still
		// follows.
		activity.sdkObj.Pay.status = 1;
		activity.pay(600, 1, "order-10", 42, "Gems", "");
		List<JSONObject> list = messages();
		assertMessage(list.get(1), "Pay", 1);
		assertMessage(list.get(2), "Pay", 111);
	}

	@Test
	public void reportsReachTheSdk() {
		MainActivity activity = controller.setup().get();
		activity.createRole("r1", "Ann", "s1", "North");
		activity.logined("r1", "Ann", 5, "s1", "North");
		activity.lvUp("6");
		activity.payed(600, "order-9");
		String log = sdkLog();
		// The type numbers come from DataTypes, so the expected text tracks the constants.
		// Creation and upgrade times are expected to print as empty values.
		assertTrue(log.contains("onDatas " + DataTypes.DATA_CREATE_ROLE
				+ " {role_id=r1, role_name=Ann, serverno=s1, role_server_name=North}"));
		assertTrue(log.contains("onDatas " + DataTypes.DATA_ENTER_GAME + " {role_id=r1, role_name=Ann, role_level=5, "
				+ "serverno=s1, role_server_name=North, role_createtime=, role_upgradetime=}"));
		assertTrue(log.contains("onDatas " + DataTypes.DATA_ROLE_UPGRADE
				+ " {role_level=6, role_createtime=, role_upgradetime=}"));
		assertTrue(log.contains("onDatas " + DataTypes.DATA_PAY + " {amount=600, ordernumber=order-9, productdesc=}"));
	}
}
