/*
 * Static bridge to a plugin manager singleton. initSdk registers the application with a project
 * id, showKf passes the activity and six user and game strings to the manager's showKf, and hideKf
 * calls its hideKf. Each method logs its arguments, then posts the manager call to the current
 * Unity activity's UI thread, so it can be called from any thread.
 */
package com.dalviren.fleet.cmge;

import android.util.Log;

import com.cmge.sdk.plug.CmgeInitResultIml;
import com.cmge.sdk.plug.CmgePlugManager;
import com.unity3d.player.UnityPlayer;

public class CMGEExtend {
	 private static final String TAG = "Unity3DCallback";
	 public static void initSdk(final String projectId)   
     {
     Log.d(TAG, "初始化"+ projectId);
       UnityPlayer.currentActivity.runOnUiThread(new Runnable() {              @Override			  public void run() {
					 // The init result callback is empty, so neither success nor failure of
					 // initialization is reported back to the caller.
					 CmgePlugManager.getInstance().init(UnityPlayer.currentActivity.getApplication(), projectId, new CmgeInitResultIml(){
						@Override
						public void initResult(int resultCode, int detailCode) {
						}
					 });
				}
         });
      }
	
	 public static void showKf(final String userId,final String userAccount, 
			 final String role,final String parentId,final String gameName ,final String channelName)   
     {
    	 Log.d(TAG, "进入"+userId+"-"+userAccount+"-"+role+"-"+parentId+"-"+gameName+"-"+channelName);
       UnityPlayer.currentActivity.runOnUiThread(new Runnable() {              @Override			  public void run() {
					 CmgePlugManager.getInstance().showKf(UnityPlayer.currentActivity, userId, userAccount, role, parentId, gameName, channelName);
				}
         });	 
    } 
	 public static void hideKf()   
     {
    	 Log.d(TAG, "退出");
       UnityPlayer.currentActivity.runOnUiThread(new Runnable() {              @Override			  public void run() {
					 CmgePlugManager.getInstance().hideKf(UnityPlayer.currentActivity);
				}
         });	 
    } 
}
