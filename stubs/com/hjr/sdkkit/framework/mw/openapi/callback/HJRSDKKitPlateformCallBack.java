// Stand-in for the channel SDK's callback: the game implements it to get the SDK's answers.
package com.hjr.sdkkit.framework.mw.openapi.callback;

public interface HJRSDKKitPlateformCallBack {
	void initCallBack(int statusCode, String message);

	void loginCallBack(String userid, String userName, String token, String uid,
			boolean isFirstGuestLogin, int statusCode, String message);

	void logoutCallBack(int statusCode, String message);

	void payCallBack(String orderno, int statusCode, String message);

	void getOrderResultCallBack(String orderid, int statusCode, String message);

	void exitGameCallBack(int statusCode, String message);

	void pushReceiveCallBack(int status, String message);
}
