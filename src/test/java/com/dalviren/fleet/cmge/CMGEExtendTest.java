/*
 * Drives CMGEExtend's static init, show and hide calls after a MainActivity launch, then reads
 * Robolectric's captured log under the tag CmgePlug to check that each call reached
 * CmgePlugManager with the project id kept from init.
 */
package com.dalviren.fleet.cmge;

import static org.junit.Assert.assertEquals;

import com.dalviren.fleet.yl.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CMGEExtendTest {
	@Test
	public void panelOpensAndClosesForTheUser() {
		Robolectric.setupActivity(MainActivity.class);
		CMGEExtend.initSdk("p-77");
		CMGEExtend.showKf("u1", "acc", "Ann", "parent", "Fleet", "yl");
		CMGEExtend.hideKf();
		List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("CmgePlug");
		// Exactly three entries are expected, one each for init, show and hide, so any extra log
		// under this tag fails the count.
		assertEquals(3, log.size());
		assertEquals("init p-77", log.get(0).msg);
		assertEquals("showKf p-77 u1 acc Ann parent Fleet yl: panel shown", log.get(1).msg);
		assertEquals("hideKf: panel hidden", log.get(2).msg);
	}
}
