package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

public class Level3GamePlay extends Activity {

	private NumberFormat formatter;
	SharedPreferences myPref;
	SharedPreferences.Editor myPrefEditor;
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";

	float trayX;
	float trayY;
	int customersTotalNumberFinal;
	int customerMinutes;
	int customerSeconds;
	private long percent;
	int width;
	int height;
	public Hashtable<String, Customer> CustomerBitmapContainer;
	private float down_mX;
	private float down_mY;
	int lastCustNum;
	/**
	 * The level's boolean flags all start false, except touchAllowed and flghurryupsound, which
	 * start true.
	 */
	boolean shopClosed = false;
	int levelRandomSeconds = 80;
	/**
	 * Starts equal to levelRandomSeconds, which is 80, because field initializers run in order.
	 */
	int time = levelRandomSeconds;
	int lastSavedSecond = 0;
	boolean customerInQueue = false;
	long customersMiliseconds;
	boolean animationFeedBack = false;

	float lastTouchedY = 0.0f;

	boolean touchAllowed = true;

	double touchedXPoints = 0;
	double touchedYPoints = 0;

	boolean PauseBar = false;
	boolean PauseAll = false;
	boolean orderLostFlag = false;
	boolean noCheeseSoundFlag = false;
	boolean noKetchupSoundFlag = false;
	public SoundManager mSoundManager;

	double All_FeedBacksEarning_Left_Position = 0;
	double All_FeedBacksEarning_Top_Position = 0;

	double All_FeedBacksTip_Left_Position = 0;
	double All_FeedBacksTip_Top_Position = 0;

	double maximum_FeedBack_Height = 0;

	double All_FeedBacksComments_Left_Position = 0;
	double All_FeedBacksComments_Top_Position = 0;
	int ketchupcount = 0;
	int cheesecount = 0;
	boolean noKetchupFlag = false;
	boolean noCheeseFlag = false;
	boolean noKetchupCheck = false;
	boolean noCheeseCheck = false;

	Bitmap temp_unlockBitmap1 = null, temp_unlockBitmap2 = null;

	ArrayList<Bitmap> customerImagesRandomBitmaps = null,
			customerImagesRandomBitmapsAngry = null,
			customerImagesRandomBitmapsAnnoyed = null,
			customerImagesRandomBitmapsSmiling = null;

	ArrayList<Integer> totalCustomerImagesRandomNumber = null;

	/**
	 * Taken when the activity object is built, so customer timing counts from construction.
	 */
	long customerStarts = System.currentTimeMillis();
	long customer_pause_mili_secs = 10;
	long total_pause_mili_secs = 0;

	private final Paint OrderCompPaint = new Paint();
	private final Paint DollarPaint = new Paint();
	private final Paint EarningsPaint = new Paint();
	
	Bitmap noketchupbitmap = null;
	Bitmap nocheesebitmap = null;

	public Bitmap level3Hurryup1 = null;
	public Bitmap level3Hurryup2 = null;
	boolean flghurryupsound = true;

	int custCount = 0;
	boolean flag = false;

	boolean levelCompleteFlag = false;
	Random rand = new Random();
	private int counter_to_display_unlock = 0;
	private int counter_to_display_feedback = 0;
	boolean flagcustomerfeedback = false;
	double feedearn = 0.0;
	double feedtip = 0.0;
	private final Paint customerfeedbackPaint = new Paint();
	int order_complete_counter = 0;
	int order_lost_counter = 0;

	double earnings = 0;
	double Total_earnings = 0;

	double tip = 0.0;

	double avgsatisfaction = 0;

	Bitmap superbBitmap = null;
	Bitmap awesomeBitmap = null;
	Bitmap excellentBitmap = null;
	Bitmap goodBitmap = null;
	Bitmap poorBitmap = null;

	boolean flag_display_unlock_Text = false;

	PauseAlert PauseAl;
	ExitAlert ExitAl;

	boolean flgPause = false;
	int pause_1st_skip = 0;

	float scaleWidth, scaleHeight;
	Matrix matrix;

