/*
 * Unity activity that owns a platform core object. init creates the core with a callback whose
 * handlers turn init, login, logout, pay and exit results into JSON messages sent to Unity through
 * Unity3DCallback. Each lifecycle override calls the superclass first, then forwards the same
 * event to the core's LifeCycle, skipping that step while sdkObj is null. The action methods each
 * post a runnable to the UI thread that builds a ParamsContainer where needed and hands it to the
 * core. They use sdkObj without a null check, so init must have completed before any of them runs.
 */
package com.dalviren.fleet.yl;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hjr.sdkkit.framework.mw.entity.DataTypes;
import com.hjr.sdkkit.framework.mw.entity.ParamsContainer;
import com.hjr.sdkkit.framework.mw.openapi.HJRSDKKitPlateformCore;
import com.hjr.sdkkit.framework.mw.openapi.callback.HJRSDKKitPlateformCallBack;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Assigned only inside init's UI-thread runnable and stays null until that runnable has run.
	 */
	public HJRSDKKitPlateformCore sdkObj;

	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// This null check recurs in every lifecycle override below, so an event that arrives
		// before the core exists reaches only the superclass.
		if(sdkObj!=null){
			sdkObj.LifeCycle.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		if(sdkObj!=null){
			sdkObj.LifeCycle.onConfigurationChanged(newConfig);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// onCreate executes on the UI thread, and runOnUiThread runs its action immediately when
		// already on that thread, so the core is created during onCreate rather than later.
		init();
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		if(sdkObj!=null){
			sdkObj.LifeCycle.onDestroy();
		}
	}
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		if(sdkObj!=null){
			sdkObj.LifeCycle.onNewIntent(intent);
		}
	}
	@Override
	protected void onPause(){
		super.onPause();
		if(sdkObj!=null){
			sdkObj.LifeCycle.onPause();
		}
	}
	@Override
	protected void onResume(){
		super.onResume();
		if(sdkObj!=null){
			sdkObj.LifeCycle.onResume();
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		if(sdkObj!=null){
			sdkObj.LifeCycle.onSaveInstanceState(outState);
		}
	}
	@Override
	protected void onStop(){
		super.onStop();
		if(sdkObj!=null){
			sdkObj.LifeCycle.onStop();
		}
	}

	public void init(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				// The callback passed here is the only route by which platform results reach
				// Unity. Each handler maps statusCode 1 to code 1 and any other value to 0.
				sdkObj=HJRSDKKitPlateformCore.initHJRPlateform(
						UnityPlayer.currentActivity, 
						new HJRSDKKitPlateformCallBack() {
					
					// Push notifications are received, but nothing is forwarded to Unity.
					@Override
					public void pushReceiveCallBack(int status, String message) {
					}
					
					@Override
					public void payCallBack(String orderno, int statusCode, String message) {
						if (statusCode==1) {
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_Pay, 
									1, 
									message);														
						} 
						else {
							//支付失败
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_Pay, 
									0, 
									message);
						}
						// Runs after the success or failure branch regardless of statusCode, so
						// each pay callback sends two Pay messages with the same message text. For
						// example, statusCode 3 sends Pay with code 0, then Pay with code 111.
						Unity3DCallback.callBackMessage(
								Unity3DCallback.CALLBACKTYPE_Pay, 
								111, 
								message);
					}
					
					@Override
					public void logoutCallBack(int statusCode, String message) {
						if (statusCode==1) {
							//登出成功
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_Logout, 
									1, 
									message);														
						} 
						else {
							//登出失败
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_Logout, 
									0, 
									message);
						}
					}
					
					// Neither isFirstGuestLogin nor the message is forwarded. On failure the data
					// is the fixed text "login failed" instead of the platform's message.
					@Override
					public void loginCallBack(String userid, String userName,
							String token, String uid, boolean isFirstGuestLogin,
							int statusCode, String message) {
						//根据code判断是否登录成功
						if (statusCode == 1) {
							// On success the four identity fields go into a JSONObject that
							// becomes the nested data value of the Login message. If a put throws,
							// the stack trace is printed and the partly filled object is still
							// sent.
							JSONObject jsonObject = new JSONObject();
							try {
								jsonObject.put("loginUserId", userid);
							    jsonObject.put("loginUserName", userName);
							    jsonObject.put("loginAuthToken", token);
							    jsonObject.put("loginOpenId", uid);
							}
							catch (JSONException e) {
								e.printStackTrace();
							}												
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_Login, 
									1, 
									jsonObject); 
						} 
						else {
							//登录失败
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_Login, 
									0, 
									"login failed");
						}															
					}
					
					@Override
					public void initCallBack(int statusCode, String message) {
						if (statusCode==1) {
							//初始化成功
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_InitSDK, 
									1, 
									message);		
						} 
						else {
							//初始化失败
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_InitSDK, 
									0, 
									message);
						}
					}
					
					// Order query results are ignored, so no message reaches Unity.
					@Override
					public void getOrderResultCallBack(String orderid, int statusCode, String message) {
						
					}
					
					@Override
					public void exitGameCallBack(int statusCode, String message) {
						if (statusCode==1) {
							//已退出，关闭游戏
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_ExitSDK, 
									1, 
									message);
						} else {
							//退出游戏失败，回到游戏
							Unity3DCallback.callBackMessage(
									Unity3DCallback.CALLBACKTYPE_ExitSDK, 
									0, 
									message);
						}
					}
				});
				
				
			}
		});
	}
	/**
	 * The login outcome does not come back as a return value; it arrives later through
	 * loginCallBack.
	 */
	public void login(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {		
		     @Override
		     public void run() {					
		    	 sdkObj.User.login(UnityPlayer.currentActivity);
					
	         }
	    });		
	}
	public void logout(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {		
		     @Override
		     public void run() {					
		    	 sdkObj.User.logout();					
	         }
	    });		
	}
	public void exit(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {		
		     @Override
		     public void run() {					
		    	 // The exit outcome arrives through exitGameCallBack as an ExitSDK message with
		    	 // code 1 or 0.
		    	 sdkObj.Base.exitGame(UnityPlayer.currentActivity);					
	         }
	    });		
	}
	/**
	 * Amount, product count and product id are sent as ints and the rest as strings, and
	 * productName fills both the productName and productdesc keys. The result comes back
	 * asynchronously through payCallBack.
	 */
	public void pay(final int amount, final int productNum, final String orderId, final int productId, final String productName,final String extInfo){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
		     @Override
		     public void run() {
		    	 ParamsContainer mParamsContainer = new ParamsContainer();
				 mParamsContainer.putInt("amount", amount); 
				 mParamsContainer.putInt("product_num", productNum);
				 mParamsContainer.putString("appOrderId", orderId);				
				 mParamsContainer.putInt("productid", productId);
				 mParamsContainer.putString("productName", productName);
				 mParamsContainer.putString("productdesc", productName);
				 mParamsContainer.putString("extInfo", extInfo);
				
				 sdkObj.Pay.pay(mParamsContainer);
		     }
	    });		
	}

	/**
	 * Reports role creation under DATA_CREATE_ROLE, with the server id sent under the "serverno"
	 * key.
	 */
	public void createRole(final String roleId, final String roleName,final String ServerId,final String ServerName){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
		     @Override
		     public void run() {
		    	 ParamsContainer mParamsContainer = new ParamsContainer();
				 mParamsContainer.putString("role_id", roleId); 
				 mParamsContainer.putString("role_name", roleName);
				 mParamsContainer.putString("serverno", ServerId);
				 mParamsContainer.putString("role_server_name", ServerName);
		    	 sdkObj.Collections.onDatas(DataTypes.DATA_CREATE_ROLE, mParamsContainer);
		     }
	    });		
	}
	public void logined(final String roleId, final String roleName,final int roleLevel,final String ServerId,final String ServerName){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
		     @Override
		     public void run() {
		    	 ParamsContainer mParamsContainer = new ParamsContainer();
				 mParamsContainer.putString("role_id", roleId); 
				 mParamsContainer.putString("role_name", roleName);
				 // Role level goes in as an int here, while lvUp sends it as a string under the
				 // same key.
				 mParamsContainer.putInt("role_level", roleLevel);
				 mParamsContainer.putString("serverno", ServerId);
				 mParamsContainer.putString("role_server_name", ServerName);
				 // Both time fields are put as empty strings through put rather than putString.
				 mParamsContainer.put("role_createtime", "");
				 mParamsContainer.put("role_upgradetime", "");
		    	 sdkObj.Collections.onDatas(DataTypes.DATA_ENTER_GAME, mParamsContainer);
		     }
	    });		
	}	
	/**
	 * Sends only the level and the two empty time fields, with no role or server identifiers.
	 */
	public void lvUp(final String level){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
		     @Override
		     public void run() {
		    	 ParamsContainer mParamsContainer = new ParamsContainer();
				 mParamsContainer.putString("role_level", level);
				 mParamsContainer.put("role_createtime", "");
				 mParamsContainer.put("role_upgradetime", "");
		    	 sdkObj.Collections.onDatas(DataTypes.DATA_ROLE_UPGRADE, mParamsContainer);
		     }
	    });		
	}	
	/**
	 * Reports a completed payment with an empty product description. It does not start a payment
	 * the way pay does.
	 */
	public void payed(final int amount, final String orderId){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
		     @Override
		     public void run() {
		    	 ParamsContainer mParamsContainer = new ParamsContainer();
				 mParamsContainer.putInt("amount", amount);
				 mParamsContainer.putString("ordernumber", orderId);
				 mParamsContainer.putString("productdesc", "");
		    	 sdkObj.Collections.onDatas(DataTypes.DATA_PAY, mParamsContainer);
		     }
	    });		
	}
}
