package com.dalviren.fleet.yl;

import com.dalviren.fleet.cmge.CMGEExtend;
import com.garvilor.res.FileRead;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches MainActivity, then this does what the game's scripts do, and the log
 * shows what reaches the SDKs and Unity. Run with mvn -B test -Dtest=GameExample.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Robolectric.setupActivity(MainActivity.class);
		MainActivity game = (MainActivity) UnityPlayer.currentActivity;
		FileRead.Init();
		System.out.println("LoadAB(ui): " + new String(FileRead.LoadAB("ui")));
		System.out.println("ReadAssetsBundle(hero): " + new String(FileRead.ReadAssetsBundle("hero")));
		CMGEExtend.initSdk("1001");
		CMGEExtend.showKf("u1", "account1", "Captain", "0", "Fleet", "yl");
		CMGEExtend.hideKf();
		game.login();
		game.createRole("r1", "Captain", "s1", "North");
		game.logined("r1", "Captain", 1, "s1", "North");
		game.lvUp("2");
		game.pay(600, 1, "order-1", 42, "Gems", "ext");
		game.payed(600, "order-1");
		game.logout();
		game.exit();
	}
}
