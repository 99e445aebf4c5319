/*
 * Holds two helpers the other tests share, plus the main menu tests. seen() checks that parts
 * appear in order in a run's output, and put() writes typed pairs into the app's preferences. The
 * tests cover the menu's pause and resume over a live surface, a store link that no app can open,
 * each menu button's target screen, and the slide-in delay with the one-time welcome dialog and
 * gold coin.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends Play {
	/** Fails unless out shows the parts in this order. */
	static void seen(String out, String... parts) {
		// Each search starts just past the previous match, so parts must appear in the given order
		// without overlapping. For example, "a" then "c" passes on "abc", but "c" then "a" fails.
		int i = 0;
		for (String p : parts) {
			i = out.indexOf(p, i);
			assertTrue("no \"" + p + "\" in its place in:\n" + out, i >= 0);
			i += p.length();
		}
	}

	/**
	 * Arguments are key and value pairs. An Integer is saved as an int and a Float as a float;
	 * anything else is cast to Boolean, so a String value throws. An odd count runs past the end
	 * of the array. All pairs are committed at once.
	 */
	static void put(Object... kv) {
		android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences(MainMenu.PREFS_PRIVATE, Context.MODE_PRIVATE).edit();
		for (int i = 0; i < kv.length; i += 2)
			if (kv[i + 1] instanceof Integer)
				e.putInt((String) kv[i], (Integer) kv[i + 1]);
			else if (kv[i + 1] instanceof Float)
				e.putFloat((String) kv[i], (Float) kv[i + 1]);
			else
				e.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
		e.commit();
	}

	@Test
	public void aPauseWithTheSurfaceKeptDrawsOnAndStoreLinksWithoutAStoreKeepTheMenu() throws Exception {
		// The background image view and the game thread are the parts that must survive the pause
		// and resume.
		resumesOverALiveSurface(MainMenu.class, m -> m.bg, m -> m.runGame);
		MainMenu m = Robolectric.buildActivity(MainMenu.class).setup().get();
		// checkActivities makes starting an intent that no activity resolves throw. The two
		// touches hit the store links, and the menu must stay open through them.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// This lets the touches through without waiting for the slide-in.
		m.touch_enabled = true;
		m.panelView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 68, 38, 0));
		m.panelView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 608, 440, 0));
		assertFalse(m.isFinishing());
	}

	@Test
	public void eachMenuButtonOpensItsScreen() throws Exception {
		// The first prefs line shows the coin a fresh menu gives. The two store taps are only
		// printed as opened outside the app. The remaining taps check the menu's screens one by
		// one, and the Gamemodes and Help buttons pass through a dialog first.
		seen(run("wait 3000", "prefs", "tap 68 38", "tap 608 440", "tap 184 436", "key back", "wait 200", "tap 124 366", "click back", "wait 200",
				"tap 400 456", "click no", "click back", "wait 200", "tap 676 360", "click yes", "key back", "click yes", "wait 200", "tap 96 298"),
				"prefs: {goldBiscuit=1, proGoldEarned=true}", "opened outside the app: market://details?id=com.branonor.standoburgerpro",
				"opened outside the app: market://search?q=pub:Sample Publisher", "> tap 184 436\nscreen: SettingsJava", "> key back\nscreen: MainMenu",
				"> tap 124 366\nscreen: Objectives", "> click back\nscreen: MainMenu", "> tap 400 456\nscreen: MainMenu\ndialog:",
				"> click no\nscreen: Gamemodes", "> click back\nscreen: MainMenu", "> tap 676 360\nscreen: MainMenu\ndialog:", "> click yes\nscreen: Help",
				"> key back\nscreen: Help\ndialog:", "> click yes\nscreen: MainMenu", "> tap 96 298\nscreen: Inapp");
		// Each run starts a fresh launch; this spot and the back key both close the app.
		seen(run("wait 3000", "tap 704 298"), "> tap 704 298\nscreen: none, the app has closed");
		seen(run("wait 3000", "key back"), "> key back\nscreen: none, the app has closed");
	}

	@Test
	public void tapsWaitForTheSlideInAndTheWelcomeAndCoinComeOnce() throws Exception {
		Settings.first_time_menu = true;
		// Before the slide-in ends, a tap produces nothing between the tap and the next command.
		// After 3000 ms the same tap opens the dialog.
		seen(run("tap 400 456", "wait 3000", "tap 400 456"), "> tap 400 456\nscreen: MainMenu\n> wait", "> tap 400 456\nscreen: MainMenu\ndialog:");
		put("goldBiscuit", 4, "welcomeDialog", false);
		// goldBiscuit stays 4, so the coin is not given twice. With welcomeDialog false, both taps
		// go straight to their screens.
		seen(run("wait 3000", "prefs", "tap 400 456", "key back", "wait 200", "tap 676 360"), "prefs: {goldBiscuit=4, proGoldEarned=true, welcomeDialog=false}",
				"> tap 400 456\nscreen: Gamemodes", "> tap 676 360\nscreen: Help");
	}
}
