package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import java.text.NumberFormat;
import java.util.Random;

/**
 * Game screen activity. Timing fields, pause state and every bitmap are owned here and released in
 * onDestroy.
 */
public class GamePlay extends Activity {

	SharedPreferences pref;
	
	private float down_mX;
	private float down_mY;
	
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
	
	private NumberFormat formatter;


	public SoundManager mSoundManager;

	// --game view-----
	CustomView _panelView;
	int customer_choose_randomly;
	int customer_previous_check;
	
	private FrameLayout rl;
	
	int width, height;

	Typeface tf;

	// ---thread for game---
	TutorialThread _thread;

	// ---objects of plate and plate order class---

	CustomerLevel1 Plate_Object;
	CustomerLevel1 Plate_Order_Object;
	// ---booleans for game progress---
	
	boolean flg_gameover = false;
	
	int seconds;
	int minutes;
	long miliseconds;
	boolean PauseBar=false;		//flag for pause bar
	long pause_start_time;	//time start
	long total_pause_mili_secs=0;	//total pause time in mili secs

	// ---dialogs---
	ExitAlert ExitAl;
	PauseAlert PauseAl;
	
	/**
	 * Level length in seconds. time starts equal to it and counts down.
	 */
	int levelRandomSeconds = 80;
	/**
	 * Copied when the field is initialised, so changing levelRandomSeconds later does not change
	 * time.
	 */
	int time = levelRandomSeconds;
	int lastSavedSecond = 0;
	int custCount = 0;
	double feedearn = 0;

	double feedtip = 0;

	Bitmap background = null;
	long starts = System.currentTimeMillis();
	/**
	 * Starting value is 10 ms, separate from total_pause_mili_secs, which adds up all paused time.
	 */
	long pause_mili_secs = 10;
	// ---text format---
	private final Paint tPaint = new Paint();
	private final Paint OrderCompPaint = new Paint();
	
	private final Paint customerfeedbackPaint = new Paint();
	private final Paint DollarPaint = new Paint();
	private final Paint EarningsPaint = new Paint();
	int order_complete_counter = 0;

	int order_lost_counter = 0;

	double earnings = 0;
	double Total_earnings = 0;
	double tip = 0;
	double avgsatisfaction = 0;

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

	Bitmap chipsbitmaporder = null;
	Bitmap orangedrinkbitmaporder = null;
	Bitmap reddrinkbitmaporder = null;
	Bitmap bottombunbitmaporder = null;
	Bitmap topbunbitmaporder = null;
	Bitmap softbunbitmaporder = null;
	Bitmap lockitembitmaporder = null;

	Bitmap mustardbitmaplocked = null;
	Bitmap orangedrinkbitmaplocked = null;
	Bitmap reddrinkbitmaplocked = null;
	Bitmap pattybitmaplocked = null;

	Bitmap platebitmap = null;
	Bitmap orderboxbitmap = null;
	Bitmap ordermakingboxbitmap = null;
	Bitmap stars = null;
	Bitmap stars1 = null;
	Bitmap stars2 = null;
	Bitmap stars3 = null;
	Bitmap stars4 = null;
	Bitmap stars5 = null;
	Bitmap stars6 = null;

	Bitmap noketchupbitmap = null;
	Bitmap nocheesebitmap = null;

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
	Bitmap hurryup1 = null;
	Bitmap hurryup2 = null;
	boolean flghurryupsound = true;
	private int counter_to_display_hurryup_text = 0;
	boolean flag_display_hurryup_Text = false;
	
	Bitmap customerfeedback = null;
	
	Bitmap superbBitmap = null;
	Bitmap awesomeBitmap = null;
	Bitmap excellentBitmap = null;
	Bitmap goodBitmap = null;
	Bitmap poorBitmap = null;

