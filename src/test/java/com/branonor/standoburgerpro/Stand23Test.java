/*
 * Runs stands 2 and 3 by calling their views' physics, drawing and touch methods directly. Taps
 * land at fractions of the screen or at conveyor positions. start seeds saved preferences and a
 * real cancel sound manager, whose SoundPool is read back through its shadow, and now restarts the
 * clocks after setup. Waiting is simulated by moving the activity's start stamps back. The
 * full-day tests serve one order and check its pay against assertPaid's formula. They then age the
 * day and every customer until the stand finishes and starts Gameover with its counts.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Days in stand 2 (GamePlay2) and stand 3 (Level3GamePlay), driven frame by frame through their
 * views' update_physics, onDraw and onTouchEvent: no drawing thread runs. The game measures time
 * with the wall clock, so time spent waiting is given by moving its start stamps back.
 */
public class Stand23Test extends Play {
	/**
	 * Drawn into but never inspected; it only gives onDraw a target.
	 */
	final Canvas c = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
	final SharedPreferences p = app.getSharedPreferences(MainMenu.PREFS_PRIVATE, Context.MODE_PRIVATE);

	<T extends Activity> T start(Class<T> k, Object... prefs) {
		// prefs alternates keys and values. A Float value is saved with putFloat, and any other
		// value must be an Integer or the cast throws.
		SharedPreferences.Editor e = p.edit();
		for (int i = 0; i < prefs.length; i += 2)
			if (prefs[i + 1] instanceof Float)
				e.putFloat((String) prefs[i], (Float) prefs[i + 1]);
			else
				e.putInt((String) prefs[i], (Integer) prefs[i + 1]);
		e.commit();
		// Sounds are switched on, and ItemCancelSound gets a real SoundPool with itemcomplete as
		// sound 1 so that played can find it. Both are static and outlive the test.
		Settings.sounds = true;
		MainMenu.ItemCancelSound = new SoundManager();
		MainMenu.ItemCancelSound.initSounds(app);
		MainMenu.ItemCancelSound.addSound(1, R.raw.itemcomplete);
		return Robolectric.buildActivity(k).setup().get();
	}

	static void tap(View v, float x, float y) {
		// A down and then an up, at the same point.
		v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static boolean played(SoundManager m, int sound) throws Exception {
		// mSoundPool is private, so it is read by reflection. The shadow reports whether a
		// resource id was ever played, not when.
		Field f = SoundManager.class.getDeclaredField("mSoundPool");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(m)).wasResourcePlayed(sound);
	}

	/** The day and its first customer start now, however long the activity took to open. */
	static void now(GamePlay2 a) {
		// Setup runs on the wall clock, so both stamps are reset to now and measured waiting
		// starts from zero.
		a.customerStarts = a.Plate_Order_Object1.starts = System.currentTimeMillis();
	}

	static void now(Level3GamePlay a) {
		a.customerStarts = a.Plate_Order_Object1.starts = System.currentTimeMillis();
	}

	void frame(GamePlay2 a) {
		a._panelView.update_physics();
		a._panelView.onDraw(c);
	}

	void frame(Level3GamePlay a) {
		a._panelView.update_physics();
		a._panelView.onDraw(c);
	}

	/** Stand 2's counter: where each food type (Food's constants) is tapped, as parts of the screen. */
	static final float[][] COUNTER = {{.09f, .82f}, {.24f, .82f}, {.37f, .82f}, {.50f, .82f}, {.76f, .82f}, {.91f, .82f},
			{.11f, .66f}, {.89f, .66f}, {.265f, .66f}, {.38f, .66f}, {.50f, .66f}, {.62f, .66f}, null, {.63f, .82f}, {.735f, .66f}};

	void put(GamePlay2 a, Food f) {
		// Fractions of the view's width and height, so taps follow its size. Type 12 has no entry
		// and cannot be put.
		tap(a._panelView, COUNTER[f.obj_type][0] * a.width, COUNTER[f.obj_type][1] * a.height);
	}

	/** Stand 3: bottom bun, patty and top bun come from conveyors 1, 2 and 5, the rest from the shelf. */
	void put(Level3GamePlay a, int type) {
		// Conveyor items are tapped 100 px right of the conveyor's left edge and 40% down its
		// bitmap. Other types index the four-entry shelf table by their Food constant, at 89.5% of
		// the height, so only types below four fit there.
		double[] conveyor = type == Food.Bottombun ? new double[] {a.conveyor1_Left_Position, a.conveyor1_Top_Position}
				: type == Food.Patty ? new double[] {a.conveyor2_Left_Position, a.conveyor2_Top_Position}
				: type == Food.Hardbun ? new double[] {a.conveyor5_Left_Position, a.conveyor5_Top_Position} : null;
		if (conveyor != null)
			tap(a._panelView, (float) conveyor[0] + 100, (float) (conveyor[1] + a.conveyorBitmap1.getHeight() * .4));
		else
			tap(a._panelView, a.width * new float[] {.645f, 0, .945f, .745f}[type], a.height * .895f);
	}

