/*
 * Checks the Objectives screen on a fresh save, then after the beach stand has been unlocked
 * through Gamemodes on day 4. Saved preferences carry over between the two runs within the test.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ObjectivesTest extends Play {
	@Test
	public void objectivesShowNothingAchievedThenTheUnlockedBeachViewStand() throws Exception {
		// The tap at 135 366 lands in the Objectives button, like the 124 366 used in MenuTest.
		String out = run("wait 3000", "tap 135 366");
		// endsWith checks that the Objectives screen was the last thing printed and that it lists
		// every line in layout order.
		assertTrue(out, out.endsWith("screen: Objectives\n  text days \"Day : 1\"\n  text totalearnings \"Total Earnings : 00.00 $\"\n  text totalgoldcoins \" x   1\"\n"
				+ "  text Drinks \"Unlock Drinks After 150 $ : Not Achieved\"\n  text mustard \"Unlock Mustard After 350 $ : Not Achieved\"\n"
				+ "  text level2 \"Unlock Beach View Stand With 2 Gold Coins : Not Achieved\"\n  text patty \"Unlock Patty After 350$ : Not Achieved\"\n"
				+ "  text level3 \"Unlock Burger Franchise With 3 Gold Coins : Not Achieved\"\n  text objectives \"Last Achievement : None Yet\"\n  button back \"\"\n"));
		// Two coins and 350 in level 1 earnings meet the unlock rules that GamemodesTest shows.
		// The day is saved so the achievement records day 4.
		RuntimeEnvironment.getApplication().getSharedPreferences(MainMenu.PREFS_PRIVATE, Context.MODE_PRIVATE).edit().putInt("goldBiscuit", 2).putFloat("level1Earnings", 350).putInt("day", 4).commit();
		// The script unlocks the stand, goes back to the menu, opens Objectives and leaves it, so
		// the output contains that screen followed by MainMenu.
		out = run("wait 3000", "tap 400 456", "click no", "click next", "click imgview", "click yes", "click back", "wait 3000", "tap 135 366", "click back");
		assertTrue(out, out.contains("text level2 \"Unlock Beach View Stand With 2 Gold Coins : Achieved\"\n"));
		assertTrue(out, out.contains("text objectives \"Last Achievement : Beach View Stand On Day 4\"\n  button back \"\"\n> click back\nscreen: MainMenu\n"));
	}
}
