// Stand-in for the channel SDK (sign-in and billing): it logs what it receives under the tag
// "HJRSDKKit" and answers through the callback. Status 1 is success; a payment answers unpaid
// unless a test sets Pay.status itself.
package com.hjr.sdkkit.framework.mw.openapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hjr.sdkkit.framework.mw.entity.ParamsContainer;
import com.hjr.sdkkit.framework.mw.openapi.callback.HJRSDKKitPlateformCallBack;

import java.util.UUID;

public class HJRSDKKitPlateformCore {
	private static final String TAG = "HJRSDKKit";
	/** The status init answers with. */
	public static int initStatus = 1;
	private static int guests;

	private final HJRSDKKitPlateformCallBack callBack;
	public final LifeCycleApi LifeCycle = new LifeCycleApi();
	public final UserApi User = new UserApi();
	public final BaseApi Base = new BaseApi();
	public final PayApi Pay = new PayApi();
	public final CollectionsApi Collections = new CollectionsApi();

	private HJRSDKKitPlateformCore(HJRSDKKitPlateformCallBack callBack) {
		this.callBack = callBack;
	}

	public static HJRSDKKitPlateformCore initHJRPlateform(Activity activity, HJRSDKKitPlateformCallBack callBack) {
		Log.d(TAG, "init " + activity.getClass().getSimpleName());
		HJRSDKKitPlateformCore core = new HJRSDKKitPlateformCore(callBack);
		callBack.initCallBack(initStatus, initStatus == 1 ? "init ok" : "init failed");
		return core;
	}

	public class LifeCycleApi {
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
		}

		public void onConfigurationChanged(Configuration newConfig) {
			Log.d(TAG, "onConfigurationChanged " + newConfig.orientation);
		}

		public void onDestroy() {
			Log.d(TAG, "onDestroy");
		}

		public void onNewIntent(Intent intent) {
			Log.d(TAG, "onNewIntent " + intent);
		}

		public void onPause() {
			Log.d(TAG, "onPause");
		}

		public void onResume() {
			Log.d(TAG, "onResume");
		}

		public void onSaveInstanceState(Bundle outState) {
			Log.d(TAG, "onSaveInstanceState");
		}

		public void onStop() {
			Log.d(TAG, "onStop");
		}
	}

	public class UserApi {
		/** The status login and logout answer with. */
		public int status = 1;

		/** Signs in a new guest account, with ids and a token made here. */
		public void login(Activity activity) {
			Log.d(TAG, "login");
			int guest = ++guests;
			callBack.loginCallBack(String.valueOf(guest), "guest" + guest, UUID.randomUUID().toString(),
					"open-" + guest, guest == 1, status, status == 1 ? "login ok" : "login failed");
		}

		public void logout() {
			Log.d(TAG, "logout");
			callBack.logoutCallBack(status, status == 1 ? "logout ok" : "logout failed");
		}
	}

	public class BaseApi {
		/** The status exitGame answers with. */
		public int status = 1;

		public void exitGame(Activity activity) {
			Log.d(TAG, "exitGame");
			callBack.exitGameCallBack(status, status == 1 ? "exit ok" : "exit cancelled");
		}
	}

	public class PayApi {
		/** The status pay answers with: unpaid unless set to 1. */
		public int status = 0;

		public void pay(ParamsContainer params) {
			Log.d(TAG, "pay " + params);
			callBack.payCallBack((String) params.get("appOrderId"), status, status == 1 ? "paid" : "unpaid");
		}
	}

	public class CollectionsApi {
		public void onDatas(int type, ParamsContainer params) {
			Log.d(TAG, "onDatas " + type + " " + params);
		}
	}
}