	/** Frames until the tray has fetched the item and the stand has matched it. */
	void fetch(Level3GamePlay a) {
		// Up to 200 frames run until touchAllowed is set.
		for (int i = 0; i < 200 && !a.touchAllowed; i++)
			frame(a);
	}

	/** The satisfaction of an order served after ms of waiting, and what it earns and tips. */
	static void assertPaid(long ms, double earned, double tip) {
		// Integer division: 6000 ms gives 100 - 40 = 60 %, which earns 4.80 and tips 1.50. 11000
		// ms gives 100 - 73 = 27 %, whose 2.16 earning is raised to the 3.00 floor, with a tip of
		// 0.675.
		long percent = 100 - ms * 100 / 15000;
		assertEquals(Math.max(3, percent * .08), earned, .006);
		assertEquals(percent * .025, tip, .006);
	}

	Intent results(Activity a) {
		// Idles the main looper before reading the finishing state and the next started activity.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Gameover.class.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void stand2DayServesAnOrderUnlocksThePattyAndEndsOnItsResults() throws Exception {
		// Saved earnings of 345 for the stand and a total of 995 put one serve past the patty
		// unlock and the gold coin at 1000.
		GamePlay2 a = start(GamePlay2.class, "level2Earnings", 345f, "totalEarnings", 995f);
		a._thread = a.new TutorialThread(a._panelView.getHolder(), a._panelView);
		now(a);
		frame(a);
		assertTrue(a.CustomerBitmapContainer.containsKey("Order1"));
		Customer order = a.tempPlate_Order_Object1;
		put(a, order.food_Objects.get(0));
		// The top bun tapped as the second item is refused. The plate keeps one food, and the
		// refused one animates until its cancel flag is set, by which time ItemCancelSound has
		// played itemcomplete.
		tap(a._panelView, COUNTER[Food.Hardbun][0] * a.width, COUNTER[Food.Hardbun][1] * a.height);
		assertEquals(1, a.Plate_Object.food_Objects.size());
		Food refused = Customer.tempArrayListToAnimate.get(0);
		for (int i = 0; i < 50 && !refused.flg_cancel_animate_food; i++)
			frame(a);
		assertTrue(played(MainMenu.ItemCancelSound, R.raw.itemcomplete));

		List<Food> rest = new ArrayList<>(order.food_Objects.subList(1, order.food_Objects.size()));
		// Only one side is added: the drink if the order has one, otherwise the chips.
		if (order.Drink != null || order.Chips != null)
			rest.add(order.Drink != null ? order.Drink : order.Chips);
		for (Food f : rest) {
			if (f == rest.get(rest.size() - 1)) {
				// Just before the last item, the order's start is moved 6 s back. It is then
				// matched after about 6000 ms: 60 %, 4.80 earned and a 1.50 tip.
				a.Plate_Order_Object1.starts = System.currentTimeMillis() - 6000;
				frame(a);
			}
			put(a, f);
		}
		assertEquals(1, a.order_complete_counter);
		assertPaid(a.Plate_Order_Object1.miliseconds, a.feedearn, a.feedtip);
		// earnings changes some frames after feedearn is set, so frames run until it does.
		for (int i = 0; i < 300 && a.earnings == 0; i++)
			frame(a);
		assertEquals(a.feedearn, a.earnings, .006);
		assertEquals(345 + a.feedearn + a.feedtip, p.getFloat("level2Earnings", 0), .01);
		assertEquals(995 + a.feedearn + a.feedtip, p.getFloat("totalEarnings", 0), .01);
		// Two flags record the patty unlock. The total passing 1000 gives one coin and makes 2000
		// the next threshold.
		assertTrue(p.getBoolean("Pattyunlock", false) && !p.getBoolean("pattyLocked", true) && a.flag_display_unlock_Text);
		assertEquals(1, p.getInt("goldBiscuit", 0));
		assertEquals(2000, p.getFloat("lastGoldEarnings", 0), 0);

		// Each frame takes a second off the day by moving its start back, until time reaches zero.
		for (int i = 0; i < 200 && a.time > 0; i++) {
			a.customerStarts -= 1000;
			frame(a);
		}
		// Each waiting customer's start is then moved back a minute per frame, so they are lost
		// and the stand completes.
		for (int i = 0; i < 20 && !a.levelCompleteFlag; i++) {
			if (a.Plate_Order_Object2 != null)
				a.Plate_Order_Object2.starts -= 60000;
			a.Plate_Order_Object1.starts -= 60000;
			frame(a);
		}
		Intent i = results(a);
		assertEquals(1, i.getIntExtra("orderCompleted", 0));
		assertEquals(a.order_lost_counter, i.getIntExtra("orderLost", 0));
		assertTrue(a.order_lost_counter > 0);
		assertEquals(a.earnings, i.getDoubleExtra("todayEarning", 0), 0);
		assertEquals(a.earnings + a.tip, i.getDoubleExtra("totalEarning", 0), 0);
		// The stand's saved day count reads 2 when the results open.
		assertEquals(2, p.getInt("level2day", 0));
	}

