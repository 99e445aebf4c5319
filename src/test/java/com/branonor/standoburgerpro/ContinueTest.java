/*
 * Checks the Continue screen through Play scripts and directly built activities. It covers what
 * Continue shows for a fresh save, which next objective it picks from the saved progress of stand
 * 1 or 2, and which game screen its continue button opens for stands 2 and 3.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Extending Play gives this test the Robolectric runner, the device config and run(...).
 */
public class ContinueTest extends Play {
	@Test
	public void showsTheDayAndGoesOnBackOrToTheMenu() throws Exception {
		// The script waits out the menu's slide-in, then taps the spot that leads to Gamemodes
		// through a "no" in a dialog. From there it opens Continue, goes back, returns to the
		// menu, and finally starts the game. The expected text matches a fresh save holding one
		// gold coin.
		MenuTest.seen(run("wait 3000", "tap 400 456", "click no", "click imgview", "click back", "click imgview", "click mainmenu", "wait 200", "tap 400 456",
				"click no", "click imgview", "click continue1"),
				"> click imgview\nscreen: Continue\n  text currentstatus \"Current Status \"\n  text afterday \"Day : 1\"\n"
						+ "  text totalearnings \"Total Earnings : 00.00 $\"\n  text nextach \"Next Objective : Unlock Drinks After 150 $\"\n  text goldbiscuittext \" x   1\"",
				"> click back\nscreen: Gamemodes", "> click mainmenu\nscreen: MainMenu", "> click continue1\nscreen: GamePlay\n");
	}

	@Test
	public void theNextObjectiveFollowsTheStandsProgress() {
		String coins = " Gold Coins\nNote : Get A Gold Coin From Store or After Every 1000 $";
		// Each row holds the stand number, the expected objective, and then key and value pairs to
		// save. 149.99 against 150 pins the drinks threshold, and a second stand with nothing
		// saved still expects the patty objective.
		Object[][] cases = {{1, "Unlock Drinks After 150 $", "level1Earnings", 149.99f}, {1, "Unlock Mustard After 350 $", "level1Earnings", 150f},
				{1, "Unlock Beach View Stand With 2" + coins, "level1Earnings", 350f}, {1, "Now You Can Unlock Beach View Stand", "level1Earnings", 350f, "goldBiscuit", 2},
				{1, "All Objectives Achieved", "level1Earnings", 350f, "Level2Unlock", true}, {2, "Unlock Patty After 350$"},
				{2, "Unlock Burger Franchise With 3" + coins, "level2Earnings", 350f},
				{2, "Now You Can Unlock Burger Franchise", "level2Earnings", 350f, "goldBiscuit", 3, "pattyLocked", false},
				{2, "All Objectives Achieved", "level2Earnings", 350f, "Level3Unlock", true}};
		for (Object[] k : cases) {
			// Preferences are cleared for each row, so a row's pairs are the only saved values.
			app.getSharedPreferences(MainMenu.PREFS_PRIVATE, Context.MODE_PRIVATE).edit().clear().commit();
			// Elements from index 2 onward are the key and value pairs given to MenuTest.put.
			MenuTest.put(Arrays.copyOfRange(k, 2, k.length));
			// Continue reads the stand from this static field, so it must be set before the
			// activity is built.
			Gamemodes.Mode_Selected = (Integer) k[0];
			Continue c = Robolectric.buildActivity(Continue.class).setup().get();
			assertEquals(Arrays.toString(k), "Next Objective : " + k[1], c.nextachivement.getText().toString());
		}
	}

	@Test
	public void continueOpensStand2Or3WhenChosen() {
		// The index is mode - 2: mode 2 expects GamePlay2 and mode 3 expects Level3GamePlay.
		Class<?>[] stands = {GamePlay2.class, Level3GamePlay.class};
		for (int mode = 2; mode <= 3; mode++) {
			Gamemodes.Mode_Selected = mode;
			Continue c = Robolectric.buildActivity(Continue.class).setup().get();
			c.continuebtn.performClick();
			assertEquals(stands[mode - 2].getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
