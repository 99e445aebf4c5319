/*
 * Plays stand 1 frame by frame. open builds the activity and swaps in sound managers that record
 * each sound's name and index instead of playing it. frame moves the clock, then runs one physics
 * step and one draw on a canvas that records every bitmap and string drawn. tap sends a touch at a
 * food type's spot. make and serve build the shown order, and tests assert on the recorded draws
 * and sounds, the counters, the saved earnings and the Gameover screen started when the day ends.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A day in stand 1 (GamePlay), its frames run by the test: update_physics and onDraw on a
 * recording canvas, taps through onTouchEvent, time moved on Robolectric's clock (the game's
 * classes are instrumented so that System.currentTimeMillis reads that clock); the loop's thread
 * is never started.
 */
@Config(instrumentedPackages = "com.branonor.standoburgerpro.")
public class Stand1Test extends Play {
	/** Where the player taps for each Food type (0..14) on the 800x480 screen. */
	static final int[][] AT = {{70, 390}, {190, 390}, {297, 390}, {400, 390}, {610, 390}, {720, 390}, {60, 315}, {715, 315},
			{190, 300}, {310, 305}, {405, 305}, {494, 315}, null, {505, 390}, {590, 315}};
	/**
	 * Bitmaps and strings in draw order; tests clear it right before a frame whose draws they
	 * check.
	 */
	final List<Object> drawn = new ArrayList<>();
	/**
	 * Sounds as name plus index, so "1" is the game's sound 1 and "cancel1" is the cancel sound's
	 * sound 1.
	 */
	final List<String> sounds = new ArrayList<>();
	final Canvas canvas = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)) {
		@Override
		public void drawBitmap(Bitmap b, float x, float y, Paint p) {
			drawn.add(b);
			super.drawBitmap(b, x, y, p);
		}

		@Override
		public void drawText(String s, float x, float y, Paint p) {
			drawn.add(s);
			super.drawText(s, x, y, p);
		}
	};
	/**
	 * The game's own preference file, read directly to check what it saved.
	 */
	final SharedPreferences pref = app.getSharedPreferences(MainMenu.PREFS_PRIVATE, Context.MODE_PRIVATE);

	SoundManager ear(String name) {
		return new SoundManager() {
			@Override
			public void playSound(int index) {
				sounds.add(name + index);
			}
		};
	}

	GamePlay open() {
		GamePlay g = Robolectric.buildActivity(GamePlay.class).setup().get();
		g._thread = g.new TutorialThread(null, g._panelView);
		// Set after setup, so only sounds played from here on are recorded.
		// MainMenu.ItemCancelSound is static and is replaced on every open.
		g.mSoundManager = ear("");
		MainMenu.ItemCancelSound = ear("cancel");
		return g;
	}

	void frame(GamePlay g, long ms) {
		// Moves Robolectric's main-looper clock, which the game's instrumented classes read as the
		// current time, before the step and the draw.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		g._panelView.update_physics();
		g._panelView.onDraw(canvas);
		idle();
	}

	void frames(GamePlay g, long ms) {
		// Steps of 250 ms, so ms is rounded up to a multiple of 250: 4000 gives 16 frames and 2250
		// gives 9.
		for (long t = 0; t < ms; t += 250)
			frame(g, 250);
	}

	void tap(GamePlay g, int type) {
		// Only a down event is sent. AT has no spot for type 12, so that type must not be tapped.
		g._panelView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, AT[type][0], AT[type][1], 0));
	}

	/** Builds the shown order by taps. */
	void make(GamePlay g) {
		CustomerLevel1 o = g.Plate_Order_Object;
		// Burger layers are tapped in the order's sequence, then the drink and the chips where the
		// order has them.
		for (Food f : o.temp_food_Objects)
			tap(g, f.obj_type);
		for (Food f : new Food[] {o.Drink, o.Chips})
			if (f != null)
				tap(g, f.obj_type);
	}

	/** Builds the shown order by taps and runs frames until the next customer stands there. */
	void serve(GamePlay g) {
		CustomerLevel1 o = g.Plate_Order_Object;
		make(g);
		// At most 500 frames of 20 ms, ten seconds of game time, until a new order object stands
		// there or the day ends.
		for (int i = 0; i < 500 && g.Plate_Order_Object == o && !g.isFinishing(); i++)
			frame(g, 20);
		assertTrue(g.Plate_Order_Object != o || g.isFinishing());
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void aDayServedTwiceThenLeftToWaitEndsOnItsResults() {
		GamePlay g = open();
		// The first frame draws the start of the day; the clock string "Time : 1:20" is 80
		// seconds.
		frame(g, 20);
		assertTrue(drawn.containsAll(List.of(g.CustomerImages[g.customer_choose_randomly], g.orderboxbitmap, g.ketchupbitmap, g.orangedrinkbitmaplocked,
				g.mustardbitmaplocked, g.pattybitmaplocked, g.pausebtn, g.Plate_Order_Object.food_Objects.get(0).b1, g.stars)));
		assertTrue(drawn.containsAll(List.of("Time : 1:20", "00.00", "Level Earnings : 00.00", "Customers Served : 0")));
		serve(g);
		serve(g);
		assertEquals(2, g.order_complete_counter);
		// Both saved totals start empty, so after two serves they hold the day's pay, which the
		// results split as 12.80 earned plus 4.80 tips.
		assertEquals(17.6f, pref.getFloat("level1Earnings", 0), 0.001);
		assertEquals(17.6f, pref.getFloat("totalEarnings", 0), 0.001);
		while (!g.isFinishing())
			frame(g, 250);
		assertEquals(0, g.time);
		Gameover r = Robolectric.buildActivity(Gameover.class, shadowOf(g).getNextStartedActivity()).setup().get();
		assertEquals("Orders Completed : 2", text(r, R.id.ordercomplete));
		assertEquals("Orders Lost : 5", text(r, R.id.orderlost));
		assertEquals("Avg Satisfaction : 80.00 %", text(r, R.id.tvavgsatisfaction));
		assertEquals("Tips : 04.80 $", text(r, R.id.tvtip));
		assertEquals("Today's Earnings : 12.80 $", text(r, R.id.earnings));
		assertEquals("Total Earnings : 17.60 $", text(r, R.id.totalearnings));
	}

	@Test
	public void anOrderServedAsTheDayEndsCountsInTheResults() {
		GamePlay g = open();
		frame(g, 20);
		make(g);
		// The order is built by taps, then the day clock is set to zero, so the match falls in the
		// day's closing frames.
		g.time = 0;
		while (!g.isFinishing())
			frame(g, 20);
		Gameover r = Robolectric.buildActivity(Gameover.class, shadowOf(g).getNextStartedActivity()).setup().get();
		assertEquals("Orders Completed : 1", text(r, R.id.ordercomplete));
		assertEquals("Avg Satisfaction : 80.00 %", text(r, R.id.tvavgsatisfaction));
	}

	@Test
	public void aWrongLayerIsRefusedWithItsSoundAndOnlyTheWholeOrderMatches() {
		GamePlay g;
		do { // the first day's order: a burger, or a burger with chips
			// Removing the saved day makes each open start from the first day again.
			pref.edit().remove("day").commit();
			g = open();
		} while (g.Plate_Order_Object.Chips == null);
		// Ketchup cannot start the burger: the plate stays empty, and within 30 frames the game's
		// sound 1 and then the cancel sound's sound 1 play.
		tap(g, Food.Ketchup);
		frame(g, 20);
		assertEquals(0, g.Plate_Object.food_Objects.size());
		for (int i = 0; i < 30; i++)
			frame(g, 20);
		assertEquals(List.of("1", "cancel1"), sounds);
		CustomerLevel1 o = g.Plate_Order_Object;
		tap(g, Food.Bottombun);
		frame(g, 20);
		assertFalse(o.flg_order_complete);
		// Layers after the bottom bun. The extra cheese tapped after them still leaves the plate
		// at the order's size.
		for (Food f : o.temp_food_Objects.subList(1, o.temp_food_Objects.size()))
			tap(g, f.obj_type);
		tap(g, Food.Cheese);
		assertEquals(o.temp_food_Objects.size(), g.Plate_Object.food_Objects.size());
		frame(g, 20);
		assertFalse(o.flg_order_complete);
		// Chips are placed between two orange drink taps, with Drinksunlock saved before the
		// second. After the next frame the order is complete and the plate's drink carries
		// flg_cancel_food.
		tap(g, Food.OrangeDrink);
		tap(g, Food.Chips);
		pref.edit().putBoolean("Drinksunlock", true).commit();
		tap(g, Food.OrangeDrink);
		frame(g, 20);
		assertTrue(o.flg_order_complete);
		assertTrue(g.Plate_Object.Drink.flg_cancel_food);
	}

	@Test
	public void earningAndTipFollowTheStarsLeftWhenServed() {
		GamePlay g = open();
		frames(g, 4000);
		drawn.clear();
		serve(g);
		// After 4 s of waiting the rating is superb, paying 6.00 plus a 2.25 tip.
		assertTrue(drawn.containsAll(List.of(g.superbBitmap, "Ern 06.00  $", "Tip  02.25  $")));
		frames(g, 16000);
		drawn.clear();
		serve(g);
		// 16 s more of waiting drops the rating to poor, paying 3.00 plus a 0.09 tip.
		assertTrue(drawn.containsAll(List.of(g.poorBitmap, "Ern 03.00  $", "Tip  00.09  $")));
		// Sums of both serves: 6 + 3 = 9.00 earned, 2.25 + 0.09 = 2.34 in tips, and 11.34 saved.
		assertEquals(9.0, g.earnings, 0.001);
		assertEquals(2.34, g.tip, 0.001);
		assertEquals(11.34f, pref.getFloat("level1Earnings", 0), 0.001);
		assertEquals(11.34f, pref.getFloat("totalEarnings", 0), 0.001);
	}

	@Test
	public void unlocksAtTheirEarningsAndAGoldCoinEachTimeTheTotalPassesTheNextThousand() {
		// One serve lifts level1Earnings from 145 and the total from 995. Drinksunlock is saved,
		// one gold coin is given and the next threshold becomes 2000. Later, 345 brings
		// Mustardunlock but no coin, and 1999 crosses 2000, giving the second coin and a 3000
		// threshold.
		pref.edit().putFloat("level1Earnings", 145).putFloat("totalEarnings", 995).commit();
		GamePlay g = open();
		frame(g, 20);
		serve(g);
		drawn.clear();
		// The unlock shows on the frame after the serve: both drinks and the drinks banner are
		// drawn, and sound 6 plays.
		frame(g, 20);
		assertTrue(pref.getBoolean("Drinksunlock", false));
		assertFalse(pref.getBoolean("Mustardunlock", false));
		assertEquals(1, pref.getInt("goldBiscuit", 0));
		assertEquals(2000, pref.getFloat("lastGoldEarnings", 0), 0);
		assertTrue(drawn.containsAll(List.of(g.orangedrinkbitmap, g.reddrinkbitmap, g.drinks_unlock1)));
		assertTrue(sounds.contains("6"));
		pref.edit().putFloat("level1Earnings", 345).commit();
		serve(g);
		drawn.clear();
		frame(g, 20);
		assertTrue(pref.getBoolean("Mustardunlock", false));
		assertTrue(drawn.contains(g.mustardbitmap) && (drawn.contains(g.mustard_unlock1) || drawn.contains(g.mustard_unlock2)));
		assertEquals(1, pref.getInt("goldBiscuit", 0));
		pref.edit().putFloat("totalEarnings", 1999).commit();
		serve(g);
		assertEquals(2, pref.getInt("goldBiscuit", 0));
		assertEquals(3000, pref.getFloat("lastGoldEarnings", 0), 0);
	}

	@Test
	public void aCustomerLeftWaitingSeventeenSecondsTakesTheOrderAway() {
		GamePlay g = open();
		CustomerLevel1 o = g.Plate_Order_Object;
		tap(g, Food.Bottombun);
		// At 12.5 s the hurry-up text shows and sound 8 plays. The order is still there at 16.75 s
		// and gone by 17.25 s, counted as lost with nothing earned or saved.
		frames(g, 12500);
		assertTrue(g.flag_display_hurryup_Text);
		assertTrue(sounds.contains("8"));
		frames(g, 4250);
		assertEquals(o, g.Plate_Order_Object);
		frames(g, 500);
		assertNotSame(o, g.Plate_Order_Object);
		assertEquals(1, g.order_lost_counter);
		assertEquals(0, g.order_complete_counter);
		assertEquals(0, g.Plate_Object.food_Objects.size());
		assertEquals(0, g.earnings, 0);
		assertFalse(pref.contains("level1Earnings"));
	}

	@Test
	public void thePauseHoldsTheTimersAndItsButtonsWork() {
		GamePlay g = open();
		frames(g, 2250);
		// The day clock counts down from 80 seconds, so 2.25 s leaves 78.
		assertEquals(78, g.time);
		// A tap at 750,100 opens the pause dialog. Ten seconds paused leave the day clock at 78
		// and the order's seconds at 2.
		g._panelView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 750, 100, 0));
		assertTrue(g.PauseAl.isShowing());
		frames(g, 10000);
		assertEquals(78, g.time);
		assertEquals(2, g.Plate_Order_Object.seconds);
		g.PauseAl.resume.performClick();
		assertFalse(g.PauseAl.isShowing());
		frames(g, 1000);
		assertEquals(77, g.time);
		assertEquals(3, g.Plate_Order_Object.seconds);
		// A back press opens the pause dialog instead of leaving the stand.
		g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		GamePlay.PauseAlert p = g.PauseAl;
		assertTrue(p.isShowing() && !g.isFinishing());
		// Together these two clicks save music and sound off and clear both static flags. The same
		// pair again turns all four back on.
		p.soundbtn.performClick();
		p.soundsonoff.performClick();
		assertFalse(pref.getBoolean("musicon/off", true) || Settings.music || pref.getBoolean("soundon/off", true) || Settings.sounds);
		p.soundbtn.performClick();
		p.soundsonoff.performClick();
		assertTrue(pref.getBoolean("musicon/off", false) && Settings.music && pref.getBoolean("soundon/off", false) && Settings.sounds);
		// mainmenu swaps the pause dialog for the exit dialog. no swaps back, and yes finishes the
		// stand and starts MainMenu.
		p.mainmenu.performClick();
		assertTrue(g.ExitAl.isShowing() && !p.isShowing());
		g.ExitAl.no.performClick();
		assertTrue(p.isShowing() && !g.ExitAl.isShowing());
		p.mainmenu.performClick();
		g.ExitAl.yes.performClick();
		assertTrue(g.isFinishing());
		assertEquals(MainMenu.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lockedIngredientsAnswerWithAToastAndThePattyAddsItsLayerOncePattyunlockIsSaved() {
		GamePlay g = open();
		// Patty, mustard and the soda drink are locked here. Each tap shows a toast and adds
		// nothing, and the last toast reads "Earn 150 $ to unlock".
		for (int type : new int[] {Food.Patty, Food.Mustard, Food.SodaDrink})
			tap(g, type);
		assertEquals(0, g.Plate_Object.food_Objects.size());
		assertEquals(null, g.Plate_Object.Drink);
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Earn 150 $ to unlock", ShadowToast.getTextOfLatestToast());
		// Once Pattyunlock is saved, the same activity adds the patty on the next tap without a
		// toast, and the following frame draws the unlocked bitmap.
		pref.edit().putBoolean("Pattyunlock", true).commit();
		tap(g, Food.Patty);
		assertEquals(Food.Patty, g.Plate_Object.food_Objects.get(0).obj_type);
		assertEquals(3, ShadowToast.shownToastCount());
		frame(g, 20);
		assertTrue(drawn.contains(g.pattybitmap));
	}

	@Test
	public void resumedOverALiveSurfaceTheLoopRunsAgainAndEachMusicPlayerIsReleased() throws Exception {
		// Play's shared check, given the activity's music player and its loop thread.
		resumesOverALiveSurface(GamePlay.class, g -> g.bg_sound, g -> g._thread);
	}
}
