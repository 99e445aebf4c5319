/*
 * Drives the stand chooser: browsing with previous and next, the toasts for locked stands,
 * unlocking stands 2 and 3 with gold coins, and opening Continue or the shop. The first test
 * scripts it through Play. The second calls the Gamemodes fields directly, using stand() to tap
 * the stand image and read its toast.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GamemodesTest extends Play {
	@Test
	public void browseUnlockStand2AndOpenTheShop() throws Exception {
		// proGoldEarned and welcomeDialog set up front keep the menu from adding a coin or showing
		// its welcome dialog, so the two coins are exactly the cost of stand 2.
		MenuTest.put("goldBiscuit", 2, "level1Earnings", 350f, "welcomeDialog", false, "proGoldEarned", true);
		// Previous from the first stand shows the 3-coin toast of the third stand; two nexts reach
		// the beach stand. Yes spends both coins and records the achievement. Continue then offers
		// the patty objective. Opened a second time, Continue shows "All Objectives Achieved",
		// which matches stand 1's row with Level2Unlock set in ContinueTest.
		MenuTest.seen(run("wait 3000", "tap 400 456", "click back", "wait 200", "tap 400 456", "click previous", "click imgview", "click next", "click next",
				"click imgview", "click yes", "prefs", "click imgview", "click back", "click imgview", "click back", "click shop"),
				"> tap 400 456\nscreen: Gamemodes", "> click back\nscreen: MainMenu", "toast: Earn 3 Gold Coins To Unlock",
				"> click next\nscreen: Gamemodes", "toast:  Tap To Unlock 'Beach View Stand' For 2 'Gold Coins'",
				"> click imgview\nscreen: Gamemodes", "dialog:\n  text Text \"Are You Sure You Want To Unlock\n BeachView For 2 Gold Coins?\"",
				"prefs: {LastAchievement=Beach View Stand, LastAchievementDay=1, Level2Unlock=true, goldBiscuit=0, level1Earnings=350.0,",
				"> click imgview\nscreen: Continue", "Next Objective : Unlock Patty After 350$", "> click back\nscreen: Gamemodes",
				"> click imgview\nscreen: Continue", "Next Objective : All Objectives Achieved", "> click shop\nscreen: Inapp");
	}

	@Test
	public void lockedStandsTellWhatIsMissingAndStand3Unlocks() {
		// g is built before any put, so the lock checks read the saved values at each tap rather
		// than at creation.
		Gamemodes g = Robolectric.buildActivity(Gamemodes.class).setup().get();
		MenuTest.put("goldBiscuit", 1, "level1Earnings", 350f);
		// Index 1 needs both 2 coins and 350 in level 1 earnings. The coin message wins at 1 coin,
		// and the earnings message wins at 2 coins with 349.
		assertEquals("Earn 2 Gold Coins To Unlock", stand(g, 1));
		MenuTest.put("goldBiscuit", 2, "level1Earnings", 349f);
		assertEquals("Unlock All Items in Park View Stand", stand(g, 1));
		// Puts add to the earlier ones because nothing is cleared between them, so each step
		// changes only the named keys.
		MenuTest.put("goldBiscuit", 3);
		assertEquals("Unlock Beach View Stand First", stand(g, 2));
		MenuTest.put("Level2Unlock", true);
		assertEquals("Unlock All Items In Beach View Stand First", stand(g, 2));
		MenuTest.put("pattyLocked", false, "goldBiscuit", 2);
		assertEquals("Earn 3 Gold Coins To Unlock", stand(g, 2));
		MenuTest.put("goldBiscuit", 4);
		// Setting index 1 and pressing next lands on stand 3 with enough coins: the toast invites
		// the unlock while the lock image still shows.
		g.index = 1;
		g.nextButton.performClick();
		assertEquals(" Tap To Unlock 'Burger Franchise' For 3 'Gold Coins'", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, g.Modes_Lock_iv.getVisibility());
		stand(g, 2);
		// No leaves the save as it was, so the same tap shows the dialog again.
		g.UnlockAl3.no.performClick();
		stand(g, 2);
		g.UnlockAl3.yes.performClick();
		// 4 - 3 = 1 coin is left after the unlock.
		assertEquals(1, g.pref.getInt("goldBiscuit", 0));
		assertTrue(g.pref.getBoolean("Level3Unlock", false));
		assertEquals(View.INVISIBLE, g.Modes_Lock_iv.getVisibility());
		// A tap on the now unlocked stand selects mode 3 and starts Continue.
		stand(g, 2);
		assertEquals(3, Gamemodes.Mode_Selected);
		assertEquals(Continue.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
	}

	/** Taps the stand at index i and returns the toast it shows, if any. */
	static String stand(Gamemodes g, int i) {
		// The reset makes a tap without a toast return null instead of an older toast.
		ShadowToast.reset();
		g.index = i;
		g.Modes_Images_iv.performClick();
		return ShadowToast.getTextOfLatestToast();
	}
}
