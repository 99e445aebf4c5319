/*
 * Runs one timed day of a burger-stand game on a full-screen SurfaceView. onCreate raises the
 * "day" counter in SharedPreferences, scales the artwork to the display and builds the first
 * customer's order with one of seven builder methods. Each builder fills the order object's
 * food_Objects, which the order box shows, and its temp_food_Objects, the layers the player has to
 * stack. TutorialThread then calls CustomView.update_physics and onDraw in a loop, while
 * onTouchEvent on the main thread adds layers, a drink or chips to Plate_Object. update_physics
 * runs the clock, scores a matching plate, saves earnings, brings the next customer and order, and
 * at time zero posts to alertH so gameover opens the Gameover activity on the main thread. Back,
 * the pause button and onPause set PauseBar, which freezes the clock and the order logic until the
 * Resume button of PauseAlert clears it.
 */
package com.branonor.standoburgerpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

/**
 * All game state lives in fields of this activity and is shared by the main thread (lifecycle
 * callbacks, touches, dialogs, alertH) and the loop thread (update_physics, onDraw). Only the food
 * lists are read and written inside synchronized blocks.
 */
public class GamePlay extends Activity {

	//From Shared Preferences
	SharedPreferences pref;
	
	/**
	 * Position of the latest ACTION_DOWN in view pixels. onTouchEvent tests it against fixed
	 * fractions of width and height, so every hit area scales with the screen.
	 */
	private float down_mX;
	private float down_mY;
	
	/**
	 * Name of the private preferences file. It holds day, numberOfCustomers, the earnings totals,
	 * goldBiscuit, the Drinksunlock, Mustardunlock and Pattyunlock flags, and the music and sound
	 * switches; PauseAlert reads the same pref.
	 */
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
	
	/**
	 * Formats money with at least two integer digits and exactly two decimals, so 6.0 shows as
	 * 06.00 and 123.456 as 123.46.
	 */
	private NumberFormat formatter;


	/**
	 * onCreate registers sound ids 1 to 9 against raw resources. Every caller checks this for null
	 * before it plays one.
	 */
	public SoundManager mSoundManager;

	// --game view-----
	CustomView _panelView;
	/**
	 * Index 0 to 3 of the current customer in the four customer image arrays. onDraw also uses it
	 * to offset the hurry-up banner by that customer's image width.
	 */
	int customer_choose_randomly;
	/**
	 * Index of the customer shown before the current one. It starts at 0, so even the first pick
	 * tries to avoid customer 0.
	 */
	int customer_previous_check;
	
	private FrameLayout rl;
	
	/**
	 * Display size in pixels. Bitmap sizes, draw positions and touch areas are all fractions of
	 * these two values.
	 */
	int width, height;

	/**
	 * Font from the asset ARTDS.TTF, set on all five text paints in onCreate.
	 */
	Typeface tf;

	// ---thread for game---
	TutorialThread _thread;

	// ---objects of plate and plate order class---

	CustomerLevel1 Plate_Object;
	/**
	 * Plate_Object, declared just above, is the plate the player builds in the making box.
	 * Plate_Order_Object is the customer's order in the order box and carries the customer images
	 * and star images. update_physics replaces both with new instances for each customer, so code
	 * must read these fields afresh rather than keep older references.
	 */
	CustomerLevel1 Plate_Order_Object;
	// ---booleans for game progress---
	
	boolean flg_gameover = false;
	
	/**
	 * Whole seconds of unpaused play, derived on each running tick from miliseconds. Whenever it
	 * rises above lastSavedSecond, time loses one second.
	 */
	int seconds;
	int minutes;
	/**
	 * Unpaused play time in ms: the current time minus starts minus pause_mili_secs.
	 */
	long miliseconds;
	/**
	 * True while the game is paused by Back, by the pause button or by onPause, and only the
	 * Resume button of PauseAlert sets it back to false. While it is true, update_physics stops
	 * the clock and skips all order logic.
	 */
	boolean PauseBar=false;		//flag for pause bar
	/**
	 * Set again on every running tick and again when a pause begins, so during a pause it marks
	 * the last moment play was running.
	 */
	long pause_start_time;	//time start
	/**
	 * Pause total as it stood at the last running tick. The length of the current pause is added
	 * on top of it.
	 */
	long total_pause_mili_secs=0;	//total pause time in mili secs

	// ---dialogs---
	ExitAlert ExitAl;
	/**
	 * A new PauseAlert is built for each pause, and this field points at the latest one. The No
	 * button of ExitAlert shows that dialog again.
	 */
	PauseAlert PauseAl;
	
	/**
	 * Day length in seconds: 80 by default, 100 when the stored day is 6 to 10, and 120 when it is
	 * above 10. onCreate decides this before it raises the day counter.
	 */
	int levelRandomSeconds = 80;
	/**
	 * Seconds left in the day, shown as m:ss. update_physics lowers it by one per elapsed second
	 * and stops at 0. Once it is 0, the next served or timed-out order ends the day instead of
	 * bringing a new customer.
	 */
	int time = levelRandomSeconds;
	/**
	 * Value of seconds at the last decrement of time. It keeps time falling once per second,
	 * although update_physics runs about 50 times a second.
	 */
	int lastSavedSecond = 0;
	/**
	 * Customers created so far this day, counting the first one in onCreate and each replacement
	 * made in update_physics.
	 */
	int custCount = 0;
	/** customer feedback variables **/
	double feedearn = 0;

	/**
	 * feedearn, declared above, and feedtip hold the pay and tip of the order just matched. onDraw
	 * shows them as the rising feedback text, and update_physics computes them once per order from
	 * percent.
	 */
	double feedtip = 0;

	/**
	 * Full-screen backdrop, scaled to width by height in onCreate and drawn first in every frame,
	 * under everything else.
	 */
	Bitmap background = null;
	/**
	 * Moment this activity object was constructed. The clock counts from here, so the time
	 * onCreate spends loading bitmaps already counts as play.
	 */
	long starts = System.currentTimeMillis();
	/**
	 * Total paused time in ms, subtracted from the elapsed time. It starts at 10 and grows only
	 * while PauseBar is set; a pause from 20000 to 23000 ms on top of 10 makes it 3010.
	 */
	long pause_mili_secs = 10;
	// ---text format---
	private final Paint tPaint = new Paint();
	/**
	 * tPaint, declared above, and the paints below take their text sizes as a percentage of width,
	 * cut to an int. For example, 2.8% of 800 px gives OrderCompPaint 22 px.
	 */
	private final Paint OrderCompPaint = new Paint();
	
	/**
	 * onDraw changes this paint's size during each feedback animation and does not set it back.
	 * Only the first feedback uses the 3.276% size for its first five frames, and later ones start
	 * at 2.342%.
	 */
	private final Paint customerfeedbackPaint = new Paint();
	private final Paint DollarPaint = new Paint();
	private final Paint EarningsPaint = new Paint();
	/**
	 * Orders whose plate matched, counted at the moment of the match. It is shown as Customers
	 * Served and passed to Gameover as orderCompleted.
	 */
	int order_complete_counter = 0;

	/**
	 * Orders that timed out (TimeUp) without being served, passed to Gameover as orderLost.
	 */
	int order_lost_counter = 0;

	/**
	 * Base pay earned this day, added when each matched order is served. It is drawn at the top of
	 * the screen and passed to Gameover as todayEarning.
	 */
	double earnings = 0;
	/**
	 * Written only in alertH, as earnings plus tip, just before gameover passes it to Gameover as
	 * totalEarning.
	 */
	double Total_earnings = 0;
	/**
	 * Tips earned this day, added together with earnings each time an order is served.
	 */
	double tip = 0;
	/**
	 * Running sum of percent over the served orders. It is a sum and is not divided by the order
	 * count before it goes to Gameover as avgSatisfaction.
	 */
	double avgsatisfaction = 0;

	/**
	 * Shelf artwork. onCreate scales each image to fixed percentages of the screen, for example
	 * the mustard bottle to 3.981% of width by 11.875% of height.
	 */
	Bitmap mustardbitmap = null;
	Bitmap chipsbitmap = null;
	Bitmap orangedrinkbitmap = null;
	Bitmap reddrinkbitmap = null;
	Bitmap topbunbitmap = null;
	Bitmap softbunbitmap = null;

	Bitmap pattybitmap = null;
	Bitmap ketchupbitmap = null;
	Bitmap lettuceplatebitmap = null;
	Bitmap onionplatebitmap = null;
	Bitmap tomatoplatebitmap = null;
	Bitmap bottombunbitmap = null;
	Bitmap cheeseburgerbitmap = null;
	
	Bitmap fishpattybitmap = null;

	/**
	 * Unscaled images used in both the order box and the player's plate: bun layers, and the drink
	 * and chips shown beside a plate.
	 */
	Bitmap chipsbitmaporder = null;
	Bitmap orangedrinkbitmaporder = null;
	Bitmap reddrinkbitmaporder = null;
	Bitmap bottombunbitmaporder = null;
	Bitmap topbunbitmaporder = null;
	// for soft burger order
	Bitmap softbunbitmaporder = null;
	Bitmap lockitembitmaporder = null;

	/**
	 * Drawn in place of the shelf item while its unlock flag in pref is false.
	 */
	Bitmap mustardbitmaplocked = null;
	Bitmap orangedrinkbitmaplocked = null;
	Bitmap reddrinkbitmaplocked = null;
	Bitmap pattybitmaplocked = null;

	/**
	 * Plate image. Its width places drinks and chips beside a plate: plate x plus the plate width
	 * plus 3% of it.
	 */
	Bitmap platebitmap = null;
	Bitmap orderboxbitmap = null;
	Bitmap ordermakingboxbitmap = null;
	/**
	 * The seven star images handed to every new order object.
	 */
	Bitmap stars = null;
	Bitmap stars1 = null;
	Bitmap stars2 = null;
	Bitmap stars3 = null;
	Bitmap stars4 = null;
	Bitmap stars5 = null;
	Bitmap stars6 = null;

	/**
	 * Badges shown beside an order that wants no ketchup or no cheese.
	 */
	Bitmap noketchupbitmap = null;
	Bitmap nocheesebitmap = null;

	/**
	 * The two frames of the unlock banner now flashing. update_physics copies them from the drinks
	 * pair or the mustard pair when that unlock happens.
	 */
	Bitmap temp_unlockBitmap1 = null;
	Bitmap temp_unlockBitmap2 = null;
	Bitmap drinks_unlock1 = null;
	Bitmap drinks_unlock2 = null;
	Bitmap mustard_unlock1 = null;
	Bitmap mustard_unlock2 = null;
	Bitmap patty_unlock1 = null;
	Bitmap patty_unlock2 = null;
	Bitmap level2_unlock1 = null;
	Bitmap level2_unlock2 = null;
	
	Bitmap pausebtn;
	/**
	 * Two frames that alternate in the hurry-up banner.
	 */
	Bitmap hurryup1 = null;
	Bitmap hurryup2 = null;
	/**
	 * True while the hurry-up sound may still play for the current order. It is cleared after the
	 * sound plays once and set again at the match and for each new order.
	 */
	boolean flghurryupsound = true;
	/**
	 * Frames the hurry-up banner has drawn so far. onDraw sets it back to 0 after 200.
	 */
	private int counter_to_display_hurryup_text = 0;
	/**
	 * update_physics sets this on every tick while the order is in hurry-up and unfinished. So
	 * after onDraw ends one 200-frame banner, the banner starts again.
	 */
	boolean flag_display_hurryup_Text = false;
	
	Bitmap customerfeedback = null;
	
	/**
	 * Rating images. onDraw shows the first one whose flag is set on the order, checking from
	 * superb down to poor.
	 */
	Bitmap superbBitmap = null;
	Bitmap awesomeBitmap = null;
	Bitmap excellentBitmap = null;
	Bitmap goodBitmap = null;
	Bitmap poorBitmap = null;

	/**
	 * Order layer images by index, going by their resource names: 0 ketchup, 1 lettuce, 2 onion, 3
	 * tomato, 4 cheese, 5 fish patty, 6 mustard, 7 patty. The builders pick from the first 6, 7 or
	 * all 8 according to the unlocks and pass the index itself as the Food type, while the touch
	 * handlers pair each index with a Food constant. Both numberings must therefore agree.
	 */
	public Bitmap[] FoodOrderImages = new Bitmap[8];
	/**
	 * Four customers. The three animation arrays below hold further frames of the same customer at
	 * the same index, and onCreate scales all of them the same way.
	 */
	public Bitmap[] CustomerImages = new Bitmap[4];
	public Bitmap[] CustomerImagesAnimation1 = new Bitmap[4];
	public Bitmap[] CustomerImagesAnimation2 = new Bitmap[4];
	public Bitmap[] CustomerImagesAnimation3 = new Bitmap[4];

	/**
	 * One generator for customer picks, order kinds, layer counts, fillings, buns, drinks and
	 * not-required items.
	 */
	Random rand = new Random();

	/**
	 * Kept as a field, so it survives between orders. The first filling of a new order also avoids
	 * repeating the last filling of the previous order, unless it is the forced patty.
	 */
	int Previous_Random_From_Objects;

	/**
	 * Number of middle layers in the order being built: 3 up to day 3, 3 or 4 for days 4 to 6, 4
	 * to 6 for days 7 to 10, and 6 to 8 after that. Builders that add a drink reuse it afterwards
	 * as a 0 or 1 pick between the red and orange drink.
	 */
	int No_Of_Objects = 0;
	/**
	 * Order kind for the next customer. 0 is a burger, 1 adds a drink, 2 chips, and 3 both. 4 to 6
	 * add a not-required ketchup or cheese, with drink and chips (4), drink only (5) or chips only
	 * (6). Day 1 forces 0, and day 2 allows only 0 or 2.
	 */
	int Random_Order_Selection = 0;
	/**
	 * True until the current match has been scored. Later ticks, while the plate still matches,
	 * skip the pay, counting and sound. It goes back to true after the next order is built in the
	 * served branch.
	 */
	boolean tempordercomplete = true;

	boolean flag_percent = true;
	/**
	 * Set at the match and cleared by onDraw when the feedback animation ends. The served branch
	 * of update_physics waits for it, so the next customer appears only after the animation.
	 */
	boolean flagcustomerfeedback=false;
	
	/**
	 * Looping background music. onResume releases it and makes a new player after each pause.
	 */
	MediaPlayer bg_sound;

	/**
	 * 0 until the first onPause. While it is 1, the next onResume rebuilds the loop thread and the
	 * music, shows the pause dialog and sets it back to 0.
	 */
	int pause_1st_skip = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Also the value returned for Home, so that key is reported as handled without reaching
		// the superclass.
		boolean result = true;
		
		// Home and Back, which pauses the game, are never passed on to the superclass. Every other
		// key reaches it.
		if (keyCode != KeyEvent.KEYCODE_HOME) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				// back key pauses the game
				PauseAl = new PauseAlert(this);
				// Not cancelable, so Back inside the dialog cannot end the pause; only the
				// dialog's buttons can.
				PauseAl.setCancelable(false);
				