	int conveyorScaledWidth;
	int conveyorScaledHeight;

	int trayLineScaledWidth;
	int trayLineScaledHeight;

	int foodScaledWidth;
	int foodScaledHeight;

	int All_Customers_Scale;

	double Order_Plates1_Top_Position;
	double Order_Plates2_Top_Position;
	double Order_Plates3_Top_Position;

	double Plate_Order1_left_Pos;
	double Plate_Order2_left_Pos;
	double Plate_Order3_left_Pos;

	double Plate_Order1_Customers_left_Pos;
	double Plate_Order2_Customers_left_Pos;
	double Plate_Order3_Customers_left_Pos;

	double FeedBacksEarning1_Left_Position;
	double FeedBacksEarning2_Left_Position;
	double FeedBacksEarning3_Left_Position;

	double FeedBacksEarning1_Top_Position;
	double FeedBacksEarning2_Top_Position;
	double FeedBacksEarning3_Top_Position;

	double FeedBacksEarning_left_Pos;

	double FeedBacksTip1_Left_Position;
	double FeedBacksTip2_Left_Position;
	double FeedBacksTip3_Left_Position;

	double FeedBacksTip1_Top_Position;
	double FeedBacksTip2_Top_Position;
	double FeedBacksTip3_Top_Position;

	double FeedBacksTip_left_Pos;

	double FeedBacksComments1_Left_Position;
	double FeedBacksComments2_Left_Position;
	double FeedBacksComments3_Left_Position;

	double FeedBacksComments1_Top_Position;
	double FeedBacksComments2_Top_Position;
	double FeedBacksComments3_Top_Position;

	double FeedBacksComments_left_Pos;

	double conveyor1_Left_Position;
	double conveyor2_Left_Position;
	double conveyor3_Left_Position;
	double conveyor4_Left_Position;
	double conveyor5_Left_Position;
	double conveyor6_Left_Position;

	double conveyor1_Top_Position;
	double conveyor2_Top_Position;
	double conveyor3_Top_Position;
	double conveyor4_Top_Position;
	double conveyor5_Top_Position;
	double conveyor6_Top_Position;

	double conveyorWall_Left_Position;
	double conveyorWall_Top_Position;

	double tray_Left_Position;
	double tray_Top_Position;

	double food_Left_Position;
	double food_Top_Position;

	double trayFood_Left_Position;
	double trayFood_Top_Position;

	double Stars_BG1_Top_Position;
	double Stars_BG2_Top_Position;
	double Stars_BG3_Top_Position;

	double Stars1_Top_Position;
	double Stars2_Top_Position;
	double Stars3_Top_Position;

	double Plate_Order1_Stars_left_Pos;
	double Plate_Order2_Stars_left_Pos;
	double Plate_Order3_Stars_left_Pos;

	double OrderBox1_Left_Position;
	double OrderBox2_Left_Position;
	double OrderBox3_Left_Position;

	double OrderBox1_Top_Position;
	double OrderBox2_Top_Position;
	double OrderBox3_Top_Position;

	double Customers1_Top_Position;
	double Customers2_Top_Position;
	double Customers3_Top_Position;

	ArrayList<Integer> integerBitmapArray;
	ArrayList<Integer> level2CustNum;
	ArrayList<Customer> matchedCustomer;
	/**
	 * The temp objects are paired with Plate_Order_Object1 to 3 and are paused together with them.
	 * Both halves of a pair must be set whenever the matching Order key is in the container.
	 */
	Customer temp2, tempPlate_Order_Object1, tempPlate_Order_Object2,
			tempPlate_Order_Object3;

	Bitmap conveyorBitmap1;
	Conveyors conveyor1, conveyor2, conveyor3, conveyor4, conveyor5, conveyor6;
	Bitmap conveyorWall;
	Bitmap trayLine;

	int conveyorNumber;

	int cust1Numb, cust2Numb, cust3Numb;
	boolean cust1Checked, cust2Checked;

	ArrayList<Bitmap> customer1Queue;
	ArrayList<Bitmap> customer2Queue;
	ArrayList<Bitmap> customer3Queue;