	@Test
	public void stand3DayServesAnOrderFromTheConveyorsAndEndsOnItsResults() throws Exception {
		// A total of 1998 with 2000 as the next threshold puts this serve over it: coins go from 2
		// to 3 and the threshold to 3000.
		Level3GamePlay a = start(Level3GamePlay.class, "totalEarnings", 1998f, "lastGoldEarnings", 2000f, "goldBiscuit", 2);
		a._thread = a.new TutorialThread(a._panelView.getHolder(), a._panelView);
		now(a);
		frame(a);
		Customer order = a.tempPlate_Order_Object1;
		// Every item but the last is put and fetched onto the tray; the last is then put as the
		// top bun.
		for (Food f : order.food_Objects.subList(0, order.food_Objects.size() - 1)) {
			put(a, f.obj_type);
			fetch(a);
		}
		assertEquals(order.food_Objects.size() - 1, a.Tray_Object.food_Objects.size());
		// 11 s of waiting gives 27 %, whose 2.16 earning is raised to the 3.00 floor, so earnings
		// comes out at exactly 3.
		a.Plate_Order_Object1.starts = System.currentTimeMillis() - 11000;
		frame(a);
		put(a, Food.Hardbun);
		for (int i = 0; i < 200 && a.order_complete_counter == 0; i++) {
			a._panelView.update_physics();
			if (a.order_complete_counter == 0)
				a._panelView.onDraw(c);
		}
		assertPaid(a.Plate_Order_Object1.miliseconds, a.feedearn, a.feedtip);
		for (int i = 0; i < 300 && a.earnings == 0; i++)
			frame(a);
		assertEquals(3, a.earnings, 0);
		// start saved no level3Earnings, so the value holds this order's earning plus tip alone.
		assertEquals(a.feedearn + a.feedtip, p.getFloat("level3Earnings", 0), .01);
		assertEquals(3, p.getInt("goldBiscuit", 0));
		assertEquals(3000, p.getFloat("lastGoldEarnings", 0), 0);

		for (int i = 0; i < 200 && a.time > 0; i++) {
			a.customerStarts -= 1000;
			frame(a);
		}
		for (int i = 0; i < 20 && !a.levelCompleteFlag; i++) {
			// Stand 3 keeps up to three waiting customers, so each one present is aged.
			for (Customer o : new Customer[] {a.Plate_Order_Object1, a.Plate_Order_Object2, a.Plate_Order_Object3})
				if (o != null)
					o.starts -= 60000;
			frame(a);
		}
		Intent i = results(a);
		assertEquals(1, i.getIntExtra("orderCompleted", 0));
		assertEquals(a.order_lost_counter, i.getIntExtra("orderLost", 0));
		assertEquals(3, i.getDoubleExtra("todayEarning", 0), 0);
		assertEquals(2, p.getInt("level3day", 0));
	}

	@Test
	public void aCustomerOutOfPatienceIsLostWithTheTrayBeingBuiltForHim() throws Exception {
		Level3GamePlay a = start(Level3GamePlay.class);
		now(a);
		frame(a);
		put(a, Food.Bottombun);
		fetch(a);
		assertEquals(1, a.Tray_Object.food_Objects.size());
		Customer lost = a.tempPlate_Order_Object1;
		// 16 s is past the 15000 ms at which assertPaid's formula reaches zero satisfaction. After
		// two frames the customer is gone.
		a.Plate_Order_Object1.starts -= 16000;
		frame(a);
		frame(a);
		assertEquals(1, a.order_lost_counter);
		assertFalse(a.CustomerBitmapContainer.containsValue(lost));
		assertEquals(0, a.Tray_Object.food_Objects.size());
		// The tray is emptied and the stand's own sound manager has played ordercancel.
		assertTrue(played(a.mSoundManager, R.raw.ordercancel));
	}

