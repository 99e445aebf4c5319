/*
 * Runs the Help tutorial in two ways: as a Play script whose log MenuTest.seen matches, and
 * directly through the tap helper, which draws a frame, sends a touch and steps physics in that
 * order. Both paths share ORDER2 as the second order's taps.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TutorialTest extends Play {
	/**
	 * The taps of the second order; the direct test inserts an extra tap before "400 390".
	 */
	static final String[] ORDER2 = {"500 390", "710 310", "70 390", "300 390", "90 310", "190 390", "400 390", "730 390", "490 310"};

	@Test
	public void twoOrdersCompleteTheTutorialForACoin() throws Exception {
		List<String> c = new ArrayList<>(List.of("wait 3000", "tap 676 360", "click yes"));
		// First order: twelve taps, each after a 300 ms wait, with 210 310 last; the expected log
		// shows the "Congratulations!" dialog after it.
		for (String p : new String[] {"500 390", "710 310", "70 390", "300 390", "90 310", "190 390", "400 390", "730 390", "610 390", "490 310", "400 310", "210 310"})
			c.addAll(List.of("wait 300", "tap " + p));
		c.add("click yes");
		for (String p : ORDER2)
			c.addAll(List.of("wait 300", "tap " + p));
		// The prefs dump must then show goldBiscuit=2 and proGoldEarned=true.
		c.addAll(List.of("prefs", "click yes"));
		MenuTest.seen(run(c.toArray(new String[0])), "> click yes\nscreen: Help", "> tap 210 310\nscreen: Help\ndialog:\n  text sure \"Congratulations!\"",
				"> click yes\nscreen: Help", "> tap 490 310\nscreen: Help\ndialog:\n  text playgame \"Congratulations on\nSuccessfully completing the tutorial\nand getting a free gold coin.",
				"prefs: {goldBiscuit=2, proGoldEarned=true, welcomeDialog=false}", "> click yes\nscreen: MainMenu\n");
	}

	@Test
	public void cheeseIsRefusedALaterCompletionGivesNoCoinAndSkipAsks() throws Exception {
		MenuTest.put("welcomeDialog", false, "goldBiscuit", 2);
		// The counter is set before Help is built, so ORDER2 alone finishes the tutorial here.
		MainMenu.help_order_count = 2;
		Help h = Robolectric.buildActivity(Help.class).setup().get();
		Canvas cv = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
		for (String p : ORDER2) {
			// Six ORDER2 taps precede "400 390"; after the extra 610 390 tap the plate still holds
			// 6 items, so that tap added nothing.
			if (p.equals("400 390")) {
				tap(h, cv, "610 390");
				assertEquals(6, h.Plate_Object.food_Objects.size());
			}
			tap(h, cv, p);
		}
		assertTrue(h.HelpEl.isShowing());
		assertEquals("Congratulations on\nSuccessfully completing the tutorial.\n Now you are ready to roll. ", ((TextView) h.HelpEl.findViewById(R.id.playgame)).getText().toString());
		// The coin count stays at its preset 2: this completion grants no coin.
		assertEquals(2, h.myPref.getInt("goldBiscuit", 0));
		// Tapping 700 32 opens the exit dialog; No must leave the tutorial running.
		tap(h, cv, "700 32");
		h.ExitAl.no.performClick();
		assertFalse(h.ExitAl.isShowing() || h.isFinishing());
		// Back reopens the dialog; this time Yes finishes Help and starts MainMenu.
		h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		h.ExitAl.yes.performClick();
		assertTrue(h.isFinishing());
		assertEquals(MainMenu.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPauseWithTheSurfaceKeptGoesOnAndReleasesTheOldMusic() throws Exception {
		resumesOverALiveSurface(Help.class, h -> h.bg_sound, h -> h._thread);
	}

	/** Draws a frame, taps at "x y" and runs a physics step, as the tutorial's thread does. */
	static void tap(Help h, Canvas cv, String p) {
		String[] xy = p.split(" ");
		h._panelView.onDraw(cv);
		// Only ACTION_DOWN is sent, with zero times and meta state.
		h._panelView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
		h._panelView.update_physics();
	}
}