	int foodType;

	int textSize;

	int sizeheight, sizewidth, sizenewHeight;

	int No_Of_Objects, Rand_From_Objects;

	int noOfCustomers;

	Customer Plate_Object;
	Customer Plate_Order_Object, Plate_Order_Object1, Plate_Order_Object2,
			Plate_Order_Object3;
	Customer Tray_Object;
	Typeface tf;

	long customer_pause_start_time;

	Bitmap shopOrderBitmap;

	int currentMatchedCustomerStandingPlace = 0;

	int lastSavedImageNumberArray[];

	ArrayList<Bitmap> orderSelect = null;
	Random ran;
	public int random;

	Customer currentMatchedOrder = null;

	/**
	 * One slot per standing place, three in all, matching the Order1 to Order3 keys.
	 */
	int customersCompletedOrders[] = new int[3];

	CustomView _panelView;
	TutorialThread _thread;
	MediaPlayer bg_sound;

	Bitmap background = null;
	private final Paint tPaint = new Paint();

	Bitmap lockedStampDrinks = null, lockedStampMustard = null,
			lockedStampLettuce = null, lockedStampConveyor = null;

	Bitmap mustardbitmap = null, chipsbitmap = null, orangedrinkbitmap = null,
			reddrinkbitmap = null, topbunbitmap = null,
			lockitembitmap = null;

	Bitmap pattybitmap = null, pattylockedbitmap = null,
			ketchupbitmap = null, lettuceplatebitmap = null, onionplatebitmap = null, tomatoplatebitmap = null,
			bottombunbitmap = null, cheeseburgerbitmap = null,
			fishpattybitmap = null;

	Bitmap mustardbitmaporder = null, chipsbitmaporder = null,
			orangedrinkbitmaporder = null, reddrinkbitmaporder = null,
			topbunbitmaporder = null, lockitembitmaporder = null
			,pattybitmaporder = null,
			ketchupbitmaporder = null, lettuceplatebitmaporder = null,
			onionplatebitmaporder=null,tomatoplatebitmaporder=null,bottombunbitmaporder = null,
			cheeseburgerbitmaporder = null, fishpattybitmaporder = null;
	Bitmap platebitmap = null, traybitmap = null;
	Bitmap orderboxbitmap = null;

	Bitmap customerbitmap1 = null, customerbitmap2 = null,
			customerbitmap3 = null, customerbitmap4 = null;

	Bitmap customerbitmap1angry = null, customerbitmap2angry = null,
			customerbitmap3angry = null, customerbitmap4angry = null;

	Bitmap customerbitmap1annoyed = null, customerbitmap2annoyed = null,
			customerbitmap3annoyed = null, customerbitmap4annoyed = null;
	Bitmap customerbitmap1smiling = null, customerbitmap2smiling = null,
			customerbitmap3smiling = null, customerbitmap4smiling = null;

	Bitmap stars7 = null, stars = null, stars1 = null, stars2 = null,
			stars3 = null, stars4 = null, stars5 = null, stars6 = null;

	Bitmap pausebtn;

	// Message 0 ends the level: totals the earnings and shows game over
	Handler alertH = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Sound 9 plays only when the sound manager exists, so the level can still end
				// without one.
				if (mSoundManager != null)
					mSoundManager.playSound(9);