				Plate_Order_Object.PauseStarBar = true;
				Plate_Object.PauseStarBar = true;
				PauseBar = true;
				PauseAl.dismiss();
				PauseAl.show();
				// update_physics measures this pause from here and adds its length to
				// pause_mili_secs.
				pause_start_time= System.currentTimeMillis();
				return true;
			}
			result = super.onKeyDown(keyCode, event);
		}
		return result;

	}

	/**
	 * Frames the unlock banner has drawn so far. onDraw sets it back to 0 after 200.
	 */
	private int counter_to_display_unlock = 0;

	
	/**
	 * Frames of the feedback animation. It advances only while not paused, and after 50 onDraw
	 * sets it back to 0, which releases the served branch of update_physics.
	 */
	private int counter_to_display_feedback = 0;

	/**
	 * update_physics sets it when drinks or mustard unlock, and onDraw clears it when the banner's
	 * 200 frames are done.
	 */
	boolean flag_display_unlock_Text = false;
	// --handler for time over ---

	Handler alertH = new Handler() {

		// Runs on the main thread, because the Handler is created there along with the activity.
		// Message 0 comes from update_physics when an order ends with time at or below 0. The
		// handler fills in the final total and calls gameover, which finishes this activity and
		// starts Gameover.
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 0:

				Plate_Order_Object.TimeUp = false;
				// Sound 9 plays at every game over, whether the last order was served or lost.
				if (mSoundManager != null)
					mSoundManager.playSound(9);
				// The only place Total_earnings is set. earnings and tip already include the last
				// served order by now.
				Total_earnings = earnings + tip;


				gameover();

				break;

			}
		}
	};

	@Override
	public void onDestroy() {
		
		// Any exception in this block, such as a field that is still null because onCreate did not
		// finish, skips the remaining recycle and null steps. super.onDestroy still runs.
		try {
			// ---for destroying sound---
			if (bg_sound != null) {
				// stop can throw if the player is in the wrong state. The player is released and
				// the reference dropped only when stop succeeds.
				try {
					bg_sound.stop();
					bg_sound.release();
					bg_sound = null;
				} catch (Exception e) {
				}
			}

			FoodOrderImages = null;
			CustomerImages = null;
			CustomerImagesAnimation1 = null;
			CustomerImagesAnimation2 = null;

			// ---recycle bitmaps---
			mustardbitmap.recycle();
			// A recycled bitmap throws if it is drawn again. onDraw catches its exceptions, so a
			// frame drawn after this fails inside that catch.
			chipsbitmap.recycle();
			orangedrinkbitmap.recycle();
			reddrinkbitmap.recycle();
			topbunbitmap.recycle();
			softbunbitmap.recycle();
			pattybitmap.recycle();
			ketchupbitmap.recycle();
			lettuceplatebitmap.recycle();
			onionplatebitmap.recycle();
			tomatoplatebitmap.recycle();
			bottombunbitmap.recycle();
			cheeseburgerbitmap.recycle();
			fishpattybitmap.recycle();

			chipsbitmaporder.recycle();
			orangedrinkbitmaporder.recycle();
			reddrinkbitmaporder.recycle();
			bottombunbitmaporder.recycle();
			topbunbitmaporder.recycle();
			softbunbitmaporder.recycle();
			lockitembitmaporder.recycle();

			platebitmap.recycle();
			orderboxbitmap.recycle();
			ordermakingboxbitmap.recycle();
			stars.recycle();
			stars1.recycle();
			stars2.recycle();
			stars3.recycle();
			stars4.recycle();
			stars5.recycle();
			stars6.recycle();
			noketchupbitmap.recycle();
			nocheesebitmap.recycle();
			pausebtn.recycle();

			mustardbitmaplocked.recycle();
			orangedrinkbitmaplocked.recycle();
			reddrinkbitmaplocked.recycle();
			pattybitmaplocked.recycle();

			customerfeedback.recycle();

			superbBitmap.recycle();
			awesomeBitmap.recycle();
			excellentBitmap.recycle();
			goodBitmap.recycle();
			poorBitmap.recycle();

			// The fields are cleared after recycling, so nothing can reach the freed bitmaps
			// through them.
			mustardbitmap = null;
			chipsbitmap = null;
			orangedrinkbitmap = null;
			reddrinkbitmap = null;
			topbunbitmap = null;
			softbunbitmap = null;
			pattybitmap = null;
			ketchupbitmap = null;
			lettuceplatebitmap = null;
			onionplatebitmap = null;
			tomatoplatebitmap = null;
			bottombunbitmap = null;
			cheeseburgerbitmap = null;
			fishpattybitmap = null;

			chipsbitmaporder = null;
			orangedrinkbitmaporder = null;
			reddrinkbitmaporder = null;
			bottombunbitmaporder = null;
			topbunbitmaporder = null;
			softbunbitmaporder = null;
			lockitembitmaporder = null;

			platebitmap = null;
			orderboxbitmap = null;
			ordermakingboxbitmap = null;
			stars = null;
			stars1 = null;
			stars2 = null;
			stars3 = null;
			stars4 = null;
			stars5 = null;
			stars6 = null;
			noketchupbitmap = null;
			nocheesebitmap = null;
			pausebtn = null;

			mustardbitmaplocked = null;
			orangedrinkbitmaplocked = null;
			reddrinkbitmaplocked = null;
			pattybitmaplocked = null;

			customerfeedback = null;

			superbBitmap = null;
			awesomeBitmap = null;
			excellentBitmap = null;
			goodBitmap = null;
			poorBitmap = null;

		} catch (Exception e) {
		}
		
		System.gc();
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		// Marks that the next onResume comes back from a pause, not from onCreate.
		pause_1st_skip = 1;

		// Only asks the loop to stop after its current pass and does not wait for it. A finished
		// thread cannot be started again, so onResume or surfaceCreated builds a new one.
		if (_thread != null)
			_thread.setRunning(false);

		// The old dialog is closed here because onResume shows a fresh one.
		if (PauseAl != null)
			PauseAl.dismiss();

		// Wrapped because MediaPlayer throws IllegalStateException when pause is called in a state
		// that does not allow it.
		try {
			if (bg_sound != null)
				bg_sound.pause();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		// The game stays paused. With pause_start_time set here, the first tick after the return
		// counts the whole time away as pause, so the clock does not jump.
		Plate_Order_Object.PauseStarBar = true;
		Plate_Object.PauseStarBar = true;
		PauseBar = true;
		pause_start_time= System.currentTimeMillis();
		super.onPause();
	}
	

	@Override
	public void onResume() {

		// Nothing happens on the first resume right after onCreate, while this flag is still 0.
		if (pause_1st_skip == 1) {
			// The loop ended at onPause and a finished thread cannot start again: while the
			// surface is alive a new one replaces it, as surfaceCreated does; otherwise
			// surfaceCreated comes with the new surface.
			if (_thread != null && _panelView.getHolder().getSurface().isValid()) {
				_panelView.surfaceDestroyed(_panelView.getHolder());
				_panelView.surfaceCreated(_panelView.getHolder());
			}

			// --bg music---
			// The paused player is released before a new one is made.
			if (bg_sound != null)
				bg_sound.release();
			// MediaPlayer.create returns null when the player cannot be created, and the check
			// below handles that.
			bg_sound = MediaPlayer.create(getBaseContext(), R.raw.bgsound);
			if (bg_sound != null) {
				// The music starts again only while Settings.music is on; the music button in the
				// pause dialog changes that value.
				if (Settings.music) {
					try {
						bg_sound.setLooping(true);
						bg_sound.start();
					} catch (Exception e) {
					}
				}
			}

			
			// The game comes back paused behind a new dialog. Its Resume button is what clears
			// PauseBar.
			PauseAl = new PauseAlert(this);
			
			PauseAl.setCancelable(false);
			PauseAl.show();

			// Set back to 0, so only the next onPause triggers this again.
			pause_1st_skip = 0;

		}
		super.onResume();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window shows over the lock screen and keeps the screen on during play.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must be called before any content is added, and setContentView only
		// runs at the end of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// getting window manager for getting the device display
		// width and height
		Display display = getWindowManager().getDefaultDisplay();
		// Display.getWidth and getHeight give the current display size in pixels.
		width = display.getWidth();
		height = display.getHeight();
		
		// Stored in Settings. The customer scaling below reads Settings.height, which now equals
		// height.
		Settings.width = width;
		Settings.height = height;
		
		if(height <= 0 || width == 0){
			height = Settings.height;
			width = Settings.width;
		}else if(height == 0 || width == 0){
			height = Settings.height;
			width = Settings.width;
		}

		// MODE_PRIVATE preferences, shared with PauseAlert through the pref field.
		pref = getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
		
		// Read before the day is raised below. Stored day 1 resets the customer count to 5. Later
		// days raise it by 20% in integer math, so 5 becomes 6, then 7, 8, 9, 10 and then 12,
		// since 9*20/100 is 1 but 10*20/100 is 2.
		if (pref.getInt("day", 1) == 1) {
			pref.edit().putInt("numberOfCustomers", 5).commit();
		}else{
			int numbrCustomer = pref.getInt("numberOfCustomers", 5);
			int increm = numbrCustomer * 20 / 100;
			numbrCustomer = numbrCustomer + increm;
			pref.edit().putInt("numberOfCustomers", numbrCustomer).commit();
			
			// Longer days for later stages: 100 s for stored days 6 to 10 and 120 s above 10. Days
			// 2 to 5 keep 80.
			if(pref.getInt("day", 1) >= 6 && pref.getInt("day", 1) <= 10){
				levelRandomSeconds = 100;
			}else if(pref.getInt("day", 1) > 10){
				levelRandomSeconds = 120;
			}
			
			// The clock starts at the day length. On day 1 it keeps its initial 80.
			time = levelRandomSeconds;
		}
		
		// The view is built now but becomes the content only at the end, once every bitmap it
		// draws exists. Its surface callback starts the loop thread.
		_panelView = new CustomView(this);
		formatter = new DecimalFormat("#00.00");
		
		// The ids registered here are played across this class: 1 when an item is added, 2 when a
		// timed-out order is replaced by kinds 0 to 3, 4 and 5 with not-required orders, 6 on an
		// unlock, 7 on buttons, 8 at hurry-up and 9 at game over.
		mSoundManager = new SoundManager();
	 	mSoundManager.initSounds(getBaseContext());
	 	mSoundManager.addSound(1, R.raw.adding);
	 	mSoundManager.addSound(2, R.raw.ordercancel);
	 	mSoundManager.addSound(3, R.raw.ordercomplete);
	 	mSoundManager.addSound(4, R.raw.nocheese);
	 	mSoundManager.addSound(5, R.raw.noketchup);
	 	mSoundManager.addSound(6, R.raw.unlock);
	 	mSoundManager.addSound(7, R.raw.button);
	 	mSoundManager.addSound(8, R.raw.hurryup);
	 	mSoundManager.addSound(9, R.raw.levelfaild);
	 	
	 	tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");

		// Raised each time this activity is created, so every launch counts as a new day.
		// Everything below reads the raised value, including the order kind and the layer counts:
		// a first launch builds its first order as day 2.
		pref.edit().putInt("day", pref.getInt("day", 1) + 1).commit();

		// Loading the BitMaps
		mustardbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mustardbottle);
		// Each image is decoded, then replaced by a scaled copy, with each product cut to an int.
		// On an 800 by 480 screen the mustard bottle becomes 31 by 57 px.
		mustardbitmap = Bitmap.createScaledBitmap(mustardbitmap,(int) (3.981* width / 100), (int) ( 11.875 * height / 100),true);
		
		chipsbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chips);
		chipsbitmap = Bitmap.createScaledBitmap(chipsbitmap,(int) (6.557* width / 100), (int) ( 13.750 * height / 100),true);

		orangedrinkbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkorange);
		orangedrinkbitmap = Bitmap.createScaledBitmap(orangedrinkbitmap,(int) (5.5035* width / 100), (int) (16.0416* height / 100),true);

		reddrinkbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkred);
		reddrinkbitmap = Bitmap.createScaledBitmap(reddrinkbitmap,(int) (5.269* width / 100), (int) (16.666 * height / 100),true);

		topbunbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.topbun);
		topbunbitmap = Bitmap.createScaledBitmap(topbunbitmap,(int) (9.6019* width / 100), (int) (6.0416 * height / 100),true);

		softbunbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.softbun);
		softbunbitmap = Bitmap.createScaledBitmap(softbunbitmap,(int) (10.6019* width / 100), (int) (8.0416 * height / 100),true);

		pattybitmap = BitmapFactory.decodeResource(getResources(),R.drawable.patty);
		pattybitmap = Bitmap.createScaledBitmap(pattybitmap,(int) (9.836* width / 100), (int) (8.125 * height / 100),true);
		
		ketchupbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ketchupbottle);
		ketchupbitmap = Bitmap.createScaledBitmap(ketchupbitmap,(int) (3.747* width / 100), (int) (11.666 * height / 100),true);

		lettuceplatebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.lettuceinplate);
		lettuceplatebitmap = Bitmap.createScaledBitmap(lettuceplatebitmap,(int) (10.4215* width / 100), (int) (8.333 * height / 100),true);

		onionplatebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.onioninplate);
		onionplatebitmap = Bitmap.createScaledBitmap(onionplatebitmap,(int) (10.4215* width / 100), (int) (8.333* height / 100),true);

		tomatoplatebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.tomatoinplate);
		tomatoplatebitmap = Bitmap.createScaledBitmap(tomatoplatebitmap,(int) (10.4215 * width / 100), (int) (8.333 * height / 100),true);

		bottombunbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bottombun);
		bottombunbitmap = Bitmap.createScaledBitmap(bottombunbitmap,(int) (10.304 * width / 100), (int) (5.833 * height / 100),true);

		cheeseburgerbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.cheese);
		cheeseburgerbitmap = Bitmap.createScaledBitmap(cheeseburgerbitmap,(int) (10.304 * width / 100), (int) (7.2916 * height / 100),true);

		fishpattybitmap = BitmapFactory.decodeResource(getResources(),R.drawable.fishpatty);
		fishpattybitmap = Bitmap.createScaledBitmap(fishpattybitmap,(int) (10.1874 * width / 100), (int) (10.625 * height / 100),true);

		
		
		// Loading the BitMaps Order FoodinventoryImages
		FoodOrderImages[0] = BitmapFactory.decodeResource(getResources(),R.drawable.ketchup1);
		// Layer images stay at their decoded size. Their index order is the Food numbering that
		// the builders and touch handlers depend on.
		FoodOrderImages[1] = BitmapFactory.decodeResource(getResources(),R.drawable.lettuce1);
		FoodOrderImages[2] = BitmapFactory.decodeResource(getResources(),R.drawable.onion1);
		FoodOrderImages[3] = BitmapFactory.decodeResource(getResources(),R.drawable.tomato1);
		FoodOrderImages[4] = BitmapFactory.decodeResource(getResources(),R.drawable.cheese1);
		FoodOrderImages[5] = BitmapFactory.decodeResource(getResources(),R.drawable.fishpatty1);
		FoodOrderImages[6] = BitmapFactory.decodeResource(getResources(),R.drawable.mustard1);
		FoodOrderImages[7] = BitmapFactory.decodeResource(getResources(),R.drawable.patty1);

		// Loading the BitMaps Order FoodinventoryImages
		orangedrinkbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkorange1);
		// Order images are also left unscaled and are used in the order box and on the plate
		// alike.
		reddrinkbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkred1);
		chipsbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.chips1);
		softbunbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.softtopbun1);
		topbunbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.topbun1);
		lockitembitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.lockeditem);
		bottombunbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.bottombun1);
		
		// Loading the BitMaps of the locked items
		mustardbitmaplocked = BitmapFactory.decodeResource(getResources(),R.drawable.mustardbottlelocked);
		// Locked versions are scaled wider than the unlocked ones at the same height, for example
		// mustard at 6.981% against 3.981% of width.
		mustardbitmaplocked = Bitmap.createScaledBitmap(mustardbitmaplocked,(int) (6.981* width / 100), (int) ( 11.875 * height / 100),true);
		orangedrinkbitmaplocked  = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkorangelocked);
		orangedrinkbitmaplocked = Bitmap.createScaledBitmap(orangedrinkbitmaplocked,(int) (7.5035* width / 100), (int) (16.0416* height / 100),true);		
		reddrinkbitmaplocked  = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkredlocked);
		reddrinkbitmaplocked = Bitmap.createScaledBitmap(reddrinkbitmaplocked,(int) (7.269* width / 100), (int) (16.666 * height / 100),true);		
		pattybitmaplocked= BitmapFactory.decodeResource(getResources(),R.drawable.pattylocked);
		pattybitmaplocked = Bitmap.createScaledBitmap(pattybitmaplocked,(int) (9.836* width / 100), (int) (8.125 * height / 100),true);

		// onDraw draws both boxes at 21.8% of height, the order box at 24% of width and the making
		// box at 60%. Their sizes place the two plates inside them.
		orderboxbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.orderbox);
		orderboxbitmap = Bitmap.createScaledBitmap(orderboxbitmap,(int) (35.672* width / 100), (int) (37.475 * height / 100),true);
		ordermakingboxbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ordermakingbox);
		ordermakingboxbitmap = Bitmap.createScaledBitmap(ordermakingboxbitmap,(int) (28.6885* width / 100), (int) (37.875 * height / 100),true);
		
		// setScaleBitmap takes a target width. Since Settings.height equals height, customer 0
		// ends up 0.1945 of height wide and the others 0.255; on a 480 px high screen that is 93
		// and 122 px.
		CustomerImages[0] = BitmapFactory.decodeResource(getResources(),R.drawable.customer);
		CustomerImages[0] = setScaleBitmap((int) (0.41450000000000004 * height - 0.22 * Settings.height), CustomerImages[0]);
		CustomerImages[1] = BitmapFactory.decodeResource(getResources(),R.drawable.customer1);
		CustomerImages[1] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImages[1]);
		CustomerImages[2] = BitmapFactory.decodeResource(getResources(),R.drawable.customer2);
		CustomerImages[2] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImages[2]);
		CustomerImages[3] = BitmapFactory.decodeResource(getResources(),R.drawable.customer4);
		CustomerImages[3] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImages[3]);
		
		CustomerImagesAnimation1[0] = BitmapFactory.decodeResource(getResources(),R.drawable.customerp2);
		CustomerImagesAnimation1[0] = setScaleBitmap((int) (0.41450000000000004 * height - 0.22 * Settings.height), CustomerImagesAnimation1[0]);
		CustomerImagesAnimation1[1] = BitmapFactory.decodeResource(getResources(),R.drawable.customer12);
		CustomerImagesAnimation1[1] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImagesAnimation1[1]);
		CustomerImagesAnimation1[2] = BitmapFactory.decodeResource(getResources(),R.drawable.customer22);
		CustomerImagesAnimation1[2] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImagesAnimation1[2]);
		CustomerImagesAnimation1[3] = BitmapFactory.decodeResource(getResources(),R.drawable.customer42);
		CustomerImagesAnimation1[3] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImagesAnimation1[3]);

		CustomerImagesAnimation2[0] = BitmapFactory.decodeResource(getResources(),R.drawable.customerp3);
		CustomerImagesAnimation2[0] = setScaleBitmap((int) (0.41450000000000004 * height - 0.22 * Settings.height), CustomerImagesAnimation2[0]);
		CustomerImagesAnimation2[1] = BitmapFactory.decodeResource(getResources(),R.drawable.customer13);
		CustomerImagesAnimation2[1] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImagesAnimation2[1]);
		CustomerImagesAnimation2[2] = BitmapFactory.decodeResource(getResources(),R.drawable.customer23);
		CustomerImagesAnimation2[2] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImagesAnimation2[2]);
		CustomerImagesAnimation2[3] = BitmapFactory.decodeResource(getResources(),R.drawable.customer43);
		CustomerImagesAnimation2[3] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImagesAnimation2[3]);
		
        CustomerImagesAnimation3[0] = BitmapFactory.decodeResource(getResources(),R.drawable.customerp4);
        CustomerImagesAnimation3[0] = setScaleBitmap((int) (0.41450000000000004 * height - 0.22 * Settings.height), CustomerImagesAnimation3[0]);
        CustomerImagesAnimation3[1] = BitmapFactory.decodeResource(getResources(),R.drawable.customer14);
        CustomerImagesAnimation3[1] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImagesAnimation3[1]);
        CustomerImagesAnimation3[2] = BitmapFactory.decodeResource(getResources(),R.drawable.customer24);
        CustomerImagesAnimation3[2] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImagesAnimation3[2]);
        CustomerImagesAnimation3[3] = BitmapFactory.decodeResource(getResources(),R.drawable.customer44);
        CustomerImagesAnimation3[3] = setScaleBitmap((int) (0.475 * height - 0.22 * Settings.height), CustomerImagesAnimation3[3]);
	    
        // Feedback images stay at their decoded size.
        customerfeedback = BitmapFactory.decodeResource(getResources(),R.drawable.feedbackbox);
        
        superbBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.superb);
        awesomeBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.awesome);
        excellentBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.exellent);
        goodBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.good);
        poorBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.poor);

		// The plate is scaled to 21.25% of width by 6.458% of height.
		platebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.plate);
		platebitmap = Bitmap.createScaledBitmap(platebitmap,(int) (21.25* width / 100), (int) (6.458 * height / 100),true);
		
		noketchupbitmap  = BitmapFactory.decodeResource(getResources(),R.drawable.noketchup);
		nocheesebitmap  = BitmapFactory.decodeResource(getResources(),R.drawable.nocheese);
		
		// Unlock and hurry-up banners come in frame pairs that onDraw alternates every 25 frames.
		drinks_unlock1 = BitmapFactory.decodeResource(getResources(),R.drawable.drinksunlocked1);
		drinks_unlock2 = BitmapFactory.decodeResource(getResources(),R.drawable.drinksunlocked2);
		mustard_unlock1 = BitmapFactory.decodeResource(getResources(),R.drawable.mustardunlocked1);
		mustard_unlock2 = BitmapFactory.decodeResource(getResources(),R.drawable.mustardunlocked2);
		patty_unlock1 = BitmapFactory.decodeResource(getResources(),R.drawable.pattyunlocked1);
		patty_unlock2 = BitmapFactory.decodeResource(getResources(),R.drawable.pattyunlocked2);
		level2_unlock1 = BitmapFactory.decodeResource(getResources(),R.drawable.levelunlocked1);
		level2_unlock2 = BitmapFactory.decodeResource(getResources(),R.drawable.levelunlocked2);
		hurryup1 = BitmapFactory.decodeResource(getResources(),R.drawable.hurryup);
		hurryup2 = BitmapFactory.decodeResource(getResources(),R.drawable.hurryup1);

		// Star images shared by every order object.
		stars = BitmapFactory.decodeResource(getResources(),R.drawable.stars);
		stars1 = BitmapFactory.decodeResource(getResources(),R.drawable.stars1);
		stars2 = BitmapFactory.decodeResource(getResources(),R.drawable.stars2);
		stars3 = BitmapFactory.decodeResource(getResources(),R.drawable.stars3);
		stars4 = BitmapFactory.decodeResource(getResources(),R.drawable.stars4);
		stars5 = BitmapFactory.decodeResource(getResources(),R.drawable.stars5);
		stars6 = BitmapFactory.decodeResource(getResources(),R.drawable.stars6);

		pausebtn = BitmapFactory.decodeResource(getResources(),R.drawable.pause);
		
		// The player's plate sits 40.8% across and 79.2% down the making box, which onDraw draws
		// at 60% of width and 21.8% of height.
		Plate_Object = new CustomerLevel1(
		(float)(0.6 * width + 0.408 * ordermakingboxbitmap.getWidth()),
		(float)((0.218 * height + ordermakingboxbitmap.getHeight()) - (0.20800000000000002*ordermakingboxbitmap.getHeight())),
		platebitmap
		);
		
		// pick a customer, avoiding the previous one where possible
	    customer_choose_randomly = rand.nextInt(CustomerImages.length);

	    // One reroll; if it repeats again, step to a neighbour: up by one, or down from the last
	    // index. With previous 3 and two rolls of 3, the customer becomes 2.
	    if(customer_previous_check == customer_choose_randomly){
	    	customer_choose_randomly = rand.nextInt(CustomerImages.length);
	        if(customer_choose_randomly == customer_previous_check){
	        	if(customer_choose_randomly < CustomerImages.length - 1){
	        		customer_choose_randomly += 1;
	        	}else {
	        		customer_choose_randomly -= 1;
	        	}
	        }
	     }
	    // Remembered so the next customer avoids it.
	    customer_previous_check = customer_choose_randomly;
	    
	    // The order plate sits 55.5% across and 79.2% down the order box. The customer's four
	    // images all come from the same index.
	    Plate_Order_Object = new CustomerLevel1(
        (float)(0.24 * width + 0.555 * orderboxbitmap.getWidth()),
		(float)((0.218 * height + orderboxbitmap.getHeight())- (0.20800000000000002*orderboxbitmap.getHeight())),
		platebitmap,
		stars,stars1,stars2,stars3,stars4,stars5,stars6,
		CustomerImages[customer_choose_randomly],CustomerImagesAnimation1[customer_choose_randomly],CustomerImagesAnimation2[customer_choose_randomly],CustomerImagesAnimation3[customer_choose_randomly]
		);

		// Any kind from 0 to 6 on later days. Day 1 forces 0, and day 2 rolls 0 or 1 and turns 1
		// into 2, so it gives only a burger or a burger with chips.
		Random_Order_Selection = rand.nextInt(7);
		
		if(pref.getInt("day", 1) == 1){
			Random_Order_Selection = 0;
		}else if(pref.getInt("day", 1) == 2){
	        Random_Order_Selection = rand.nextInt(2);
			if(Random_Order_Selection == 1){
				Random_Order_Selection = 2;
			}
		 }

		// Each builder fills the brand-new Plate_Order_Object, whose lists must still be empty
		// here.
		if(Random_Order_Selection == 0){
			Random_Order_Method_Burger();
		}else if(Random_Order_Selection == 1){
			Burger_Plus_Drinks();
		}else if(Random_Order_Selection == 2){
			Burger_Plus_chips();
		}else if(Random_Order_Selection == 3){
			Burger_Plus_Drinks_Plus_Chips();
		}else if(Random_Order_Selection == 4){
			Burger_Noketcupcheese_plus_drinks_plus_chips();
		}else if(Random_Order_Selection == 5){
			Burger_Noketcupcheese_plus_drinks();
		}else if(Random_Order_Selection == 6){
			Burger_Noketcupcheese_plus_chips();
		}
	    // Counts the first customer of the day.
	    custCount ++;
	    
		// Text sizes are cut to int pixels, for example 3.627% of 800 px is 29.
		tPaint.setTextSize((int) (3.627 * width / 100));
		tPaint.setFakeBoldText(true);
		tPaint.setAntiAlias(true);
		tPaint.setStyle(Style.FILL);
		tPaint.setTypeface(tf);
		tPaint.setColor(Color.BLACK);
		tPaint.setFakeBoldText(true);

		OrderCompPaint.setTextSize((int) (2.8 * width / 100));
		OrderCompPaint.setFakeBoldText(true);
		OrderCompPaint.setAntiAlias(true);
		OrderCompPaint.setStyle(Style.FILL);
		OrderCompPaint.setTypeface(tf);
		OrderCompPaint.setColor(Color.parseColor("#ff660033"));
		OrderCompPaint.setFakeBoldText(true);
		
		customerfeedbackPaint.setTextSize((int) (3.276 * width / 100));
		customerfeedbackPaint.setFakeBoldText(true);
		customerfeedbackPaint.setAntiAlias(true);
		customerfeedbackPaint.setStyle(Style.FILL);
		customerfeedbackPaint.setTypeface(tf);
		customerfeedbackPaint.setColor(Color.parseColor("#ff000000"));
		customerfeedbackPaint.setFakeBoldText(true);

		DollarPaint.setTextSize((int) (3.7396 * width / 100));
		DollarPaint.setFakeBoldText(true);
		DollarPaint.setAntiAlias(true);
		DollarPaint.setStyle(Style.FILL);
		DollarPaint.setTypeface(tf);
		DollarPaint.setColor(Color.parseColor("#ffcc3300"));
		DollarPaint.setFakeBoldText(true);
		
		EarningsPaint.setTextSize((int) (4.096 * width / 100));
		EarningsPaint.setFakeBoldText(true);
		EarningsPaint.setAntiAlias(true);
		EarningsPaint.setStyle(Style.FILL);
		EarningsPaint.setTypeface(tf);
		EarningsPaint.setColor(Color.parseColor("#ffffffff"));
		EarningsPaint.setFakeBoldText(true);
		
		// Music starts only if the player could be created and Settings.music is on; a failure to
		// start is ignored.
		bg_sound = MediaPlayer.create(getBaseContext(),R.raw.bgsound);
		
		if(bg_sound != null && Settings.music){
			try{
				bg_sound.setLooping(true);
				bg_sound.start();
			}catch(Exception ex){}
		}
		
		// Backdrop scaled to the full display size.
		background = BitmapFactory.decodeResource(getResources(),R.drawable.bg);
		background = Bitmap.createScaledBitmap(background, width, height, true);
		// setting content view
		setContentView(_panelView);
	}//end ON CREATED
	
	
	
	
	/**
	 * Builds a burger-only order into Plate_Order_Object: a bottom bun, No_Of_Objects middle
	 * layers and a hard or soft top bun. Each piece goes to food_Objects for display and to
	 * temp_food_Objects as required. Each layer's y is the previous layer's ending minus 2.5% of
	 * height, so the stack climbs with overlap: on a 480 px screen each step is 12 px. Both lists
	 * must be empty on entry, since the bottom bun is read back from index 0.
	 */
	public void Random_Order_Method_Burger(){

	//Burgers
	int Rand_From_Objects = 0;
	
	// Same day ranges as the other builders: nextInt(2) adds 0 or 1, and nextInt(3) adds 0 to 2.
	No_Of_Objects = 3;        //For Day 0-3
	if(pref.getInt("day", 1)>3 && pref.getInt("day", 1)<=6)
	{
	No_Of_Objects = rand.nextInt(2);
	No_Of_Objects= 3+No_Of_Objects;
	}
	else if(pref.getInt("day", 1)>6 && pref.getInt("day", 1)<=10)
	{
	No_Of_Objects = rand.nextInt(3);
	No_Of_Objects= 4+No_Of_Objects;
	}
	else if(pref.getInt("day", 1)>10)
	{
	No_Of_Objects = rand.nextInt(3);
	No_Of_Objects= 6+No_Of_Objects;
	}
	
	
	// The whole build holds the monitor of food_Objects. The nested blocks below on the same list
	// re-enter it, which Java monitors allow.
	synchronized (Plate_Order_Object.food_Objects) {
	// One slot between 0 and No_Of_Objects-1 is forced to the fish patty before the repeat check
	// runs.
	int pattyno = rand.nextInt(No_Of_Objects);
	// The bottom bun sits at the order plate's own y, and it is both the first piece shown and the
	// first piece required.
	Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.getY(), bottombunbitmaporder, Food.Bottombun, Plate_Order_Object.getY()));	
	Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(0));
	
	
	for(int i = 0; i<No_Of_Objects; i++)
	{			
		// Pick range by unlock: with neither unlocked it is 0 to 5, with mustard alone 0 to 6, and
		// with patty unlocked 0 to 7, whatever the mustard flag says.
		if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
		{
			Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
		}
		else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
		{
			Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
		}
		else if(pref.getBoolean("Pattyunlock", false)==true)
			{
			Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
			}
		if(i == pattyno)
		{
		Rand_From_Objects = Food.FishPatty;
		}
		//Avoid the same filling twice in a row. A patty forced into the first slot stays, as
		// the previous filling then belongs to the previous order; a later patty slot after a
		// patty is rerolled, the order already holding that patty.
		if(Rand_From_Objects == Previous_Random_From_Objects && (i != pattyno || i > 0))
		{
			// Reroll in the same range; if the same value comes again, step to a neighbour, up by
			// one below the top index and down at the top. With mustard and patty locked and
			// previous 5, a second 5 becomes 4. Either way the result differs from the previous
			// filling.
			if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
			{
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
				if(Rand_From_Objects == Previous_Random_From_Objects){
					
					if(Rand_From_Objects < (FoodOrderImages.length-3)){
						Rand_From_Objects++;
					}
					else{
						Rand_From_Objects--;
					}
					
				}
			}
			else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
			{
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
				if(Rand_From_Objects == Previous_Random_From_Objects){
					
					if(Rand_From_Objects < (FoodOrderImages.length-2)){
						Rand_From_Objects++;
					}
					else{
						Rand_From_Objects--;
					}
					
				}
			}
			else if(pref.getBoolean("Pattyunlock", false)==true)
				{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					if(Rand_From_Objects == Previous_Random_From_Objects){
						
						if(Rand_From_Objects < (FoodOrderImages.length-1)){
							Rand_From_Objects++;
						}
						else{
							Rand_From_Objects--;
						}
						
					}
				}
		}
		
		Previous_Random_From_Objects = Rand_From_Objects;
		
		// The layer takes the image at the picked index, and that same index as its Food type.
		Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), FoodOrderImages[Rand_From_Objects], Rand_From_Objects,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
		synchronized (Plate_Order_Object.temp_food_Objects) {
			Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				}
	}
	
	//Top or Soft Bun in burger
	int bun = rand.nextInt(2);
	// The top bun is hard or soft with equal odds.
	if(bun == 0)
	{
		Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), topbunbitmaporder, Food.Hardbun,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
	}
	else
	{
		synchronized (Plate_Order_Object.food_Objects) {
		Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), softbunbitmaporder, Food.Softbun,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
		}
	}
	
	// The top bun is required too, so the required count is No_Of_Objects plus 2; 3 middle layers
	// mean 5 required pieces.
	synchronized (Plate_Order_Object.temp_food_Objects) {
	synchronized (Plate_Order_Object.food_Objects) {
		Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
	}
	}
	} //end of first synchronization block
	}//end of random order method
	

	/**
	 * Builds the same kind of burger. Then, only when drinks are unlocked, it adds a red or orange
	 * drink beside the order plate at Plate_Object's height; without the unlock the order is a
	 * plain burger.
	 */
	public void Burger_Plus_Drinks(){
		
		//For Burger
		int Rand_From_Objects = 0;
		
		No_Of_Objects = 3;        //For Day 0-3
		if(pref.getInt("day", 1)>3 && pref.getInt("day", 1)<=6)
		{
		No_Of_Objects = rand.nextInt(2);
		No_Of_Objects= 3+No_Of_Objects;
		}
		else if(pref.getInt("day", 1)>6 && pref.getInt("day", 1)<=10)
		{
		No_Of_Objects = rand.nextInt(3);
		No_Of_Objects= 4+No_Of_Objects;
		}
		else if(pref.getInt("day", 1)>10)
		{
		No_Of_Objects = rand.nextInt(3);
		No_Of_Objects= 6+No_Of_Objects;
		}
		
		
		synchronized (Plate_Order_Object.food_Objects) {
			
			// Forced patty slot, as in the burger-only order.
			int pattyno = rand.nextInt(No_Of_Objects);
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.getY(), bottombunbitmaporder, Food.Bottombun, Plate_Order_Object.getY()));	
			Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(0));
		
		for(int i = 0; i<No_Of_Objects; i++)
		{			
			if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
			{
				
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
			}
			else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
			{
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
				
			}
			else if(pref.getBoolean("Pattyunlock", false)==true)
				{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					
				}
			if(i == pattyno)
			{
			Rand_From_Objects = Food.FishPatty;
			}
			// A patty forced into the first slot is kept, as in the burger-only order.
			if(Rand_From_Objects == Previous_Random_From_Objects && (i != pattyno || i > 0))
			{
				if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
				{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
					if(Rand_From_Objects == Previous_Random_From_Objects){
					
					if(Rand_From_Objects < (FoodOrderImages.length-3)){
						Rand_From_Objects++;
					}
					else{
						Rand_From_Objects--;
					}
					
				}
				}
				else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
				{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
					if(Rand_From_Objects == Previous_Random_From_Objects)
					{
						if(Rand_From_Objects < (FoodOrderImages.length-2)){
							Rand_From_Objects++;
						}
						else{
							Rand_From_Objects--;
						}
					}
				}
				else if(pref.getBoolean("Pattyunlock", false)==true)
					{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					if(Rand_From_Objects == Previous_Random_From_Objects){
						
						if(Rand_From_Objects < (FoodOrderImages.length-1)){
							Rand_From_Objects++;
						}
						else{
							Rand_From_Objects--;
						}
						
					}
				}
			}
			
			Previous_Random_From_Objects = Rand_From_Objects;
			
			
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), FoodOrderImages[Rand_From_Objects], Rand_From_Objects,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
			
			
			synchronized (Plate_Order_Object.temp_food_Objects) {
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				}
		}
		
		int bun = rand.nextInt(2);
		if(bun == 0)
		{
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), topbunbitmaporder, Food.Hardbun,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
		}
		else
		{
			synchronized (Plate_Order_Object.food_Objects) {
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), softbunbitmaporder, Food.Softbun,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
			}
		}
		
		synchronized (Plate_Order_Object.temp_food_Objects) {
		synchronized (Plate_Order_Object.food_Objects) {
			Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
		}
		}
		
		// The drink depends on the saved unlock flag; No_Of_Objects is reused here as the 0 or 1
		// colour pick.
		if(pref.getBoolean("Drinksunlock",false)==true){
		No_Of_Objects = rand.nextInt(2);
		if(No_Of_Objects == 0){
			// The drink sits right of the order plate by 3% of the plate's width. It is a separate
			// field, not a list entry, so it does not add to the required layer count.
			Plate_Order_Object.Drink  = new Food((float)(Plate_Order_Object.getX()+platebitmap.getWidth()+0.03*platebitmap.getWidth()), Plate_Object.getY(), reddrinkbitmaporder, Food.SodaDrink,Plate_Object.getY());
		}
		else if(No_Of_Objects == 1){
			Plate_Order_Object.Drink  = new Food((float)(Plate_Order_Object.getX()+platebitmap.getWidth()+0.03*platebitmap.getWidth()), Plate_Object.getY(), orangedrinkbitmaporder, Food.OrangeDrink,Plate_Object.getY());
		}
		}
		}
	}
	
	
	/**
	 * Builds the same burger and always adds chips beside the order plate, 30% of the order box
	 * height above Plate_Object's y; chips need no unlock.
	 */
	public void Burger_Plus_chips(){
		//For Burger
		int Rand_From_Objects = 0;
		
		No_Of_Objects = 3;        //For Day 0-3
		if(pref.getInt("day", 1)>3 && pref.getInt("day", 1)<=6)
		{
		No_Of_Objects = rand.nextInt(2);
		No_Of_Objects= 3+No_Of_Objects;
		}
		else if(pref.getInt("day", 1)>6 && pref.getInt("day", 1)<=10)
		{
		No_Of_Objects = rand.nextInt(3);
		No_Of_Objects= 4+No_Of_Objects;
		}
		else if(pref.getInt("day", 1)>10)
		{
		No_Of_Objects = rand.nextInt(3);
		No_Of_Objects= 6+No_Of_Objects;
		}
		
		
		synchronized (Plate_Order_Object.food_Objects) {
			int pattyno = rand.nextInt(No_Of_Objects);
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.getY(), bottombunbitmaporder, Food.Bottombun, Plate_Order_Object.getY()));	
			Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(0));
		
		
		for(int i = 0; i<No_Of_Objects; i++)
		{			
                    if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
                    {
                            Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
                    }
                    else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
                    {
                            Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
                    }
                    else if(pref.getBoolean("Pattyunlock", false)==true)
                            {
                            Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
                            }
                    if(i == pattyno)
                    {
                    Rand_From_Objects = Food.FishPatty;
                    }
                    // A patty forced into the first slot is kept, as in the burger-only order.
                    if(Rand_From_Objects == Previous_Random_From_Objects && (i != pattyno || i > 0))
                    {
                            if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
                            {
                                    Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
                                    if(Rand_From_Objects == Previous_Random_From_Objects){

							if(Rand_From_Objects < (FoodOrderImages.length-3)){
								Rand_From_Objects++;
							}
							else{
								Rand_From_Objects--;
							}
							
						}
					}
					else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
					{
						Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
						if(Rand_From_Objects == Previous_Random_From_Objects){
							
							if(Rand_From_Objects < (FoodOrderImages.length-2)){
								Rand_From_Objects++;
							}
							else{
								Rand_From_Objects--;
							}
							
						}
					}
					else if(pref.getBoolean("Pattyunlock", false)==true)
						{
							Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
							if(Rand_From_Objects == Previous_Random_From_Objects){
								
								if(Rand_From_Objects < (FoodOrderImages.length-1)){
									Rand_From_Objects++;
								}
								else{
									Rand_From_Objects--;
								}
								
							}
						}
				}
				
				Previous_Random_From_Objects = Rand_From_Objects;
				
				
				Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), FoodOrderImages[Rand_From_Objects], Rand_From_Objects,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
				
				
				synchronized (Plate_Order_Object.temp_food_Objects) {
					Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
					}
			}
			
			int bun = rand.nextInt(2);
			if(bun == 0)
			{
				Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), topbunbitmaporder, Food.Hardbun,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
			}
			else
			{
				synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), softbunbitmaporder, Food.Softbun,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
				}
			}
			
			
			synchronized (Plate_Order_Object.temp_food_Objects) {
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
			}
			}
	}
		
		
		
		// Chips are a separate field as well, set after the lock on the food list is released.
		Plate_Order_Object.Chips = new Food((float)(Plate_Order_Object.getX()+platebitmap.getWidth()+0.03*platebitmap.getWidth()),(float) (Plate_Object.getY()-0.3*orderboxbitmap.getHeight()), chipsbitmaporder, Food.Chips,(float) (Plate_Object.getY()-0.3*orderboxbitmap.getHeight()));
	}

    /**
     * Builds a burger, an optional drink and chips. Unlike the builders above, it locks
     * food_Objects only around each add rather than around the whole build.
     */
    public void Burger_Plus_Drinks_Plus_Chips() {
        No_Of_Objects = 3;
        if (pref.getInt("day", 1) > 3 && pref.getInt("day", 1) <= 6) {
            No_Of_Objects = rand.nextInt(2);
            No_Of_Objects = No_Of_Objects + 3;
        } else if (pref.getInt("day", 1) > 6 && pref.getInt("day", 1) <= 10) {
            No_Of_Objects = rand.nextInt(3);
            No_Of_Objects = No_Of_Objects + 4;
        } else if (pref.getInt("day", 1) > 10) {
            No_Of_Objects = rand.nextInt(3);
            No_Of_Objects = No_Of_Objects + 6;
        }
        int Rand_From_Objects = 0;
        // the slot at this index is forced to the patty (index 5)
        int pattyno = rand.nextInt(No_Of_Objects);
        // The bottom bun goes in first, so get(0) returns it only when the list was empty.
        synchronized (Plate_Order_Object.food_Objects) {
            Plate_Order_Object.food_Objects
                    .add(new Food(((float) (0.385 * width)),
                            Plate_Order_Object.getY(), bottombunbitmaporder, Food.Bottombun,
                            Plate_Order_Object.getY()));
            Plate_Order_Object.temp_food_Objects
                    .add(Plate_Order_Object.food_Objects.get(0));
        }
        for (int i = 0; i < No_Of_Objects; i++) {

            if (!pref.getBoolean("Mustardunlock", false)
                    && !pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 2);
            } else if (pref.getBoolean("Mustardunlock", false)
                    && !pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 1);
            } else if (pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
            }
            if (i == pattyno) {
                Rand_From_Objects = Food.FishPatty;
            }
            // This duplicate check runs after the patty override. If the layer before it was also
            // index 5, the forced patty slot is rerolled to another item. A patty forced into the
            // first slot is kept, since the previous value then comes from the previous order.
            if (Rand_From_Objects == Previous_Random_From_Objects && (i != pattyno || i > 0)) {
                if (!pref.getBoolean("Mustardunlock", false)
                        && !pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand
                            .nextInt(FoodOrderImages.length - 2);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {

                        if (Rand_From_Objects < FoodOrderImages.length - 3) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }

                    }
                } else if (pref.getBoolean("Mustardunlock", false)
                        && !pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand
                            .nextInt(FoodOrderImages.length - 1);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {
                        if (Rand_From_Objects < FoodOrderImages.length - 2) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }
                    }
                } else if (pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {
                        if (Rand_From_Objects < FoodOrderImages.length - 1) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }
                    }
                }
            }

            Previous_Random_From_Objects = Rand_From_Objects;
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        FoodOrderImages[Rand_From_Objects], Rand_From_Objects,
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100)));
                synchronized (Plate_Order_Object.temp_food_Objects) {
                    Plate_Order_Object.temp_food_Objects
                            .add(Plate_Order_Object.food_Objects
                                    .get(Plate_Order_Object.food_Objects.size() - 1));
                }
            }
        }

        // Upper Bun generating randomly
        int bun = rand.nextInt(2);
        if (bun == 0) {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        topbunbitmaporder, Food.Hardbun, (Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                        - (int) ((2.5 * height) / 100)));
            }
        } else {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        softbunbitmaporder, Food.Softbun, (Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                        - (int) ((2.5 * height) / 100)));
            }
        }
        synchronized (Plate_Order_Object.temp_food_Objects) {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.temp_food_Objects
                        .add(Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1));
            }
        }

        // The drink needs the Drinksunlock flag, and the chips below are added either way.
        if (pref.getBoolean("Drinksunlock", false)) {
            No_Of_Objects = rand.nextInt(2);
            if (No_Of_Objects == 0) {
                Plate_Order_Object.Drink = new Food(((float) (Plate_Order_Object
                        .getX()
                        + platebitmap.getWidth() + 0.03 * platebitmap.getWidth())),
                        Plate_Object.getY(), reddrinkbitmaporder, Food.SodaDrink,
                        Plate_Object.getY());
            } else if (No_Of_Objects == 1) {
                Plate_Order_Object.Drink = new Food(((float) (Plate_Order_Object
                        .getX()
                        + platebitmap.getWidth() + 0.03 * platebitmap.getWidth())),
                        Plate_Object.getY(), orangedrinkbitmaporder, Food.OrangeDrink,
                        Plate_Object.getY());
            }
        }
        Plate_Order_Object.Chips = new Food(
                ((float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
                        .getWidth())), (float) (Plate_Object.getY() - 0.3 * orderboxbitmap
                .getHeight()), chipsbitmaporder, Food.Chips,
                (float) (Plate_Object.getY() - 0.3 * orderboxbitmap.getHeight()));
    }

    /**
     * Builds an order with one not-required item. After the bottom bun, cheese or ketchup (equal
     * odds) is shown in the order and marked by a badge, but is left out of temp_food_Objects, so
     * it does not count toward the layers the player stacks. The remaining layers, the top bun, an
     * optional drink and chips follow as in the other builders.
     */
    public void Burger_Noketcupcheese_plus_drinks_plus_chips() {
        int Rand_From_Objects = 0;
        No_Of_Objects = 3;
        if (pref.getInt("day", 1) > 3 && pref.getInt("day", 1) <= 6) {
            No_Of_Objects = rand.nextInt(2);
            No_Of_Objects = No_Of_Objects + 3;
        } else if (pref.getInt("day", 1) > 6 && pref.getInt("day", 1) <= 10) {
            No_Of_Objects = rand.nextInt(3);
            No_Of_Objects = No_Of_Objects + 4;
        } else if (pref.getInt("day", 1) > 10) {
            No_Of_Objects = rand.nextInt(3);
            No_Of_Objects = No_Of_Objects + 6;
        }

        // the slot at this index is forced to the patty (index 5)
        int pattyno = rand.nextInt(No_Of_Objects);
        synchronized (Plate_Order_Object.food_Objects) {
            Plate_Order_Object.food_Objects
                    .add(new Food(((float) (0.385 * width)),
                            Plate_Order_Object.getY(), bottombunbitmaporder, Food.Bottombun,
                            Plate_Order_Object.getY()));
            Plate_Order_Object.temp_food_Objects
                    .add(Plate_Order_Object.food_Objects.get(0));

        }
        // 0 picks no cheese with sound 4, and 1 picks no ketchup with sound 5.
        int notreqitem = rand.nextInt(2);

        if (notreqitem == 0) {
            if (mSoundManager != null) {
                mSoundManager.playSound(4);// not required no chesse box
            }
            // The badge sits beside the order plate, 58% of the order box height above
            // Plate_Object's y. Its Food type marks the item to exclude.
            Plate_Order_Object.not_Required_item = new Food(
                    ((float) (Plate_Order_Object.getX() + platebitmap
                            .getWidth() + 0.03 * platebitmap.getWidth())),
                    (float) (Plate_Object.getY() - 0.58 * orderboxbitmap
                            .getHeight()), nocheesebitmap, Food.Cheese,
                    (float) (Plate_Object.getY() - 0.58 * orderboxbitmap
                            .getHeight()));

            // Set to the excluded item so the first random filling cannot repeat it directly
            // above. The same value also selects the layer image, so Food.Cheese and Food.Ketchup
            // must equal their image indexes.
            Previous_Random_From_Objects = Food.Cheese;
            // This layer goes only into food_Objects, so it is drawn in the order but is never
            // required.
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        FoodOrderImages[Previous_Random_From_Objects],
                        Previous_Random_From_Objects,
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100)));

            }
        } else if (notreqitem == 1) {
            if (mSoundManager != null) {
                mSoundManager.playSound(5);// not required no ketcup box
            }
            Plate_Order_Object.not_Required_item = new Food(
                    ((float) (Plate_Order_Object.getX() + platebitmap
                            .getWidth() + 0.03 * platebitmap.getWidth())),
                    (float) (Plate_Object.getY() - 0.58 * orderboxbitmap
                            .getHeight()), noketchupbitmap, Food.Ketchup,
                    (float) (Plate_Object.getY() - 0.58 * orderboxbitmap
                            .getHeight()));

            Previous_Random_From_Objects = Food.Ketchup;
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        FoodOrderImages[Previous_Random_From_Objects],
                        Previous_Random_From_Objects,
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100)));

            }
        }

        for (int i = 0; i < No_Of_Objects; i++) {

            if (!pref.getBoolean("Mustardunlock", false)
                    && !pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 2);
            } else if (pref.getBoolean("Mustardunlock", false)
                    && !pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 1);
            } else if (pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
            }
            if (i == pattyno) {
                Rand_From_Objects = Food.FishPatty;
            }
            // Unlike the burger builders, this check has no exception for the forced patty slot,
            // so a patty slot right after a patty is always rerolled.
            if (Rand_From_Objects == Previous_Random_From_Objects) {
                if (!pref.getBoolean("Mustardunlock", false)
                        && !pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand
                            .nextInt(FoodOrderImages.length - 2);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {

                        if (Rand_From_Objects < FoodOrderImages.length - 3) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }

                    }
                } else if (pref.getBoolean("Mustardunlock", false)
                        && !pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand
                            .nextInt(FoodOrderImages.length - 1);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {
                        if (Rand_From_Objects < FoodOrderImages.length - 2) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }
                    }
                } else if (pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {
                        if (Rand_From_Objects < FoodOrderImages.length - 1) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }
                    }
                }
            }

            Previous_Random_From_Objects = Rand_From_Objects;
            synchronized (Plate_Order_Object.food_Objects) {

                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        FoodOrderImages[Rand_From_Objects], Rand_From_Objects,
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100)));
                synchronized (Plate_Order_Object.temp_food_Objects) {
                    Plate_Order_Object.temp_food_Objects
                            .add(Plate_Order_Object.food_Objects
                                    .get(Plate_Order_Object.food_Objects.size() - 1));
                }
                // A random layer equal to the excluded item, as Food.isEqual judges it, is taken
                // back off the end of the required list right after it is added, so it too is only
                // shown.
                if ((Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1))
                        .isEqual(Plate_Order_Object.not_Required_item)) {

                    synchronized (Plate_Order_Object.temp_food_Objects) {
                        Plate_Order_Object.temp_food_Objects
                                .remove(Plate_Order_Object.temp_food_Objects
                                        .size() - 1);
                    }
                }
            }
        }
        // Upper Bun generating randomly
        int bun = rand.nextInt(2);
        if (bun == 0) {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        topbunbitmaporder, Food.Hardbun, (Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                        - (int) ((2.5 * height) / 100)));
            }
        } else {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        softbunbitmaporder, Food.Softbun, (Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                        - (int) ((2.5 * height) / 100)));
            }
        }

        synchronized (Plate_Order_Object.temp_food_Objects) {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.temp_food_Objects
                        .add(Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1));
            }
        }

        if (pref.getBoolean("Drinksunlock", false)) {
            No_Of_Objects = rand.nextInt(2);
            if (No_Of_Objects == 0) {
                Plate_Order_Object.Drink = new Food(((float) (Plate_Order_Object
                        .getX()
                        + platebitmap.getWidth() + 0.03 * platebitmap.getWidth())),
                        Plate_Object.getY(), reddrinkbitmaporder, Food.SodaDrink,
                        Plate_Object.getY());
            } else if (No_Of_Objects == 1) {
                Plate_Order_Object.Drink = new Food(((float) (Plate_Order_Object
                        .getX()
                        + platebitmap.getWidth() + 0.03 * platebitmap.getWidth())),
                        Plate_Object.getY(), orangedrinkbitmaporder, Food.OrangeDrink,
                        Plate_Object.getY());
            }
        }
        Plate_Order_Object.Chips = new Food(
                ((float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
                        .getWidth())), (float) (Plate_Object.getY() - 0.3 * orderboxbitmap
                .getHeight()), chipsbitmaporder, Food.Chips,
                (float) (Plate_Object.getY() - 0.3 * orderboxbitmap.getHeight()));
    }

	/**
	 * Game surface: its holder callbacks start and stop the loop thread, and it holds the per-tick
	 * logic, the drawing and the touch handling.
	 */
	public class CustomView extends SurfaceView implements SurfaceHolder.Callback {

		public CustomView(Context context) {
			super(context);
			// Registers this view for the surface callbacks that start and stop the loop.
			getHolder().addCallback(this);
			setFocusable(true);
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {

		}

		/**
		 * A fresh thread each time, since a Thread object can be started only once.
		 */
		public void surfaceCreated(SurfaceHolder holder) {
			_thread = new TutorialThread(getHolder(), this);
			_thread.setRunning(true);
			_thread.start();
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			// we have to tell thread to shut down & wait for it to finish, or
			// else
			// it might touch the Surface after we return and explode
			boolean retry = true;
			// Setting the flag first lets the loop leave after its current pass, which join then
			// waits for.
			_thread.setRunning(false);
			// join is retried after each interrupt, so this returns only once run has ended.
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}
		}
		
		
		/**
		 * The loop thread calls this up to five times per frame. While running it advances the
		 * clock, unlocks items from saved earnings, starts hurry-up and scores a matching plate
		 * once. Once the feedback animation is over it serves the order, and an order that timed
		 * out counts as lost. Both outcomes bring a new customer and order, or post message 0 to
		 * end the day when time is at or below 0. While paused it only grows the pause total and
		 * keeps the star bars frozen.
		 */
		public void update_physics() {
			
			if (!PauseBar) {
			// Example: with starts at 0, pause_mili_secs at 3010 and the time now at 10000, this
			// gives 6990 ms, so seconds is 6.
			miliseconds=System.currentTimeMillis()-(starts+pause_mili_secs);
			pause_start_time=System.currentTimeMillis();
			seconds = (int) (miliseconds / 1000.0f);
			total_pause_mili_secs=pause_mili_secs;
			// time drops by one on any tick where seconds has passed lastSavedSecond, whatever the
			// size of the jump.
			if (seconds>lastSavedSecond)
			{
			  // At 0 the clock stops, so time does not go below 0 here.
			  if (time!=0)
			   {time =time- 1;
			   lastSavedSecond=seconds;
			   }
			 }
		
			}
			
			else
			{
				// The current pause length plus the total at the last running tick. It is worked
				// out again on each paused tick, so the running branch subtracts the whole paused
				// time.
				pause_mili_secs=System.currentTimeMillis()-pause_start_time+total_pause_mili_secs;
				
			}
			

			
			
		
	        
				if (!PauseBar) {
			
					// A running tick that finds the order's star bar frozen, as after a pause,
					// unfreezes the bars on both plates.
					if (Plate_Order_Object.PauseStarBar) {
					Plate_Order_Object.PauseStarBar =false;
					Plate_Object.PauseStarBar =false;
					
				}
				Plate_Object.update(height,width);
			
			
			
			/////////////// unlocking by earnings ////////////////////
			
		    if  (pref.getFloat("level1Earnings", 0)>= 150 && !pref.getBoolean("Drinksunlock", false)) {
		    	pref.edit().putBoolean("Drinksunlock", true).commit();
		    	
		    	if (mSoundManager!=null)
		    		
				{
		    		mSoundManager.playSound(6);
		    	}
		    	
		    	
		    	 temp_unlockBitmap1=drinks_unlock1;
		    	 temp_unlockBitmap2=drinks_unlock2;
		    	 flag_display_unlock_Text=true;
		    }
		    
		    
		    else if (pref.getFloat("level1Earnings", 0)>= 350 && !pref.getBoolean("Mustardunlock", false)) {
		    	// Pattyunlock is only read in this class, never set.
		    	pref.edit().putBoolean("Mustardunlock", true).commit();
		    	
		    	if (mSoundManager!=null)
		    		
				{
		    		mSoundManager.playSound(6);
		    	}
		    	
		    	
		    	 temp_unlockBitmap1=mustard_unlock1;
		    	 temp_unlockBitmap2=mustard_unlock2;
		    	 flag_display_unlock_Text=true;
		    }
		    
			///////////////////  hurry up handling ////////////
			
			
			
			if (Plate_Order_Object.HurryUp) {
			
				// The order object raises HurryUp, and it matters here only while the order is
				// unfinished.
				if (!Plate_Order_Object.flg_order_complete) {
					// The sound plays once per order, guarded by flghurryupsound.
					if (flghurryupsound){
								if (mSoundManager!=null)
						{
																mSoundManager.playSound(8);	}
								
								flghurryupsound=false;
					}
					
					flag_display_hurryup_Text=true;
					
                  
                 								}
				
				
				}
			
			// Order made correctly: compute the satisfaction percent and the rewards once.
			
			
			
			if (Plate_Object.isEqual(Plate_Order_Object)) {
				// isEqual of the plate against the order decides the match. Both are marked
				// complete, which also stops further drink and chips taps in onTouchEvent.
				Plate_Object.flg_order_complete = true;
		        Plate_Order_Object.flg_order_complete = true;
		         
		        if (tempordercomplete) 
		 
		        {
		          	// Satisfaction from the order's elapsed ms on a 16 s scale, in integer math:
		          	// 4000 ms gives 100 - 400000/16000 = 75. A result of 100 or more, as at 0 ms,
		          	// becomes 80, and 16 s or more gives 3.
		          	percent = 100 - (Plate_Order_Object.miliseconds * 100 / 16000);
           		    if(percent>=100)
           		    	percent=80;
           		    
           		    
           		    if (percent <=0)
           		    	percent=3;
           		    
           		   // The ternary reads as (x < 3) ? 3 : x, so pay is 8 times the fraction with a
           		   // floor of 3. At 75% it pays 6.00, while 30% would pay 2.40 and is raised to 3.
           		   // The tip is 3 times the fraction, 2.25 at 75%.
           		   feedearn=(percent / 100f) * 8<3?3:(percent / 100f) * 8;
			       feedtip=(percent / 100f) * 3;
           		 
           		    Plate_Object.mSoundManager=mSoundManager;
					Plate_Object.soundordercomplete=true;
					// Counted at the match, before the order is served.
					order_complete_counter++;
			        flagcustomerfeedback=true;
			        
			        // Marked as scored; the block is skipped until the next order sets this back
			        // to true.
			        tempordercomplete=false;
			        Plate_Order_Object.HurryUp=false;
			        flag_display_hurryup_Text=false; 
			        flghurryupsound=true;}
				}
		

				// Runs once the plate reports order_served and the feedback animation has cleared
				// flagcustomerfeedback. Pay and tip are worked out again from percent with the
				// same formulas as feedearn and feedtip. They are added to this day's totals and
				// to the saved level1Earnings and totalEarnings.
				if (Plate_Object.order_served && !flagcustomerfeedback) {
					// With the clock at or below 0, this order is the day's last. It is still
					// paid, then game over is posted once, guarded by flg_gameover.
					if (time <=0 && !flg_gameover) {
						flg_gameover=true;
						
						earnings = earnings + ((percent / 100f) * 8<3?3:(percent / 100f) * 8);
						tip = tip + ((percent / 100f) * 3);
						avgsatisfaction = avgsatisfaction + percent;
						
						pref.edit().putFloat("level1Earnings", ((percent / 100f) * 8<3?3:(percent / 100f) * 8) +((percent / 100f) * 3) +pref.getFloat("level1Earnings", 0)).commit();
						pref.edit().putFloat("totalEarnings", ((percent / 100f) * 8<3?3:(percent / 100f) * 8) +((percent / 100f) * 3)+pref.getFloat("totalEarnings", 0)).commit(); 
						
						// Each time the saved total passes the threshold (1000 by default), one
						// gold biscuit is added and the threshold rises by 1000. A total of 1003
						// gives one biscuit and a new threshold of 2000, and a single served order
						// never gives more than one.
						if (pref.getFloat("totalEarnings", 0) > pref.getFloat("lastGoldEarnings", 1000))
						{
							pref.edit().putInt("goldBiscuit", pref.getInt("goldBiscuit", 0) + 1).commit();
							pref.edit().putFloat("lastGoldEarnings", (int) (pref.getFloat("lastGoldEarnings", 1000) + 1000)).commit();
							
						}
						
						
						// gameover runs on the main thread through alertH, and this loop stops
						// after its current pass.
						alertH.sendEmptyMessage(0);
						_thread.setRunning(false);
						
						
					}
					
					else if ( time>0 ) {	
						// Time remains, so the next customer comes.
						custCount++;
						
						earnings = earnings + ((percent / 100f) * 8<3?3:(percent / 100f) * 8);
						tip = tip + ((percent / 100f) * 3);
						
						pref.edit().putFloat("level1Earnings", ((percent / 100f) * 8<3?3:(percent / 100f) * 8) +((percent / 100f) * 3) +pref.getFloat("level1Earnings", 0)).commit();
						pref.edit().putFloat("totalEarnings", ((percent / 100f) * 8<3?3:(percent / 100f) * 8) +((percent / 100f) * 3) +pref.getFloat("totalEarnings", 0)).commit(); 
						
						
						
						if (pref.getFloat("totalEarnings", 0) > pref.getFloat("lastGoldEarnings", 1000))
						{
							pref.edit().putInt("goldBiscuit", pref.getInt("goldBiscuit", 0) + 1).commit();
							pref.edit().putFloat("lastGoldEarnings", (int) (pref.getFloat("lastGoldEarnings", 1000) + 1000)).commit();
							
						}
						
						
						
						avgsatisfaction = avgsatisfaction + percent;
						
						
						flag_percent = true;
						
						// The old plates' lists are emptied before the objects are replaced.
						Plate_Object.food_Objects.clear();
						Plate_Order_Object.temp_food_Objects.clear();
						Plate_Object.Drink= null;
						Plate_Object.Chips=null;
						Plate_Order_Object.food_Objects.clear();
						
					
						
						// A new, empty plate at the same place.
						Plate_Object = new CustomerLevel1((float)(0.6 * width+0.408*ordermakingboxbitmap.getWidth()), (float) (0.218 * height+ordermakingboxbitmap.getHeight()-0.20800000000000002*ordermakingboxbitmap.getHeight()),platebitmap);
			
						// Same no-repeat rule as in onCreate.
						customer_choose_randomly =rand.nextInt(CustomerImages.length);
						
						// avoid showing the same customer twice in a row
						if (customer_previous_check==customer_choose_randomly)
						{
							customer_choose_randomly =rand.nextInt(CustomerImages.length);
							
							if (customer_choose_randomly==customer_previous_check)
								{  if (customer_choose_randomly<CustomerImages.length-1)
								     { customer_choose_randomly++;}
								    else
								      {customer_choose_randomly--;}
								
								}
						}
						
						customer_previous_check=customer_choose_randomly;
						
						// New order object for the chosen customer. It has to exist before a
						// builder fills it.
						Plate_Order_Object = new CustomerLevel1((float)(0.24 * width+0.555*orderboxbitmap.getWidth()), (float)(0.218 * height+orderboxbitmap.getHeight()-0.20800000000000002*orderboxbitmap.getHeight()),platebitmap, stars,stars1,stars2,stars3,stars4,stars5,stars6,CustomerImages[customer_choose_randomly],CustomerImagesAnimation1[customer_choose_randomly],CustomerImagesAnimation2[customer_choose_randomly],CustomerImagesAnimation3[customer_choose_randomly]);
					
						
						// Hurry-up state starts fresh for the new order.
						Plate_Order_Object.HurryUp=false;
						flag_display_hurryup_Text=false;
						flghurryupsound=true;
			    		Plate_Object.order_served = false;
			    		
			    		Plate_Object.flg_order_complete=false;
			    		Plate_Order_Object.flg_order_complete=false;
			    		Plate_Order_Object.PauseStarBar=false;
			    		
			    		// Same order-kind rules as in onCreate.
			    		Random_Order_Selection=rand.nextInt(7);
			    		
			    		
			    		if (pref.getInt("day", 1)==1)
			    			 
			    			Random_Order_Selection=0;
			    		else if (pref.getInt("day", 1)==2)
			    		{
			    			Random_Order_Selection=rand.nextInt(2);
			    			
			    			if (Random_Order_Selection==1)
			    				Random_Order_Selection=2;
			    			
			    		}
			    		
			    		
			    		if (Random_Order_Selection == 0)
						{
			    			Random_Order_Method_Burger();
							
						}
						else if (Random_Order_Selection == 1)
						{
							Burger_Plus_Drinks();
						}
						
						else if (Random_Order_Selection == 2)
						{
							Burger_Plus_chips();
							
						}
						
						else if (Random_Order_Selection == 3)
						{
							Burger_Plus_Drinks_Plus_Chips();
			    			
						}
			    		else if (Random_Order_Selection == 4)
						{
							Burger_Noketcupcheese_plus_drinks_plus_chips();
							
						}

			    		else if (Random_Order_Selection == 5)
						{
							Burger_Noketcupcheese_plus_drinks();
			    			
						}
			    		
			    		else if (Random_Order_Selection == 6)
						{
			    			Burger_Noketcupcheese_plus_chips();
							
						}
			    		
			    		// Set back to true so the new order can be scored.
			    		tempordercomplete=true;
					
										}
			
				}
				
				else if (Plate_Order_Object.TimeUp) {
					
										
					// The order object raised TimeUp before a match was served. The order is
					// dropped without pay: both plates are emptied, the lost counter rises and
					// hurry-up is reset.
					Plate_Object.food_Objects.clear();
					Plate_Order_Object.temp_food_Objects.clear();
					Plate_Object.Drink= null;
					Plate_Object.Chips=null;
					Plate_Order_Object.food_Objects.clear();
		    		
		    		Plate_Order_Object.HurryUp=false;
		    		flag_display_hurryup_Text=false;
		    		flghurryupsound=true;
		    		Plate_Order_Object.TimeUp = false;
				
		    		order_lost_counter++;
					
					Plate_Object.order_served = false;
					
					
				// If the day is over, no new order is built. Otherwise a new customer comes, as
				// after a serve.
				if (time <=0 && !flg_gameover) {	
		    
		    		
		    		flg_gameover=true;
		    		
		    		alertH.sendEmptyMessage(0);
					_thread.setRunning(false);
					
			} 
				
				else if (time >0 ) { custCount++;
					
					Plate_Object = new CustomerLevel1((float)(0.6 * width+0.408*ordermakingboxbitmap.getWidth()), (float) (0.218 * height+ordermakingboxbitmap.getHeight()-0.20800000000000002*ordermakingboxbitmap.getHeight()),platebitmap);
					customer_choose_randomly = rand.nextInt(CustomerImages.length);
					
					
					// avoid showing the same customer twice in a row
					if (customer_previous_check==customer_choose_randomly)
					{
						customer_choose_randomly =rand.nextInt(CustomerImages.length);
						
						if (customer_choose_randomly==customer_previous_check)
							{  if (customer_choose_randomly<CustomerImages.length-1)
							     { customer_choose_randomly++;}
							    else
							      {customer_choose_randomly--;}
							
							}
					}
					
					customer_previous_check=customer_choose_randomly;
					
					Plate_Order_Object = new CustomerLevel1((float)(0.24 * width+0.555*orderboxbitmap.getWidth()), (float)(0.218 * height+orderboxbitmap.getHeight()-0.20800000000000002*orderboxbitmap.getHeight()),platebitmap, stars,stars1,stars2,stars3,stars4,stars5,stars6,CustomerImages[customer_choose_randomly],CustomerImagesAnimation1[customer_choose_randomly],CustomerImagesAnimation2[customer_choose_randomly],CustomerImagesAnimation3[customer_choose_randomly]);
					
					
					Random_Order_Selection = rand.nextInt(7);
		    		
		    		
					if (pref.getInt("day", 1)==1)
		    			Random_Order_Selection=0;
		    		else if (pref.getInt("day", 1)==2)
		    		{
		    			Random_Order_Selection=rand.nextInt(2);
		    			
		    			if (Random_Order_Selection==1)
		    				Random_Order_Selection=2;
		    			
		    		}
		    		
		    		
					// Kinds 0 to 3 play sound 2 here, while kinds 4 to 6 play sound 4 or 5 inside
					// their builders instead.
					if (Random_Order_Selection == 0)
					{
						if (mSoundManager!=null)
							mSoundManager.playSound(2);
						
						Random_Order_Method_Burger();
						
					}
					else if (Random_Order_Selection == 1)
					{
						if (mSoundManager!=null)
							mSoundManager.playSound(2);
						
						Burger_Plus_Drinks();
		    			
					}
					
					else if (Random_Order_Selection == 2)
					{
						if (mSoundManager!=null)
							mSoundManager.playSound(2);
						
						Burger_Plus_chips();
						
					}
					
					else if (Random_Order_Selection == 3)
					{
						if (mSoundManager!=null)
							mSoundManager.playSound(2);
						
						Burger_Plus_Drinks_Plus_Chips();
		    			
					}
		    		else if (Random_Order_Selection == 4)
					{
						Burger_Noketcupcheese_plus_drinks_plus_chips();
						
					}

		    		else if (Random_Order_Selection == 5)
					{
						Burger_Noketcupcheese_plus_drinks();
		    			
					}
		    		
		    		else if (Random_Order_Selection == 6)
					{
		    			Burger_Noketcupcheese_plus_chips();
						
					}
					
					
					}
		    	
		    	
		    	
		    }
			}
			
			// paused: freeze the star bars
			else
			{		
		       if (!Plate_Order_Object.PauseStarBar)	{Plate_Order_Object.PauseStarBar =true;
		    	Plate_Object.PauseStarBar =true;}
										
					
			}

			
			
			
		}

		/**
		 * Draws one frame onto the locked canvas, each item over the ones before it. The order is:
		 * backdrop, the two boxes, shelf items (locked images while their flag is off), the text
		 * along the bottom and the top, order and plate, mustard and chips, then the unlock and
		 * hurry-up banners and the feedback. Unlock flags are read from pref on every frame.
		 * Everything sits in one try, so any exception, such as a null canvas, ends that frame
		 * early.
		 */
		@Override
		public void onDraw(Canvas c) {
			try {
				c.drawBitmap(background, 0, 0, null);
				c.drawBitmap(orderboxbitmap, (float) (0.24 * width),(float) (0.218 * height), null);
				c.drawBitmap(ordermakingboxbitmap, (float) (0.600 * width),(float) (0.218 * height), null);
				// DRINKS
				if (pref.getBoolean("Drinksunlock", false) == false) {
					c.drawBitmap(orangedrinkbitmaplocked,(float) (0.35 * width), (float) (0.547 * height), null);
					c.drawBitmap(reddrinkbitmaplocked, (float) (0.4715 * width),(float) (0.544 * height), null);

				} else if (pref.getBoolean("Drinksunlock", false) == true) {
					c.drawBitmap(orangedrinkbitmap, (float) (0.35 * width),(float) (0.547 * height), null);
					c.drawBitmap(reddrinkbitmap, (float) (0.4715 * width),(float) (0.544 * height), null);
				}
				// PATTY
				if (pref.getBoolean("Pattyunlock", false) == false) {
					c.drawBitmap(pattybitmaplocked, (float) (0.807 * width),(float) (0.625 * height), null);

				} else if (pref.getBoolean("Pattyunlock", false) == true) {
					c.drawBitmap(pattybitmap, (float) (0.807 * width),(float) (0.625 * height), null);
				}
				// TOP AND BOTTOM BUNS
				c.drawBitmap(topbunbitmap, (float) (0.5695 * width),(float) (0.633 * height), null);
				c.drawBitmap(softbunbitmap, (float) (0.6920000000000001 * width),(float) (0.628 * height), null);
				// KETCHUP
				c.drawBitmap(ketchupbitmap, (float) (0.090 * width),(float) (0.733 * height), null);
				// LETUCE , ONION AND TOMATO ON A PLATE
				c.drawBitmap(lettuceplatebitmap, (float) (0.190 * width),(float) (0.7646 * height), null);
				c.drawBitmap(onionplatebitmap, (float) (0.320 * width),(float) (0.7646 * height), null);
				c.drawBitmap(tomatoplatebitmap, (float) (0.445 * width),(float) (0.7646 * height), null);
				// The remaining shelf items have no lock and are always drawn unlocked.
				c.drawBitmap(bottombunbitmap, (float) (0.5800 * width),(float) (0.7809999999999999 * height), null);
				c.drawBitmap(cheeseburgerbitmap, (float) (0.708 * width),(float) (0.772 * height), null);
				c.drawBitmap(fishpattybitmap, (float) (0.845 * width),(float) (0.759 * height), null);
				c.drawBitmap(pausebtn, (float)(0.900 * width), (float)(0.130 * height), null);
				// Text along the bottom at 97.5% of height: customers served, time left and saved
				// level earnings.
				c.drawText("Customers Served : " + order_complete_counter,(float) (0.710 * width), (float) (0.975 * height), OrderCompPaint);
				c.drawText("$", (float) (0.195 * width), (float) (0.150 * height),DollarPaint);
				// This day's earnings at the top, next to the dollar sign.
				c.drawText("" + formatter.format(earnings), (float) (0.245 * width),(float) (0.150 * height), EarningsPaint);
				// Minutes and seconds with a zero pad: 75 shows as 1:15 and 65 as 1:05.
				c.drawText("Time : " + (time / 60) + (time % 60 < 10 ? ":0" : ":") + (time % 60), (float) (0.02 * width),(float) (0.975 * height), OrderCompPaint);
				// The saved level earnings, the value the unlock thresholds test.
				c.drawText("Level Earnings : "+ formatter.format(pref.getFloat("level1Earnings", 0)),(float) (0.310 * width), (float) (0.975 * height), OrderCompPaint);
				// ORDER ITEMS
				if (Plate_Order_Object != null) {
					// Through flag_new_order, the order object decides when it is ready to be
					// drawn.
					if (Plate_Order_Object.flag_new_order) {
						Plate_Order_Object.draw(c);
					}
				}
				if (Plate_Object != null) {
					// The player's plate is drawn only under the same order flag.
					if (Plate_Order_Object.flag_new_order) {
						Plate_Object.draw(c, 1);
					}
				}

				// MUSTARD
				if (pref.getBoolean("Mustardunlock", false) == false) {
					c.drawBitmap(mustardbitmaplocked, (float) (0.120 * width),(float) (0.583 * height), null);

				} else if (pref.getBoolean("Mustardunlock", false) == true) {
					c.drawBitmap(mustardbitmap, (float) (0.120 * width),(float) (0.583 * height), null);
				}
				// CHIPS
				c.drawBitmap(chipsbitmap, (float) (0.225 * width),(float) (0.5645 * height), null);

				// The banner runs 200 frames and switches image every 25. Frames 1 to 25 show the
				// first image, 26 to 50 the second and so on, since the first matching branch wins
				// at the shared boundaries. At 201 it resets and turns itself off.
				if (flag_display_unlock_Text) {
					if (counter_to_display_unlock <= 200) {
						counter_to_display_unlock++;
						if (counter_to_display_unlock >= 0 && counter_to_display_unlock <= 25) {
							c.drawBitmap(temp_unlockBitmap1, width / 2 - temp_unlockBitmap1.getWidth() / 2, height / 2 - temp_unlockBitmap1.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 25 && counter_to_display_unlock <= 50) {
							c.drawBitmap(temp_unlockBitmap2, width / 2 - temp_unlockBitmap2.getWidth() / 2, height / 2 - temp_unlockBitmap2.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 50 && counter_to_display_unlock <= 75) {
							c.drawBitmap(temp_unlockBitmap1, width / 2 - temp_unlockBitmap1.getWidth() / 2, height / 2 - temp_unlockBitmap1.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 75 && counter_to_display_unlock <= 100) {
							c.drawBitmap(temp_unlockBitmap2, width / 2 - temp_unlockBitmap2.getWidth() / 2, height / 2 - temp_unlockBitmap2.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 100 && counter_to_display_unlock <= 125) {
							c.drawBitmap(temp_unlockBitmap1, width / 2 - temp_unlockBitmap1.getWidth() / 2, height / 2 - temp_unlockBitmap1.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 125 && counter_to_display_unlock <= 150) {
							c.drawBitmap(temp_unlockBitmap2, width / 2 - temp_unlockBitmap2.getWidth() / 2, height / 2 - temp_unlockBitmap2.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 150 && counter_to_display_unlock <= 175) {
							c.drawBitmap(temp_unlockBitmap1, width / 2 - temp_unlockBitmap1.getWidth() / 2, height / 2 - temp_unlockBitmap1.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 175 && counter_to_display_unlock <= 200) {
							c.drawBitmap(temp_unlockBitmap2, width / 2 - temp_unlockBitmap2.getWidth() / 2, height / 2 - temp_unlockBitmap2.getHeight() / 2, null);
						}

					} else {
						counter_to_display_unlock = 0;
						flag_display_unlock_Text = false;
					}
				}
				// HURRY UP TEXT
				if (flag_display_hurryup_Text) {
					// Same 200-frame, 25-frame alternation as the unlock banner. It is placed 11%
					// of width plus 20% of the current customer's image width from the left,
					// centred vertically.
					if (counter_to_display_hurryup_text <= 200) {
						counter_to_display_hurryup_text++;
						if (counter_to_display_hurryup_text >= 0 && counter_to_display_hurryup_text <= 25) {
							c.drawBitmap(hurryup1,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup1.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 25 && counter_to_display_hurryup_text <= 50) {
							c.drawBitmap(hurryup2,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup2.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 50 && counter_to_display_hurryup_text <= 75) {
							c.drawBitmap(hurryup1,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup1.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 75 && counter_to_display_hurryup_text <= 100) {
							c.drawBitmap(hurryup2,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup2.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 100 && counter_to_display_hurryup_text <= 125) {
							c.drawBitmap(hurryup1,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup1.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 125	&& counter_to_display_hurryup_text <= 150) {
							c.drawBitmap(hurryup2,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup2.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 150	&& counter_to_display_hurryup_text <= 175) {
							c.drawBitmap(hurryup1,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup1.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 175	&& counter_to_display_hurryup_text <= 200) {
							c.drawBitmap(hurryup2,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup2.getHeight() / 2, null);
						}

					} else {
						counter_to_display_hurryup_text = 0;
						flag_display_hurryup_Text = false;
					}
				}

				// While the plate is served, onDraw marks the customer satisfied and sets the
				// order's PauseStarBar on every frame. The counter rises once per frame, only
				// while not paused. After 50 frames it is reset and flagcustomerfeedback is
				// cleared, which lets update_physics serve the order.
				if (Plate_Object.order_served) {
					// customer is going to be satisfied now
					Plate_Order_Object.CustomerSatisfy = true;
					Plate_Order_Object.PauseStarBar = true;
					if (counter_to_display_feedback <= 50) {
						if (PauseBar == false) {
							counter_to_display_feedback++;
						}
						// The first rating flag that is set wins, checked from superb down to
						// poor.
						if (Plate_Order_Object.flag_superb) {
							c.drawBitmap(superbBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						} else if (Plate_Order_Object.flag_awesome) {
							c.drawBitmap(awesomeBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						} else if (Plate_Order_Object.flag_excellent) {
							c.drawBitmap(excellentBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						} else if (Plate_Order_Object.flag_good) {
							c.drawBitmap(goodBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						} else if (Plate_Order_Object.flag_poor) {
							c.drawBitmap(poorBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						}

						// The pay and tip text rises 2% of height every five frames, from 35.9%
						// down to 17.9%, and the text shrinks after the first five frames.
						if (counter_to_display_feedback <= 5) {
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.359 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.396 * height), customerfeedbackPaint);

						} else if (counter_to_display_feedback <= 10) {
							// Sizes set here stay on the paint for later frames and later orders.
							customerfeedbackPaint.setTextSize((int)((width * 2.459) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.33899999999999997 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.376 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 15) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.319 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.35600000000000004 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 20) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.299 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.336 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 25) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.27899999999999997 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.316 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 30) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.259 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.29600000000000004 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 35) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.239 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.276 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 40) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.21899999999999997 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.256 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 45) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.19899999999999998 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230),(float) (0.23600000000000002 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 50) {
							// The last five frames keep whatever size was set before.
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.179 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.21600000000000003 * height), customerfeedbackPaint);
						}

					} else {
						// Ends the animation, so update_physics serves the order on its next tick.
						counter_to_display_feedback = 0;
						flagcustomerfeedback = false;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		
		/**
		 * Acts only on ACTION_DOWN. A tap in the pause button area pauses the game. Other areas
		 * add the matching item to the player's plate; mustard and patty show a Toast instead
		 * until they are unlocked, and drinks and chips are taken only while the plate is not
		 * complete. It returns true so the view keeps receiving the rest of each gesture.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent evnt) 
		{
			if(evnt.getAction()==MotionEvent.ACTION_DOWN)
			{
				down_mX=evnt.getX();
				down_mY=evnt.getY();
				
				// Pause button area: 90% to 97.5% of width and 13% to 31% of height, ignored while
				// already paused.
				if(down_mX>(float)(0.9*width) && down_mX<(float)(0.975*width) && down_mY>(float)(0.13*height) && down_mY<(float)(0.31*height) && PauseBar==false)
				{
					if(mSoundManager!=null)
						mSoundManager.playSound(7);
					Plate_Order_Object.PauseStarBar=true;
					Plate_Object.PauseStarBar=true;
					PauseBar=true;
					
					PauseAl=new PauseAlert(GamePlay.this);
					PauseAl.setCancelable(false);
					PauseAl.dismiss();
					PauseAl.show();
					
					// The pause length is counted from this tap.
					pause_start_time=System.currentTimeMillis();
				}
				
				// Stack the tapped ingredient on top of the last one on the plate
				if(Plate_Object.food_Objects.size()!=Plate_Order_Object.temp_food_Objects.size() && Plate_Object.food_Objects.size()!=0)
				{
					// The upper shelf row (57.58% to 73.70% of height) holds, left to right,
					// mustard, top bun, soft bun and patty. The lower row (73.70% to 89.82%) holds
					// ketchup, lettuce, onion, tomato, bottom bun, cheese and fish patty. A tap on
					// a shared edge goes to the first area tested. Layers are added only while the
					// plate's count differs from the required count, so once the two are equal,
					// further layer taps do nothing.
					if(down_mX>=(float)(0.0248*width) && down_mX<=(float)(0.2073*width) 
							&& down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(pref.getBoolean("Mustardunlock", false))
							{
								if(mSoundManager!=null)
									mSoundManager.playSound(1);
								// The new layer starts at 24.8% of height, 2% of the plate's width
								// in from its left edge. Its last argument is the same value the
								// builders give a stacked layer: the top layer's ending less 2.5%
								// of height.
								Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
										FoodOrderImages[6],Food.Mustard,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));
						
							}
							else
							{
								// Shown for locked mustard; the amount in the text matches the 350
								// threshold in update_physics.
								Toast.makeText(GamePlay.this, "Earn 350 $ to unlock", Toast.LENGTH_SHORT).show();
							}
						}
					}
					else if(down_mX>=(float)(0.7948000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(pref.getBoolean("Pattyunlock", false))
							{
								if(mSoundManager!=null)
									mSoundManager.playSound(1);
								Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
										FoodOrderImages[7],Food.Patty,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));				
							}
							else
							{
								// Shown for the locked patty, which nothing in this class unlocks.
								Toast.makeText(GamePlay.this, "Unlock in Beach View Stand", Toast.LENGTH_SHORT).show();
							}
						}
						
					}
					else if(down_mX>=(float)(0.0045000000000000005*width) && down_mX<=(float)(0.17629999999999998*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[0],Food.Ketchup,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));
						}
					}
					else if(down_mX>=(float)(0.17629999999999998*width) && down_mX<=(float)(0.3063*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[1],Food.Lettuce,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));
						}
					}
					else if(down_mX>=(float)(0.3063*width) && down_mX<=(float)(0.4363*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[2],Food.Onion,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));
						}
					}
					else if(down_mX>=(float)(0.4363*width) && down_mX<=(float)(0.5658*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[3],Food.Tomato,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));
						}
					}
					else if(down_mX>=(float)(0.6962999999999999*width) && down_mX<=(float)(0.8298000000000001*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[4],Food.Cheese,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));				
						}
					}
					else if(down_mX>=(float)(0.8298000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[5],Food.FishPatty,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));				
						}
					}
					else if(down_mX>=(float)(0.5578*width) && down_mX<=(float)(0.6758*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{							
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									topbunbitmaporder,Food.Hardbun,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));				
						}
					}
					else if(down_mX>=(float)(0.5658*width) && down_mX<=(float)(0.6962999999999999*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									bottombunbitmaporder,Food.Bottombun,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));				
						}
					}
					else if(down_mX>=(float)(0.6758*width) && down_mX<=(float)(0.7948000000000001*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									softbunbitmaporder,Food.Softbun,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*2.5/100)));				
						}
					}
				}
				// Empty plate: the first ingredient sits on the plate itself
				else if(Plate_Object.food_Objects.size()==0)
				{
					// An empty plate has the same areas, but the first layer's last argument is
					// the plate's own y rather than a layer's ending.
					if(down_mX>=(float)(0.0248*width) && down_mX<=(float)(0.2073*width) 
							&& down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(pref.getBoolean("Mustardunlock", false))
							{
								if(mSoundManager!=null)
									mSoundManager.playSound(1);
								// Mustard stays refused by Toast on an empty plate as well until
								// it is unlocked.
								Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
										FoodOrderImages[6],Food.Mustard,Plate_Object.getY()));
							}
							else
							{
								Toast.makeText(GamePlay.this, "Earn 350 $ to unlock", Toast.LENGTH_SHORT).show();
							}
						}
						
					}
					else if(down_mX>=(float)(0.7948000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(pref.getBoolean("Pattyunlock", false))
							{
								if(mSoundManager!=null)
									mSoundManager.playSound(1);
								Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
										FoodOrderImages[7],Food.Patty,Plate_Object.getY()));
							}
							else
							{
								Toast.makeText(GamePlay.this, "Unlock in Beach View Stand", Toast.LENGTH_SHORT).show();
							}
						}
					}
					else if(down_mX>=(float)(0.0045000000000000005*width) && down_mX<=(float)(0.17629999999999998*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[0],Food.Ketchup,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.17629999999999998*width) && down_mX<=(float)(0.3063*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[1],Food.Lettuce,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.3063*width) && down_mX<=(float)(0.4363*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[2],Food.Onion,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.4363*width) && down_mX<=(float)(0.5658*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[3],Food.Tomato,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.6962999999999999*width) && down_mX<=(float)(0.8298000000000001*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[4],Food.Cheese,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.8298000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[5],Food.FishPatty,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.5578*width) && down_mX<=(float)(0.6758*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									topbunbitmaporder,Food.Hardbun,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.5658*width) && down_mX<=(float)(0.6962999999999999*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									bottombunbitmaporder,Food.Bottombun,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.6758*width) && down_mX<=(float)(0.7948000000000001*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									softbunbitmaporder,Food.Softbun,Plate_Object.getY()));
						}
					}
				}
					
				// Drinks and chips are taken only until the plate is complete. A drink tap
				// replaces any earlier drink, since the plate holds a single drink field.
				if(Plate_Object.flg_order_complete==false)
				{
					// Orange drink area: 34.38% to 43.38% of width and 57.58% to 69.7% of height.
					if(down_mX>=(float)(0.34380000000000005*width) && down_mX<=(float)(0.4338*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.6970000000000001*height))
					{
						if(pref.getBoolean("Drinksunlock", false))
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							// The drink starts at 23% of height, right of the plate by 3% of the
							// plate's width, with Plate_Object's y as its last argument.
							Plate_Object.Drink=new Food((float) (Plate_Object.getX()+platebitmap.getWidth()+(0.03*(double)(platebitmap.getWidth()))),
										(float)(0.23*height),orangedrinkbitmaporder,Food.OrangeDrink,Plate_Object.getY());
						}
						else				
							Toast.makeText(GamePlay.this, "Earn 150 $ to unlock", Toast.LENGTH_SHORT).show();
					}
					// Red drink area: 44.21% to 57.21% of width and 59.04% to 69.7% of height.
					if(down_mX>=(float)(0.4421*width) && down_mX<=(float)(0.5721*width) && down_mY>=(float)(0.5904*height) && down_mY<=(float)(0.6970000000000001*height))
					{
						if(pref.getBoolean("Drinksunlock", false))
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.Drink=new Food((float) (Plate_Object.getX()+platebitmap.getWidth()+(0.03*(double)(platebitmap.getWidth()))),
										(float)(0.23*height),reddrinkbitmaporder,Food.SodaDrink,Plate_Object.getY());
						}
						else						
							Toast.makeText(GamePlay.this, "Earn 150 $ to unlock", Toast.LENGTH_SHORT).show();
					}
				}
				
				if(Plate_Object.flg_order_complete==false)
				{
					// Chips area: 19.55% to 28.3% of width and 56.54% to 68.7% of height. Chips
					// replace any earlier chips, with a last argument 30% of the making box's
					// height above the plate.
					if(down_mX>=(float)(0.1955*width) && down_mX<=(float)(0.28300000000000003*width) && down_mY>=(float)(0.5654*height) && down_mY<=(float)(0.6870*height))
					{						
						if(mSoundManager!=null)
							mSoundManager.playSound(1);
						Plate_Object.Chips=new Food((float) (Plate_Object.getX()+platebitmap.getWidth()+(0.03*(double)(platebitmap.getWidth()))),
								(float)(0.248*height),chipsbitmaporder,Food.Chips,(float)(Plate_Object.getY()-(0.3*(double)ordermakingboxbitmap.getHeight())));
					}
				}
			}
			else if(evnt.getAction()==MotionEvent.ACTION_MOVE)
			{
				
			}
			else
			{
				
			}
			return true;
		}
	}

	

	

	/**
	 * Same as the not-required builder with drink and chips, but without the chips. The excluded
	 * item is shown but not required, and a drink is added only when drinks are unlocked. It uses
	 * FoodOrderImages[4] and [0] directly for the cheese and ketchup layers.
	 */
	public void Burger_Noketcupcheese_plus_drinks() {
		int Rand_From_Objects = 0;
		No_Of_Objects = 3;
		if (pref.getInt("day", 1) > 3 && pref.getInt("day", 1) <= 6) {
			No_Of_Objects = rand.nextInt(2);
			No_Of_Objects += 3;
		} else if (pref.getInt("day", 1) > 6 && pref.getInt("day", 1) <= 10) {
			No_Of_Objects = rand.nextInt(3);
			No_Of_Objects += 4;
		} else if (pref.getInt("day", 1) > 10) {
			No_Of_Objects = rand.nextInt(3);
			No_Of_Objects += 6;
		}
		// Forced patty slot, chosen before the bottom bun is added.
		int pattyno = rand.nextInt(No_Of_Objects);
		synchronized (Plate_Order_Object.food_Objects) {
			Plate_Order_Object.food_Objects.add(new Food(
					(float) (0.385 * width), (Plate_Order_Object.getY()),
					bottombunbitmaporder, Food.Bottombun, (Plate_Order_Object.getY())));
			synchronized (Plate_Order_Object.temp_food_Objects) {
				Plate_Order_Object.temp_food_Objects
						.add(Plate_Order_Object.food_Objects.get(0));
			}
			// bun at bottom
		}
		// 0 picks no cheese with sound 4, and 1 picks no ketchup with sound 5.
		int notreqitem = rand.nextInt(2);
		if (notreqitem == 0) {// no cheese
			if (mSoundManager != null)
				mSoundManager.playSound(4);
			Plate_Order_Object.not_Required_item = new Food(
					(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
							.getWidth()),
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()), nocheesebitmap, Food.Cheese, (float) (Plate_Object
							.getY() - 0.58 * orderboxbitmap.getHeight()));
			// Starting the repeat check from the excluded item keeps the first random filling from
			// repeating it.
			Previous_Random_From_Objects = Food.Cheese;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100)),
								FoodOrderImages[4],
								Food.Cheese,
								(Plate_Order_Object.food_Objects
										.get(Plate_Order_Object.food_Objects
												.size() - 1).ending)
										- ((int) (2.5 * height / 100))));
			}

		} else if (notreqitem == 1) {// no ketchup
			if (mSoundManager != null)
				mSoundManager.playSound(5);
			Plate_Order_Object.not_Required_item = new Food(
					(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
							.getWidth()),
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()), noketchupbitmap, Food.Ketchup,
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()));
			Previous_Random_From_Objects = Food.Ketchup;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100)),
								FoodOrderImages[0],
								Food.Ketchup,
								(Plate_Order_Object.food_Objects
										.get(Plate_Order_Object.food_Objects
												.size() - 1).ending)
										- ((int) (2.5 * height / 100))));
			}

		}
		for (int i = 0; i < No_Of_Objects; i++) {
			if (pref.getBoolean("Mustardunlock", false) == false
					&& pref.getBoolean("Pattyunlock", false) == false) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 2);
			} else if (pref.getBoolean("Mustardunlock", false) == true
					&& pref.getBoolean("Pattyunlock", false) == false) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 1);
			} else if (pref.getBoolean("Pattyunlock", false) == true) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
			}
			if (i == pattyno) {
				Rand_From_Objects = Food.FishPatty;
			}
			if (Rand_From_Objects == Previous_Random_From_Objects) {// ensuring
																	// no 2
																	// consecutive
																	// food is
																	// same
				if (pref.getBoolean("Mustardunlock", false) == false
						&& pref.getBoolean("Pattyunlock", false) == false) {
					Rand_From_Objects = rand
							.nextInt(FoodOrderImages.length - 2);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 3) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				} else if (pref.getBoolean("Mustardunlock", false) == true
						&& pref.getBoolean("Pattyunlock", false) == false) {
					Rand_From_Objects = rand
							.nextInt(FoodOrderImages.length - 1);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 2) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				} else if (pref.getBoolean("Pattyunlock", false) == true) {
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 1) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				}

			}
			Previous_Random_From_Objects = Rand_From_Objects;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects.add(new Food(
						(float) (0.385 * width),
						Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
								.size() - 1).ending
								- ((int) (2.5 * height / 100)),
						FoodOrderImages[Rand_From_Objects], Rand_From_Objects,
						(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
								.size() - 1).ending)
								- ((int) (2.5 * height / 100))));

				synchronized (Plate_Order_Object.temp_food_Objects) {
					Plate_Order_Object.temp_food_Objects
							.add(Plate_Order_Object.food_Objects
									.get(Plate_Order_Object.food_Objects.size() - 1));
				}

				// Random layers equal to the excluded item leave the required list again at once,
				// so they are only shown.
				if (Plate_Order_Object.food_Objects.get(
						Plate_Order_Object.food_Objects.size() - 1).isEqual(
						Plate_Order_Object.not_Required_item)) {
					synchronized (Plate_Order_Object.temp_food_Objects) {
						Plate_Order_Object.temp_food_Objects
								.remove(Plate_Order_Object.temp_food_Objects
										.size() - 1);
					}
				}
			}
		}
		int bun = rand.nextInt(2);
		if (bun == 0) {// bun above
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending)
										- ((int) (2.5 * height / 100)),
								topbunbitmaporder,
								Food.Hardbun,
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100))));
			}
		} else {// soft bun above
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending)
										- ((int) (2.5 * height / 100)),
								softbunbitmaporder,
								Food.Softbun,
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100))));
			}
		}
		synchronized (Plate_Order_Object.temp_food_Objects) {
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.temp_food_Objects
						.add(Plate_Order_Object.food_Objects
								.get(Plate_Order_Object.food_Objects.size() - 1));
			}
		}
		if (pref.getBoolean("Drinksunlock", false) == true) {
			No_Of_Objects = rand.nextInt(2);
			if (No_Of_Objects == 0) {
				Plate_Order_Object.Drink = new Food(
						(float) (Plate_Order_Object.getX()
								+ platebitmap.getWidth() + ((0.03 * platebitmap
								.getWidth()))), Plate_Object.getY(),
						reddrinkbitmaporder, Food.SodaDrink, Plate_Object.getY());
			} else if (No_Of_Objects == 1) {
				Plate_Order_Object.Drink = new Food(
						(float) (Plate_Order_Object.getX()
								+ platebitmap.getWidth() + ((0.03 * platebitmap
								.getWidth()))), Plate_Object.getY(),
						orangedrinkbitmaporder, Food.OrangeDrink, Plate_Object.getY());
			}
		}
	}

	/**
	 * Same as the builder above, with chips always added instead of the optional drink.
	 */
	public void Burger_Noketcupcheese_plus_chips() {

		int Rand_From_Objects = 0;
		No_Of_Objects = 3;
		if (pref.getInt("day", 1) > 3 && pref.getInt("day", 1) <= 6) {
			No_Of_Objects = rand.nextInt(2);
			No_Of_Objects += 3;
		} else if (pref.getInt("day", 1) > 6 && pref.getInt("day", 1) <= 10) {
			No_Of_Objects = rand.nextInt(3);
			No_Of_Objects += 4;
		} else if (pref.getInt("day", 1) > 10) {
			No_Of_Objects = rand.nextInt(3);
			No_Of_Objects += 6;
		}
		int pattyno = rand.nextInt(No_Of_Objects);
		synchronized (Plate_Order_Object.food_Objects) {
			Plate_Order_Object.food_Objects.add(new Food(
					(float) (0.385 * width), (Plate_Order_Object.getY()),
					bottombunbitmaporder, Food.Bottombun, (Plate_Order_Object.getY())));
			synchronized (Plate_Order_Object.temp_food_Objects) {
				Plate_Order_Object.temp_food_Objects
						.add(Plate_Order_Object.food_Objects.get(0));
			}
			// bun at bottom
		}
		// Same excluded-item choice and sounds as the other not-required builders.
		int notreqitem = rand.nextInt(2);
		if (notreqitem == 0) {// no cheese
			if (mSoundManager != null)
				mSoundManager.playSound(4);
			Plate_Order_Object.not_Required_item = new Food(
					(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
							.getWidth()),
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()), nocheesebitmap, Food.Cheese, (float) (Plate_Object
							.getY() - 0.58 * orderboxbitmap.getHeight()));
			Previous_Random_From_Objects = Food.Cheese;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100)),
								FoodOrderImages[4],
								Food.Cheese,
								(Plate_Order_Object.food_Objects
										.get(Plate_Order_Object.food_Objects
												.size() - 1).ending)
										- ((int) (2.5 * height / 100))));
			}

		} else if (notreqitem == 1) {// no ketchup
			if (mSoundManager != null)
				mSoundManager.playSound(5);
			Plate_Order_Object.not_Required_item = new Food(
					(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
							.getWidth()),
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()), noketchupbitmap, Food.Ketchup,
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()));
			Previous_Random_From_Objects = Food.Ketchup;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100)),
								FoodOrderImages[0],
								Food.Ketchup,
								(Plate_Order_Object.food_Objects
										.get(Plate_Order_Object.food_Objects
												.size() - 1).ending)
										- ((int) (2.5 * height / 100))));
			}

		}
		for (int i = 0; i < No_Of_Objects; i++) {
			if (pref.getBoolean("Mustardunlock", false) == false
					&& pref.getBoolean("Pattyunlock", false) == false) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 2);
			} else if (pref.getBoolean("Mustardunlock", false) == true
					&& pref.getBoolean("Pattyunlock", false) == false) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 1);
			} else if (pref.getBoolean("Pattyunlock", false) == true) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
			}
			if (i == pattyno) {
				Rand_From_Objects = Food.FishPatty;
			}
			if (Rand_From_Objects == Previous_Random_From_Objects) {// ensuring
																	// no 2
																	// consecutive
																	// food is
																	// same
				if (pref.getBoolean("Mustardunlock", false) == false
						&& pref.getBoolean("Pattyunlock", false) == false) {
					Rand_From_Objects = rand
							.nextInt(FoodOrderImages.length - 2);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 3) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				} else if (pref.getBoolean("Mustardunlock", false) == true
						&& pref.getBoolean("Pattyunlock", false) == false) {
					Rand_From_Objects = rand
							.nextInt(FoodOrderImages.length - 1);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 2) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				} else if (pref.getBoolean("Pattyunlock", false) == true) {
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 1) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				}

			}
			Previous_Random_From_Objects = Rand_From_Objects;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects.add(new Food(
						(float) (0.385 * width),
						Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
								.size() - 1).ending
								- ((int) (2.5 * height / 100)),
						FoodOrderImages[Rand_From_Objects], Rand_From_Objects,
						(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
								.size() - 1).ending)
								- ((int) (2.5 * height / 100))));

				synchronized (Plate_Order_Object.temp_food_Objects) {
					Plate_Order_Object.temp_food_Objects
							.add(Plate_Order_Object.food_Objects
									.get(Plate_Order_Object.food_Objects.size() - 1));
				}

				if (Plate_Order_Object.food_Objects.get(
						Plate_Order_Object.food_Objects.size() - 1).isEqual(
						Plate_Order_Object.not_Required_item)) {
					synchronized (Plate_Order_Object.temp_food_Objects) {
						Plate_Order_Object.temp_food_Objects
								.remove(Plate_Order_Object.temp_food_Objects
										.size() - 1);
					}
				}
			}
		}
		int bun = rand.nextInt(2);
		if (bun == 0) {// bun above
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending)
										- ((int) (2.5 * height / 100)),
								topbunbitmaporder,
								Food.Hardbun,
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100))));
			}
		} else {// soft bun above
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending)
										- ((int) (2.5 * height / 100)),
								softbunbitmaporder,
								Food.Softbun,
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100))));
			}
		}
		synchronized (Plate_Order_Object.temp_food_Objects) {
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.temp_food_Objects
						.add(Plate_Order_Object.food_Objects
								.get(Plate_Order_Object.food_Objects.size() - 1));
			}
		}
		Plate_Order_Object.Chips = new Food(
				(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + ((0.03 * platebitmap
						.getWidth()))), (float) (Plate_Object.getY() - 0.3 * orderboxbitmap
						.getHeight()),
				chipsbitmaporder, Food.Chips, (float) (Plate_Object.getY() - 0.3 * orderboxbitmap
								.getHeight()));
	}

	/**
	 * Ends the day: stops the loop and the music, hands the day's counters to the Gameover
	 * activity and finishes this one. alertH calls it on the main thread.
	 */
	public void gameover() {
		try {
			// Only asks the loop to end after its current pass; it does not wait.
			_thread.setRunning(false);
			try {
				if (bg_sound != null) {
					bg_sound.setLooping(false);
					bg_sound.stop();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Extras passed to Gameover: orderCompleted, orderLost, avgSatisfaction (the sum of
			// percent values), tip, todayEarning and totalEarning.
			Intent ScoreIntent = new Intent(GamePlay.this, Gameover.class);
			ScoreIntent.putExtra("orderCompleted", order_complete_counter);
			ScoreIntent.putExtra("orderLost", order_lost_counter);
			ScoreIntent.putExtra("avgSatisfaction", avgsatisfaction);
			ScoreIntent.putExtra("tip", tip);
			ScoreIntent.putExtra("todayEarning", earnings);
			ScoreIntent.putExtra("totalEarning", Total_earnings);
			finish();

			startActivity(ScoreIntent);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns b1 scaled to newWidth pixels wide with its aspect ratio kept, through a scaling
	 * Matrix passed to createBitmap with filtering on.
	 */
	public Bitmap setScaleBitmap(int newWidth, Bitmap b1) {
		Matrix matrix = new Matrix();
		int sizewidth = b1.getWidth();
		int sizeheight = b1.getHeight();
		// newWidth is the target width in pixels. The product is divided in int
		// arithmetic before it becomes a double, so the new height is truncated. For example, 100
		// with a 200x50 bitmap gives 100*50/200 = 25 and a scale of 0.5 on both axes.
		double sizenewHeight = newWidth * sizeheight / sizewidth;
		// The width scale is exact, but the height scale uses the truncated height. A target of
		// 100 for a 300x401 image gives 40100/300 = 133, so the scale is 0.3333 across and 133/401
		// = 0.3317 down.
		float scaleWidth = ((float) newWidth) / sizewidth;
		float scaleHeight = ((float) sizenewHeight) / sizeheight;
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(b1, 0, 0,
				b1.getWidth(), b1.getHeight(),
				matrix, true);
	}
	/**
	 * Satisfaction of the last matched order, 3 to 99 after the limits in update_physics. The
	 * served branch reads it again to work out the pay.
	 */
	private long percent;
	
	
	/*Pause Alert*/
	public class PauseAlert extends Dialog implements android.view.View.OnClickListener
	{
	
		/**
		 * Buttons from the pausealert layout, found by id in the constructor.
		 */
		Button resume,mainmenu,soundbtn;
		Button soundsonoff;
		
		public PauseAlert(Context context) 
		{
			super(context);
		
			try
			{
				// requestWindowFeature has to come before setContentView. Any exception in this
				// setup is caught, and the remaining steps of the setup are skipped.
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.pausealert);
				
				FrameLayout layoutmain = (FrameLayout)findViewById(R.id.frameLayout1);
				ViewGroup.LayoutParams params_main = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				
				
				
				resume = (Button)findViewById(R.id.resume);
				mainmenu = (Button) findViewById(R.id.mainmenu);
				soundsonoff  = (Button) findViewById(R.id.soundsonoff); 
				soundbtn = (Button)findViewById(R.id.soundbtn);

				resume.setOnClickListener(this);
				mainmenu.setOnClickListener(this);
				soundbtn.setOnClickListener(this);
				soundsonoff.setOnClickListener(this);
				setCancelable(false);
				
				
				 // The icons show the saved music and sound switches, both on by default.
				 if(pref.getBoolean("musicon/off", true)){ 
					 
					 soundbtn.setBackgroundResource(R.drawable.musicon);
				 }
				 else if(!pref.getBoolean("musicon/off", true))
				 {
					 soundbtn.setBackgroundResource(R.drawable.musicoff);
				 }
				
				 
				 if(pref.getBoolean("soundon/off", true)){ 
					 soundsonoff.setBackgroundResource(R.drawable.soundson);
				 }
				 else if(!pref.getBoolean("soundon/off", true))
				 {
					 soundsonoff.setBackgroundResource(R.drawable.soundsoff);
				 }
				 
			}
			catch(Exception e)
			{}
		}//Constructor
		
		

		@Override
		public void onClick(View view) 
		{
			// Main menu closes this dialog and asks for confirmation in an ExitAlert, while the
			// game stays paused.
			if(view == mainmenu)
			{
				PauseAl.dismiss();
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				ExitAl= new ExitAlert(GamePlay.this);
				ExitAl.setCancelable(false);
				ExitAl.show();				
			}
			
			else if(view == resume)
			{
				// Resume closes the dialog, unfreezes both star bars and clears PauseBar, so
				// update_physics runs the clock again on its next tick.
				dismiss();
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
				Plate_Order_Object.PauseStarBar = false;
				Plate_Object.PauseStarBar = false;
				PauseBar = false;
				
			}
			
			else if(view == soundbtn){ 
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
			 		// The music switch is saved in pref and in Settings.music, which onResume
			 		// checks. Calling start after pause continues the track where it stopped.
			 		if( !pref.getBoolean("musicon/off", true) ) 
			 		{
			 			pref.edit().putBoolean("musicon/off", true).commit();
			 			soundbtn.setVisibility(View.VISIBLE);
			 			soundbtn.setBackgroundResource(R.drawable.musicon);
			 			
			 			try{
			 				if(bg_sound != null)
			 				{
			 					bg_sound.start();
			 				}
			     		}
			 		
			 			catch(IllegalStateException e)
			 			{
			 			         e.printStackTrace();
			 	
			 			}
			 			
			 			Settings.music=true;
			 		}
			 		
			 		else if( pref.getBoolean("musicon/off", true) ) { 
			 			
			 			pref.edit().putBoolean("musicon/off", false).commit();
			 			soundbtn.setVisibility(View.VISIBLE);
			 			soundbtn.setBackgroundResource(R.drawable.musicoff);
			 			
			 			try{ 
			 					 if(bg_sound != null)
			 					 {
			 						 bg_sound.pause();
			 					 }
			
			     		}
			 		
			 			catch(IllegalStateException e){
			 			         e.printStackTrace();
			 	
			 			}
			 			
			 			Settings.music=false;
			 			
			 		}
			 					 		
			}//sound	  
			else if(view == soundsonoff){ 
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
			 		// The sound switch is saved in pref and in Settings.sounds, and the icon
			 		// follows it.
			 		if( !pref.getBoolean("soundon/off", true) ){ 
			 			pref.edit().putBoolean("soundon/off", true).commit();
			 			soundsonoff.setVisibility(View.VISIBLE);
			 			soundsonoff.setBackgroundResource(R.drawable.soundson);
			 			Settings.sounds=true;
			 		}
			 		
			 		else if( pref.getBoolean("soundon/off", true) ) { 
			 			
			 			pref.edit().putBoolean("soundon/off", false).commit();
			 			soundsonoff.setVisibility(View.VISIBLE);
			 			soundsonoff.setBackgroundResource(R.drawable.soundsoff);
			 			Settings.sounds=false;
			 			
			 		}	
			}		
		}
		
	}//Pause	
	
	


	/*Exit Alert*/
	public class ExitAlert extends Dialog implements android.view.View.OnClickListener
	{
		/**
		 * Buttons from the exitalert layout, found by id in the constructor.
		 */
		Button no,yes;
		
		public ExitAlert(Context context) 
		{
			super(context);
			
			try
			{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.exitalert);
				
				FrameLayout layoutmain = (FrameLayout)findViewById(R.id.frameLayout2);
				ViewGroup.LayoutParams params_main = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				
				no = (Button)findViewById(R.id.no);
				yes = (Button) findViewById(R.id.yes);
								
				no.setOnClickListener(this);
				yes.setOnClickListener(this);
				setCancelable(false);
			}
			catch(Exception e)
			{}
		}

		@Override
		public void onClick(View v) 
		{
			// Yes leaves the game: the activity finishes and the main menu starts, without
			// gameover. Only the earnings already saved at each served order are kept.
			if(v == yes)
			{
				dismiss();
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
				Plate_Order_Object.PauseStarBar = false;
				Plate_Object.PauseStarBar = false;
				finish();
				startActivity(new Intent(GamePlay.this,MainMenu.class));				
				 
			}
			else if(v == no)
			{
				// No closes this dialog and shows the same pause dialog again, so the game stays
				// paused.
				ExitAl.dismiss();
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
				PauseAl.show();				
			}
		
		}// OnClick
		
	}// ExitAlert	
	

	
	/*
	 * TutorialThread runs the game loop: it updates the panel's physics at a fixed tick rate
	 * and draws the panel on the canvas of the given SurfaceHolder.
	 */
	
	class TutorialThread extends Thread {
	    
		/*
		 *SurfaceHolder whose canvas is locked and drawn on
		 */
		private SurfaceHolder _surfaceHolder;	
		
		
		/*
		 *Reference to SurfaceView panel[Our own Custom View class Extending SurfaceView] 
		 */
		private CustomView _panel;
		
		/*
		 * The loop in run() keeps going while this is true
		 */
		private volatile boolean _run = false;

		/*
		 * Constructor
		 * We pass the reference to current surfaceHolder and its own custom_view i.e. [CustomView class reference]
		 */
	    public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel) {
	    	_surfaceHolder = surfaceHolder;
	    	_panel = panel;
	    	
	     }

	    /**
	     * Fixed-step loop at 50 ticks per second, so SKIP_TICKS is 1000/50 = 20 ms. Each pass
	     * locks the canvas, runs update_physics once for every 20 ms tick now due, at most 5, then
	     * draws once. A pass 70 ms after next_game_tick runs 4 ticks, due at 0, 20, 40 and 60 ms;
	     * after a longer stall next_game_tick lags behind and catches up at 5 ticks per pass. If
	     * no tick is due, the frame is drawn without an update.
	     */
	    public void run() {
	    	
	     	   int FPS = 50;
	    	
	    	   int SKIP_TICKS = 1000 / FPS;
	    	   int MAX_FRAMESKIP = 5;
	    	   
	    	    long next_game_tick = System.currentTimeMillis();
	    	
	    		 /*
		     	  * Runs as long as _run is true; physics catches up with the elapsed ticks
		     	  * (at most MAX_FRAMESKIP per frame), then the frame is drawn.
		     	  */	     
	    		while (_run) 
	    		{	
	    	        
	    			// lockCanvas can return null when the surface is not available. onDraw then
	    			// fails inside its own try, and this canvas is not posted.
	    			Canvas c = _surfaceHolder.lockCanvas(null);  
	    	        int loops = 0;
	                    
	                synchronized (_surfaceHolder) 
	                {
		                while( System.currentTimeMillis() > next_game_tick && loops < MAX_FRAMESKIP) {
		                	_panel.update_physics();
		                 	next_game_tick += SKIP_TICKS;
		                 	loops++;
		                }  
		                
		        	    // Drawing follows the updates in the same pass, so each frame shows the
		        	    // state after the last tick.
		        	    _panel.onDraw(c);  
	                }
	    	        
	    	        // Posts only a canvas that was actually locked.
	    	        if(c != null)
	        	    {
	        	    	_surfaceHolder.unlockCanvasAndPost(c);
	        	    }
	     	}
	    }

	    	/*
	    	 * Function to set the Boolean run of the Thread
	    	 */
	    	public void setRunning(boolean run) {
	    		// _run is volatile, so a false written from the main thread is seen by the loop at
	    		// its next check.
	    		_run = run;
	      }
	  
	    }
}
