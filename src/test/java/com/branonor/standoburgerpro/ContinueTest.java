package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContinueTest extends Play {
	@Test
	public void showsTheDayAndGoesOnBackOrToTheMenu() throws Exception {
		MenuTest.seen(run("wait 3000", "tap 400 456", "click no", "click imgview", "click back", "click imgview", "click mainmenu", "wait 200", "tap 400 456",
				"click no", "click imgview", "click continue1"),
				"> click imgview\nscreen: Continue\n  text currentstatus \"Current Status \"\n  text afterday \"Day : 1\"\n"
						+ "  text totalearnings \"Total Earnings : 00.00 $\"\n  text nextach \"Next Objective : Unlock Drinks After 150 $\"\n  text goldbiscuittext \" x   1\"",
				"> click back\nscreen: Gamemodes", "> click mainmenu\nscreen: MainMenu", "> click continue1\nscreen: GamePlay\n");
	}

	@Test
	public void objectiveFollowsTheStandsEarningsAndContinueOpensTheStand() {
		Gamemodes.Mode_Selected = 1;
		Continue c = Robolectric.buildActivity(Continue.class).setup().get();
		String coins2 = "Unlock Beach View Stand With 2 Gold Coins\nNote : Get A Gold Coin From Store or After Every 1000 $";
		String coins3 = "Unlock Burger Franchise With 3 Gold Coins\nNote : Get A Gold Coin From Store or After Every 1000 $";
		String chef = "Unlock Everything To Become A Master Chef\n Note : Visit Store ";
		Object[][] cases = {{1, "level1Earnings", 149.99f, "Next Objective : Unlock Drinks After 150 $"}, {1, "level1Earnings", 150f, "Next Objective : Unlock Mustard After 350 $"},
				{1, "level1Earnings", 350f, "Next Objective : " + coins2}, {1, "goldBiscuit", 2, "Next Objective : Now You Can Unlock Beach View Stand"},
				{1, "Level2Unlock", true, "Next Objective : All Objectives Achieved"}, {2, "goldBiscuit", 2, "Next Objective : Unlock Patty After 350$"},
				{2, "level2Earnings", 350f, "Next Objective : " + coins3}, {2, "goldBiscuit", 3, "Next Objective : " + coins3},
				{2, "pattyLocked", false, "Next Objective : Now You Can Unlock Burger Franchise"}, {2, "Level3Unlock", true, "Next Objective : All Objectives Achieved"},
				{3, "cheeseLocked", false, chef}};
		for (Object[] k : cases) {
			Gamemodes.Mode_Selected = (Integer) k[0];
			MenuTest.put(k[1], k[2], "day", 4, "totalEarnings", 1234.567f);
			c.total();
			assertEquals(k[1] + "=" + k[2], k[3], c.nextachivement.getText().toString());
		}
		assertEquals("Day : 4 Total Earnings : 1234.57 $ x   3", c.days.getText() + " " + c.totalearnings.getText() + c.goldbiscuittext.getText());
		c.continuebtn.performClick();
		Gamemodes.Mode_Selected = 2;
		c.continuebtn.performClick();
		assertEquals(GamePlay2.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
		assertEquals(Level3GamePlay.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
	}
}