	@Test
	public void stand2PauseHoldsTheClocksAndItsDialogsSwitchAndLeave() throws Exception {
		GamePlay2 a = start(GamePlay2.class);
		frame(a);
		// A tap at 94% across and 20% down opens the pause dialog.
		tap(a._panelView, .94f * a.width, .2f * a.height);
		assertTrue(a.PauseAl.isShowing());
		long day = a.customerStarts, customer = a.Plate_Order_Object1.starts;
		// Moving both the running stamps and the pause start stamps back 5 s stands for 5 s spent
		// paused. After resume, the measured times must leave those 5 s out and stay within a
		// second of the real time since the saved stamps.
		a.customerStarts -= 5000;
		a.customer_pause_start_time -= 5000;
		a.Plate_Order_Object1.starts -= 5000;
		a.Plate_Order_Object1.startpause -= 5000;
		frame(a);
		a.PauseAl.resume.performClick();
		frame(a);
		assertTrue(a.customersMiliseconds < System.currentTimeMillis() - day + 1000);
		assertTrue(a.Plate_Order_Object1.miliseconds < System.currentTimeMillis() - customer + 1000);

		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back opens the pause dialog and sets PauseBar instead of leaving.
		assertTrue(a.PauseAl.isShowing() && a.PauseBar && !a.isFinishing());
		// These clicks save music and sound off and clear both static flags. The same clicks again
		// turn all four back on.
		a.PauseAl.soundbtn.performClick();
		a.PauseAl.soundsonoff.performClick();
		assertFalse(p.getBoolean("musicon/off", true) || p.getBoolean("soundon/off", true) || Settings.music || Settings.sounds);
		a.PauseAl.soundbtn.performClick();
		a.PauseAl.soundsonoff.performClick();
		assertTrue(p.getBoolean("musicon/off", false) && p.getBoolean("soundon/off", false) && Settings.music && Settings.sounds);
		// mainmenu swaps in the exit dialog; no returns to the pause dialog, and yes finishes and
		// starts MainMenu.
		a.PauseAl.mainmenu.performClick();
		assertTrue(a.ExitAl.isShowing() && !a.PauseAl.isShowing());
		a.ExitAl.no.performClick();
		assertTrue(a.PauseAl.isShowing() && !a.ExitAl.isShowing());
		a.PauseAl.mainmenu.performClick();
		a.ExitAl.yes.performClick();
		assertTrue(a.isFinishing());
		assertEquals(MainMenu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void stands2And3ResumedOverALiveSurfaceRunTheirLoopsAgainAndReleaseEachMusicPlayer() throws Exception {
		// Play's shared check runs on each stand in turn, given its music player and loop thread.
		resumesOverALiveSurface(GamePlay2.class, a -> a.bg_sound, a -> a._thread);
		resumesOverALiveSurface(Level3GamePlay.class, a -> a.bg_sound, a -> a._thread);
	}

	@Test
	public void stand3PauseHoldsTheClocksAndItsDialogsSwitchAndLeave() throws Exception {
		Level3GamePlay a = start(Level3GamePlay.class);
		frame(a);
		// Stand 3's pause button is tapped higher, at 10% down.
		tap(a._panelView, .94f * a.width, .1f * a.height);
		assertTrue(a.PauseAl.isShowing());
		long day = a.customerStarts, customer = a.Plate_Order_Object1.starts;
		a.customerStarts -= 5000;
		a.customer_pause_start_time -= 5000;
		a.Plate_Order_Object1.starts -= 5000;
		a.Plate_Order_Object1.startpause -= 5000;
		frame(a);
		a.PauseAl.resume.performClick();
		frame(a);
		assertTrue(a.customersMiliseconds < System.currentTimeMillis() - day + 1000);
		assertTrue(a.Plate_Order_Object1.miliseconds < System.currentTimeMillis() - customer + 1000);

		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(a.PauseAl.isShowing() && a.PauseBar && !a.isFinishing());
		a.PauseAl.soundbtn.performClick();
		a.PauseAl.soundsonoff.performClick();
		// Only the saved values are checked here, and the switches are left off.
		assertFalse(p.getBoolean("musicon/off", true) || p.getBoolean("soundon/off", true));
		a.PauseAl.mainmenu.performClick();
		a.ExitAl.no.performClick();
		assertTrue(a.PauseAl.isShowing() && !a.ExitAl.isShowing());
		a.PauseAl.mainmenu.performClick();
		a.ExitAl.yes.performClick();
		assertTrue(a.isFinishing());
		assertEquals(MainMenu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
