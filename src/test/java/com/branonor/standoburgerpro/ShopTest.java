/*
 * Checks spending and buying gold coins in the shop through Play's command runner. prefs seeds the
 * saved coins and unlock flags, and run plays the menu and shop commands. Each test splits the
 * output on the command echo, so s[k] holds what the k-th command printed, counting from one.
 * MarketBillingService's static selling switch decides whether a coin pack can be bought.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import com.android.vending.billing.MarketBillingService;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShopTest extends Play {
	static final String MENU = "wait 3000", SHOP = "tap 105 298", OK = "tap 560 293";

	static SharedPreferences prefs(int coins, boolean level3) {
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences(MainMenu.PREFS_PRIVATE, Context.MODE_PRIVATE);
		// commit writes synchronously, so the game finds these values as soon as it opens.
		p.edit().putBoolean("proGoldEarned", true).putInt("goldBiscuit", coins).putBoolean("Level3Unlock", level3).commit();
		return p;
	}

	@Test
	public void cheeseIsUnlockedForTwoCoinsAndStaysPurchased() throws Exception {
		SharedPreferences p = prefs(3, true);
		// s[4] follows the cheese buy button, s[5] the confirmation and s[8] the second shop
		// visit. Three coins less the price of two leave one.
		String[] s = run(MENU, SHOP, OK, "click cheeseconveyerbuybtn", "click yes", "click back", MENU, SHOP).split("\n> ");
		assertTrue(s[4], s[4].contains("dialog:\n  text Text \"Are You Sure You Want To Unlock"));
		for (String r : new String[] {s[5], s[8]})
			assertTrue(r, r.contains("Total gold Coins : 1 x \"\n  text cheesegoldcointext \"purchased\"\n  text fish"));
		assertEquals(1, p.getInt("goldBiscuit", 0));
	}

	@Test
	public void aCoinPackFromTheStoreSetToSellAddsItsCoins() throws Exception {
		SharedPreferences p = prefs(1, false);
		// The finally turns selling back off, so the static switch is reset even when the run
		// throws.
		MarketBillingService.setSelling(true);
		String[] s;
		try {
			s = run(MENU, SHOP, "click earngoldcoin", "click twogoldcoinbtn").split("\n> ");
		} finally {
			MarketBillingService.setSelling(false);
		}
		assertTrue(s[4], s[4].contains("Total gold Coins : 3 x ") && s[4].endsWith("toast: dualgoldcoins purchased\n"));
		assertEquals(3, p.getInt("goldBiscuit", 0));
	}

	@Test
	public void lockedStandTooFewCoinsAndTheUnpaidStoreSpendNothing() throws Exception {
		SharedPreferences p = prefs(1, false);
		String[] s = run(MENU, SHOP, OK, "click cheeseconveyerbuybtn", "click earngoldcoin", "click fivegoldcoinbtn").split("\n> ");
		assertTrue(s[2], s[2].contains("text message \"The store does not sell gold coins on this device.\""));
		assertTrue(s[4], s[4].endsWith("toast: Unlock Level 3 First"));
		assertTrue(s[6], s[6].contains("Total gold Coins : 1 x ") && s[6].contains("text message \"The store does not sell"));
		// The same preference file is rewritten with Level3Unlock saved. The cheese button now
		// reaches the coin check, which refuses with a toast and no dialog.
		prefs(1, true);
		s = run(MENU, SHOP, OK, "click cheeseconveyerbuybtn").split("\n> ");
		assertTrue(s[4], s[4].endsWith("toast: You don't have enough Gold Coins\n"));
		assertFalse(s[4], s[4].contains("dialog:"));
		assertEquals(1, p.getInt("goldBiscuit", 0));
	}
}
