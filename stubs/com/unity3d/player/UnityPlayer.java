// Stand-in for Unity's player (the engine), so the plugin runs without it: it keeps the current
// activity and logs each message that would reach the game, under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.d("Unity", gameObject + "." + method + ": " + message);
	}
}