	public Bitmap[] FoodOrderImages = new Bitmap[8];
	public Bitmap[] CustomerImages = new Bitmap[4];
	public Bitmap[] CustomerImagesAnimation1 = new Bitmap[4];
	public Bitmap[] CustomerImagesAnimation2 = new Bitmap[4];
	public Bitmap[] CustomerImagesAnimation3 = new Bitmap[4];

	Random rand = new Random();

	int Previous_Random_From_Objects;

	int No_Of_Objects = 0;
	int Random_Order_Selection = 0;
	/**
	 * Starts true, meaning no order is in progress when play begins.
	 */
	boolean tempordercomplete = true;

	boolean flag_percent = true;
	boolean flagcustomerfeedback=false;
	
	MediaPlayer bg_sound;

	int pause_1st_skip = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		// Home is never passed on to the superclass. Every other key reaches it after any back-key
		// handling.
		if (keyCode != KeyEvent.KEYCODE_HOME) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				// back key pauses the game
				PauseAl = new PauseAlert(this);
				PauseAl.setCancelable(false);
				
				// Star bars and the game's own flag are all set, so customers and the main timer
				// stop together. pause_start_time records when the pause began.
				Plate_Order_Object.PauseStarBar = true;
				Plate_Object.PauseStarBar = true;
				PauseBar = true;
				PauseAl.dismiss();
				PauseAl.show();
				pause_start_time= System.currentTimeMillis();

			}
			result = super.onKeyDown(keyCode, event);
		}
		return result;

	}

	private int counter_to_display_unlock = 0;

	
	private int counter_to_display_feedback = 0;

	boolean flag_display_unlock_Text = false;
	// --handler for time over ---

	Handler alertH = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {

			// Message 0 means the level time ran out. TimeUp is reset first so the same expiry is
			// not handled twice, then the final total is earnings plus tip before gameover runs.
			case 0:

				Plate_Order_Object.TimeUp = false;
				if (mSoundManager != null)
					mSoundManager.playSound(9);
				Total_earnings = earnings + tip;


				gameover();

				break;

			}
		}
	};

	@Override
	public void onDestroy() {
		
		// One outer try covers all releases, so the first null bitmap ends the rest of the
		// recycling silently, and System.gc and super.onDestroy still run.
		try {
			// ---for destroying sound---
			if (bg_sound != null) {
				// stop can throw if the player is in the wrong state. The reference is dropped
				// either way only when stop succeeds.
				try {
					bg_sound.stop();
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

			// Fields are nulled after recycle so a recycled bitmap can't be drawn by mistake.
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
		// Marks that a pause happened, so the next onResume restarts the thread and shows the
		// pause dialog.
		pause_1st_skip = 1;

		if (_thread != null)
			_thread.setRunning(false);

		if (PauseAl != null)
			PauseAl.dismiss();

		try {
			if (bg_sound != null)
				bg_sound.pause();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		// Freezes both star bars and stamps the pause start so the paused span can later be left
		// out of elapsed time. Both plate objects must already exist here, or this throws.
		Plate_Order_Object.PauseStarBar = true;
		Plate_Object.PauseStarBar = true;
		PauseBar = true;
		pause_start_time= System.currentTimeMillis();
		super.onPause();
	}
	

	@Override
	public void onResume() {

		// Only a resume that follows onPause restarts the thread and music and shows the pause
		// dialog, so the first onResume after creation does neither.
		if (pause_1st_skip == 1) {
			if (_thread != null)
				_thread.setRunning(true);

			// --bg music---
			bg_sound = MediaPlayer.create(getBaseContext(), R.raw.bgsound);
			if (bg_sound != null) {
				if (Settings.music) {
					try {
						bg_sound.setLooping(true);
						bg_sound.start();
					} catch (Exception e) {
					}
				}
			}

			
			PauseAl = new PauseAlert(this);
			
			PauseAl.setCancelable(false);
			PauseAl.show();

			// Cleared so the next resume does nothing until onPause sets the flag again.
			pause_1st_skip = 0;

		}
		super.onResume();
	}

}