				Total_earnings = earnings + tip;
				gameover();
				break;

			}
		}
	};

	// Stops the music and releases every bitmap of the level
	public void onDestroy() {

		// Stopping can throw when the player is in a state that does not allow stop. That is
		// ignored so the bitmap cleanup below still runs.
		if (bg_sound != null) {

			try {

				bg_sound.stop();
				bg_sound = null;
			} catch (Exception e) {
			}

		}

		// Every bitmap below is recycled without a null check. Each must have been loaded, or
		// destroy throws before super.onDestroy. After recycling, none of them may be drawn again,
		// so drawing must already have stopped.
		for (int i = 0; i < orderSelect.size(); i++)
			orderSelect.get(i).recycle();

		lockedStampLettuce.recycle();

		lockedStampMustard.recycle();
		lockedStampDrinks.recycle();
		lockedStampConveyor.recycle();
		trayLine.recycle();
		conveyorBitmap1.recycle();
		conveyorWall.recycle();

		customerbitmap4.recycle();
		customerbitmap3.recycle();
		customerbitmap2.recycle();
		customerbitmap1.recycle();

		customerbitmap4angry.recycle();
		customerbitmap3angry.recycle();
		customerbitmap2angry.recycle();
		customerbitmap1angry.recycle();

		customerbitmap4annoyed.recycle();
		customerbitmap3annoyed.recycle();
		customerbitmap2annoyed.recycle();
		customerbitmap1annoyed.recycle();

		customerbitmap4smiling.recycle();
		customerbitmap3smiling.recycle();
		customerbitmap2smiling.recycle();
		customerbitmap1smiling.recycle();

		background.recycle();

		cheeseburgerbitmaporder.recycle();
		fishpattybitmaporder.recycle();
		ketchupbitmaporder.recycle();
		lettuceplatebitmaporder.recycle();
		onionplatebitmaporder.recycle();
		tomatoplatebitmaporder.recycle();
		pattybitmaporder.recycle();

		mustardbitmaporder.recycle();

		mustardbitmap.recycle();
		chipsbitmap.recycle();
		orangedrinkbitmap.recycle();
		reddrinkbitmap.recycle();
		topbunbitmap.recycle();
		lockitembitmap.recycle();
		pattybitmap.recycle();
		pattylockedbitmap.recycle();
		superbBitmap.recycle();
		awesomeBitmap.recycle();
		excellentBitmap.recycle();
		goodBitmap.recycle();
		poorBitmap.recycle();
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
		lockitembitmaporder.recycle();

		platebitmap.recycle();
		orderboxbitmap.recycle();

		stars7.recycle();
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

		// References are cleared after recycling so the recycled bitmaps can be collected and any
		// later use fails at once, not on a dead bitmap.
		lockedStampLettuce = null;

		lockedStampMustard = null;
		lockedStampDrinks = null;
		lockedStampConveyor = null;
		trayLine = null;
		conveyorBitmap1 = null;
		conveyorWall = null;

		orderSelect = null;

		customerbitmap4 = null;
		customerbitmap3 = null;
		customerbitmap2 = null;
		customerbitmap1 = null;

		customerbitmap4angry = null;
		customerbitmap3angry = null;
		customerbitmap2angry = null;
		customerbitmap1angry = null;

		customerbitmap4annoyed = null;
		customerbitmap3annoyed = null;
		customerbitmap2annoyed = null;
		customerbitmap1annoyed = null;

		customerbitmap4smiling = null;
		customerbitmap3smiling = null;
		customerbitmap2smiling = null;
		customerbitmap1smiling = null;

		cheeseburgerbitmaporder = null;
		fishpattybitmaporder = null;
		ketchupbitmaporder = null;
		lettuceplatebitmaporder = null;
		onionplatebitmaporder = null;
		tomatoplatebitmaporder = null;
		pattybitmaporder = null;

		mustardbitmaporder = null;

		mustardbitmap = null;
		chipsbitmap = null;
		orangedrinkbitmap = null;
		reddrinkbitmap = null;
		topbunbitmap = null;
		lockitembitmap = null;
		pattybitmap = null;
		pattylockedbitmap = null;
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
		lockitembitmaporder = null;

		platebitmap = null;
		orderboxbitmap = null;

		superbBitmap = null;
		awesomeBitmap = null;
		excellentBitmap = null;
		goodBitmap = null;
		poorBitmap = null;

		stars7 = null;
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

		System.gc();

		// The superclass is called last, after all level resources are freed.
		super.onDestroy();
	}

	// Back pauses the game and shows the pause dialog
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Home is consumed and only logged.
		if (keyCode == KeyEvent.KEYCODE_HOME) {

			Log.e("On pause home ", "");
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back does the same freezing as onPause, but the thread keeps running. PauseBar and
			// flgPause carry the paused state instead.
			if (mSoundManager != null) {
				mSoundManager.playSound(7);
			}

			if (CustomerBitmapContainer.containsKey("Order1")) {
				Plate_Order_Object1.PauseStarBar = true;
				tempPlate_Order_Object1.PauseStarBar = true;

			}

			if (CustomerBitmapContainer.containsKey("Order2")) {
				Plate_Order_Object2.PauseStarBar = true;
				tempPlate_Order_Object2.PauseStarBar = true;
			}

			if (CustomerBitmapContainer.containsKey("Order3")) {
				Plate_Order_Object3.PauseStarBar = true;
				tempPlate_Order_Object3.PauseStarBar = true;
			}

			Tray_Object.PauseStarBar = true;

			// Non-cancelable, so Back cannot dismiss the dialog. A fresh dialog is built on each
			// press.
			PauseAl = new PauseAlert(this);
			PauseAl.setCancelable(false);

			PauseBar = true;
			flgPause = true;

			PauseAl.dismiss();
			PauseAl.show();

			// Pause start is stamped after the dialog is up, matching onPause.
			customer_pause_start_time = System.currentTimeMillis();

		}

		// Every key, Back included, is still passed on to the default handling after the pause is
		// set up.
		return super.onKeyDown(keyCode, event);
	}

	public void onPause() {

		// Set before anything else so the next onResume knows it follows a pause and restores the
		// thread, music and dialog.
		pause_1st_skip = 1;

		// Stopping the loop keeps the thread from drawing or advancing timers while the activity
		// is in the background.
		if (_thread != null)
			_thread.setRunning(false);

		// The dialog is dismissed because onResume builds and shows a fresh one.
		if (PauseAl != null)
			PauseAl.dismiss();

		// MediaPlayer.pause throws IllegalStateException when the player is not in a playable
		// state. That case is only logged so the rest of the pause still runs.
		try {
			if (bg_sound != null) {
				bg_sound.pause();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		// Only orders present in CustomerBitmapContainer have live plate objects, so each star bar
		// is frozen only when its key exists. The tray object is frozen unconditionally, so it
		// must never be null here.
		if (CustomerBitmapContainer.containsKey("Order1")) {
			Plate_Order_Object1.PauseStarBar = true;
			tempPlate_Order_Object1.PauseStarBar = true;
		}

		if (CustomerBitmapContainer.containsKey("Order2")) {
			Plate_Order_Object2.PauseStarBar = true;
			tempPlate_Order_Object2.PauseStarBar = true;
		}

		if (CustomerBitmapContainer.containsKey("Order3")) {
			Plate_Order_Object3.PauseStarBar = true;
			tempPlate_Order_Object3.PauseStarBar = true;
		}

		Tray_Object.PauseStarBar = true;
		// Marks when the pause began, so time spent paused can be measured against it.
		customer_pause_start_time = System.currentTimeMillis();

		
		PauseBar = true;
		flgPause = true;
		super.onPause();

	}

	// After a pause, restarts the thread and music and shows the pause dialog
	public void onResume() {

		// Only a resume that follows onPause does anything here. The first resume after launch
		// finds pause_1st_skip at 0 and just calls super.
		if (pause_1st_skip == 1) {

			if (_thread != null)
				_thread.setRunning(true);

			// A new player is created on every such resume. Music starts only when Settings.music
			// is on, and looping keeps it playing for the whole level.
			bg_sound = MediaPlayer.create(getBaseContext(), R.raw.bgsound);

			if (bg_sound != null)
				if (Settings.music)
					try {
						bg_sound.setLooping(true);
						bg_sound.start();
					} catch (Exception e) {
					}

			// The game comes back paused. A non-cancelable dialog is shown so play continues only
			// through the dialog and not by pressing Back.
			PauseAl = new PauseAlert(this);
			PauseAl.setCancelable(false);

			PauseAl.show();

			// Reset so a second resume without a pause in between does not start the thread and
			// music again.
			pause_1st_skip = 0;
		}
		super.onResume();

	}
}
