/*
 * Serialises SDK results into a JSON string with the keys callbackType, code and data, and
 * delivers it to Unity. callBackMessage builds the object, and unity3dSendMessage logs it while
 * IsDebug is set and passes it to UnitySendMessage for a fixed object and method.
 */
package com.dalviren.fleet.yl;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sdk回调处理类，该类用于在整个sdk回调过程中的用户信息的回调，
 * 用于用户在整个用户信息的回调处理，比如登录，退出，支付等事件
 */
public class Unity3DCallback {
	/**
	 * 日志标志
	 */
	private static final String TAG = "Unity3DCallback";

	/**
	 * 是否启用调试日志打印
	 */
	public static final boolean IsDebug = true;

	// 回调类型
	// 初始化回调
	public static final String CALLBACKTYPE_InitSDK = "InitSDK";
	// 玩家登陆
	public static final String CALLBACKTYPE_Login = "Login";
	// 玩家登出
	public static final String CALLBACKTYPE_Logout = "Logout";
	// 玩家自动登陆失败
	public static final String CALLBACKTYPE_AutoLoginFailed = "AutoLoginFailed";
	public static final String CALLBACKTYPE_GetPersonInfo = "PersonInfo";
	// 支付
	public static final String CALLBACKTYPE_Pay = "Pay";
	// 用户取消或失败
	public static final String CALLBACKTYPE_UserCancel = "UserCancel";
	// 退出
	public static final String CALLBACKTYPE_ExitSDK = "ExitSDK";
	public static final String CALLBACKTYPE_Destoty = "Destoty";
	public static final String CALLBACKTYPE_EnterUI = "EnterUI";
	public static final String CALLBACKTYPE_UserCenter = "UserCenter";

	// 状态码
	// 成功
	public static final int StatusCode_Success = 10001;

	/**
	 * unity3D通信方法
	 * 
	 * @param callbackType
	 *            回调类型（登陆成功、登出成功、支付成功等）
	 * @param code
	 *            提示编号 （成功，失败，用户取消等）
	 * @param data
	 *            返回的数据对象
	 */
	public static void callBackMessage(String callbackType, int code, Object data) {
		// data may be a String or a JSONObject, which is nested as an object. For example, ("Pay",
		// 1, "ok") yields callbackType "Pay", code 1 and data "ok", while a null data leaves the
		// key out.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("callbackType", callbackType);
			jsonObject.put("code", code);
			jsonObject.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A JSONException is only printed, so whatever keys were already added are still sent.
		unity3dSendMessage(jsonObject.toString());
	}

	/**
	 * unity3D 发送消息的实现
	 * 
	 * @param data
	 *            发送给Unity3D的JSON字符串
	 */
	public static void unity3dSendMessage(String data) {
		if (IsDebug) {
			Log.d(TAG, "send message to Unity3D, message data="
					+ data.toString());
		}

		// The receiving object must be named YLCallbackController and have a method
		// OnYLGameSdkCallback, which gets the JSON text as its only argument.
		UnityPlayer.UnitySendMessage("YLCallbackController",
				"OnYLGameSdkCallback", data);
	}
}
