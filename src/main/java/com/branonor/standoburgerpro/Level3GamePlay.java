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
import android.util.Log;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

/*
 * Level 3 gameplay activity. The nested surface view reacts to taps on the
 * pause button, the conveyors, the ingredient shelves and the tray.
 */
/*
 * Holds the game's drawing view, which paints the background, locked stamps,
 * conveyors, customer queues, order boxes, trays, timer and earnings text, and
 * which handles the feedback animation and the end-of-order bookkeeping.
 */
public class Level3GamePlay extends Activity {

	/**
	 * Created in onCreate with the pattern #00.00, so every money figure drawn on screen shows at
	 * least two integer digits and two decimals: 3.5 is drawn as 03.50 and 0 as 00.00.
	 */
	private NumberFormat formatter;
	//SharedPrefs
	SharedPreferences myPref;
	/**
	 * Editor opened once in onCreate on the PREFS_PRIVATE file. Each write through it is committed
	 * at once, so the day counters and earnings are stored as soon as they change.
	 */
	SharedPreferences.Editor myPrefEditor;
	/**
	 * Name of the preferences file, opened in private mode. It holds the lock flags (cheeseLocked,
	 * fishPattyLocked, lettuceLocked, mustardLocked, chipsLocked, drinksLocked), the day and
	 * level3day counters, the music and sound switches, and the saved earnings and gold figures.
	 */
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";

	/**
	 * Start point for the Actual step sizes computed in onTouchEvent. It is the tray's home
	 * position when the move is routed through home first, and otherwise the current Tray_Object.x
	 * and Tray_Object.y.
	 */
	float trayX;
	float trayY;
	/**
	 * Number of orders at the counter just before the newest one was added, raised to 1 when that
	 * count was 0. checkEqualityForTheFoodAdded completes an order only while this is at least 1,
	 * and onCreate seeds it with 1 for the first order.
	 */
	int customersTotalNumberFinal;
	int customerMinutes;
	/**
	 * Whole seconds of play since customerStarts, with paused time taken out, recomputed on each
	 * running tick. customersTimings uses it for the eight-second spawn beat and update_physics
	 * uses it for the countdown.
	 */
	int customerSeconds;
	/**
	 * Share of time left on the order served last, clamped at completion (100 or more becomes 80,
	 * values under the slot's floor become 3). onDraw turns it into pay when the feedback ends, so
	 * it must not change between completion and that point.
	 */
	private long percent;
	int width;
	int height;
	/**
	 * Orders now at the counter, keyed "Order1", "Order2" and "Order3" by slot, each holding that
	 * slot's tray-facing tempPlate_Order_Object. Its size is the number of active orders, and most
	 * per-slot code calls containsKey before it touches that slot's objects.
	 */
	public Hashtable<String, Customer> CustomerBitmapContainer;
	private float down_mX;
	private float down_mY;
	/**
	 * Rolling customer image number used by getCustomerImage. onCreate seeds it with 1 to 3; it
	 * then cycles through 1 to 4 and wraps from 5 back to 1.
	 */
	int lastCustNum;
	/**
	 * Set by customersTimings once time reaches 0. From then on onDraw stops drawing the waiting
	 * queues, while orders already at the counter still play out.
	 */
	boolean shopClosed = false;
	/**
	 * Level length in seconds. onCreate raises it to 100 for a saved level3day of 6 to 10 and to
	 * 120 above 10.
	 */
	int levelRandomSeconds = 80;
	/**
	 * Countdown shown as the timer. update_physics takes one off for each new elapsed second and
	 * stops at 0; after that no new order is placed.
	 */
	int time = levelRandomSeconds;
	/**
	 * Last elapsed second at which time was decremented, so each second is counted once even
	 * though update_physics runs about 50 times a second.
	 */
	int lastSavedSecond = 0;
	/**
	 * Set when customersTimings moves a waiting customer into a free slot. It forces the spawn
	 * branch on that same tick, skips the random slot choice and keeps the queued customer's
	 * image; it is cleared after the spawn.
	 */
	boolean customerInQueue = false;
	long customersMiliseconds;
	/**
	 * True from the moment a served order's slot is removed until its earnings are booked.
	 * Meanwhile onDraw hides the tray and the rating image.
	 */
	boolean animationFeedBack = false;

	/**
	 * Y of the last tray target; createNewTrayObject sets it 2 px above the home row. Conveyor
	 * targets lie above the tray row and shelf targets on or below it, so onTouchEvent compares
	 * this value with tray_Top_Position - 1 to decide whether the tray must pass home first when
	 * it switches between conveyors and shelves.
	 */
	float lastTouchedY = 0.0f;

	/**
	 * False while a tapped item is on its way. onTouchEvent ignores item taps until update_physics
	 * lands the item on the tray and sets this back to true.
	 */
	boolean touchAllowed = true;

	/**
	 * Tap position as a percentage of the screen; for example, x 400 on an 800 px wide screen
	 * gives 50.
	 */
	double touchedXPoints = 0;
	double touchedYPoints = 0;

	/**
	 * While true the level clock is held: update_physics stops advancing customerSeconds and adds
	 * the paused time to customer_pause_mili_secs instead.
	 */
	boolean PauseBar = false;
	/**
	 * While true update_physics skips customersTimings, so no order is placed, queued or ended.
	 * onDraw sets it during the feedback phase, and booking the feedback or a timeout clears it.
	 */
	boolean PauseAll = false;
	//check if order lost...
	boolean orderLostFlag = false;
	boolean noCheeseSoundFlag = false;
	boolean noKetchupSoundFlag = false;
	/**
	 * Sound ids registered in onCreate: 1 adding, 2 ordercancel, 3 ordercomplete, 4 nocheese, 5
	 * noketchup, 6 unlock, 7 button, 8 hurryup, 9 levelfaild. Every playSound call here uses these
	 * ids.
	 */
	public SoundManager mSoundManager;

	/**
	 * Position of the feedback text. onDraw copies it from the served slot's FeedBacksEarning
	 * values and moves the Top value up while the feedback rises.
	 */
	double All_FeedBacksEarning_Left_Position = 0;
	double All_FeedBacksEarning_Top_Position = 0;

	/**
	 * Position of the tip line. Its Top value is compared with maximum_FeedBack_Height to decide
	 * when the feedback phase ends.
	 */
	double All_FeedBacksTip_Left_Position = 0;
	double All_FeedBacksTip_Top_Position = 0;

	/**
	 * Y the rising tip line has to reach: the tip's start minus 13% of the screen width, which is
	 * 104 px higher on an 800 px wide screen.
	 */
	double maximum_FeedBack_Height = 0;

	// For displaying of
	// SuperB or Tips or
	// Poor..
	double All_FeedBacksComments_Left_Position = 0;
	double All_FeedBacksComments_Top_Position = 0;
	int ketchupcount = 0;
	int cheesecount = 0;
	/**
	 * Set by placeOrder when ketchup is one of the order's layers. Only then can the second side
	 * roll in generateRandomOrder become a no-ketchup card.
	 */
	boolean noKetchupFlag = false;
	/**
	 * Set by placeOrder when cheese is one of the layers. Only then can the second side roll
	 * become a no-cheese card.
	 */
	boolean noCheeseFlag = false;
	/**
	 * Set by generateRandomDrinks when a no-ketchup card is attached. The caller then leaves
	 * ketchup out of the tray-facing copy, so the player must not add it.
	 */
	boolean noKetchupCheck = false;
	/**
	 * Set when a no-cheese card is attached. The caller then builds the scratch copy through
	 * removeCheeseFromOrder.
	 */
	boolean noCheeseCheck = false;

	Bitmap temp_unlockBitmap1 = null, temp_unlockBitmap2 = null;

	/**
	 * Four images per mood, indexes 0 to 3 matching customerbitmap1 to 4. One index from
	 * getCustomerImage picks all four moods of a customer, and the queues store the neutral image
	 * so that indexOf can recover the index.
	 */
	ArrayList<Bitmap> customerImagesRandomBitmaps = null,
			customerImagesRandomBitmapsAngry = null,
			customerImagesRandomBitmapsAnnoyed = null,
			customerImagesRandomBitmapsSmiling = null;

	ArrayList<Integer> totalCustomerImagesRandomNumber = null;

	/**
	 * Start of the level clock. update_physics measures elapsed time from this value plus
	 * customer_pause_mili_secs.
	 */
	long customerStarts = System.currentTimeMillis();
	/**
	 * Paused time so far, plus an initial 10 ms. While PauseBar is set it is recomputed on every
	 * tick as the current pause's length plus total_pause_mili_secs.
	 */
	long customer_pause_mili_secs = 10;
	/**
	 * Pause total saved on each running tick, so a later pause is added on top of the earlier ones
	 * instead of replacing them.
	 */
	long total_pause_mili_secs = 0;

	// For displaying order
	// complete
	// feedbacks
	private final Paint OrderCompPaint = new Paint();
	private final Paint DollarPaint = new Paint();
	private final Paint EarningsPaint = new Paint();
	
	Bitmap noketchupbitmap = null;
	Bitmap nocheesebitmap = null;

	/**
	 * Hurry-up images that createOrderPlates passes to every plate.
	 */
	public Bitmap level3Hurryup1 = null;
	public Bitmap level3Hurryup2 = null;
	/**
	 * Lets the hurry-up sound play once. The first slot that reports HurryUp plays it and clears
	 * this flag, and the flag is set again whenever an order is served or lost.
	 */
	boolean flghurryupsound = true;

	/**
	 * Counts every order placed during the level, incremented once per slot spawn.
	 */
	int custCount = 0;
	boolean flag = false;

	/**
	 * Makes sure customersTimings sends the end-of-level message only once.
	 */
	boolean levelCompleteFlag = false;
	Random rand = new Random();
	private int counter_to_display_unlock = 0;
	/**
	 * Frames counted while the served order's feedback is shown. At 10 the slot is removed from
	 * the counter, and every fifth count moves the text up.
	 */
	private int counter_to_display_feedback = 0;
	boolean flagcustomerfeedback = false;
	/**
	 * Earning and tip shown in the feedback text, rounded to cents. The earning is 8 times the
	 * percent share with a floor of 3, and the tip is 2.5 times the share.
	 */
	double feedearn = 0.0;
	double feedtip = 0.0;
	/**
	 * Paint for the feedback text; onDraw resets its size to textSize during the feedback.
	 */
	private final Paint customerfeedbackPaint = new Paint();
	/**
	 * Served and lost order counts. Both go to the Gameover screen, and the served count is drawn
	 * as Customers Served.
	 */
	int order_complete_counter = 0;
	int order_lost_counter = 0;

	/**
	 * The day's pay in parts: earnings gets each order's base pay when its feedback ends, tip gets
	 * the tip share as soon as the order is completed, and Total_earnings is their sum, set just
	 * before gameover.
	 */
	double earnings = 0;
	double Total_earnings = 0;

	double tip = 0.0;

	/**
	 * Sum of every served order's percent, not divided by the order count here; it is passed on as
	 * avgSatisfaction.
	 */
	double avgsatisfaction = 0;

	/**
	 * Rating images. onDraw picks one from the plate's flags, checked from flag_superb down to
	 * flag_poor.
	 */
	Bitmap superbBitmap = null;
	Bitmap awesomeBitmap = null;
	Bitmap excellentBitmap = null;
	Bitmap goodBitmap = null;
	Bitmap poorBitmap = null;

	boolean flag_display_unlock_Text = false;

	/**
	 * Pause and exit dialogs. A new PauseAlert is built on each pause, and ExitAlert is built only
	 * from the pause dialog's main menu button.
	 */
	PauseAlert PauseAl;
	ExitAlert ExitAl;

	/**
	 * While true update_physics skips tray movement, item landing, matching and timeouts, and
	 * keeps every active star bar paused. The back key, the pause button, onPause and the end of
	 * the level set it; only the pause dialog's resume button clears it.
	 */
	boolean flgPause = false;
	/**
	 * Set to 1 by onPause so the next onResume rebuilds the game thread and the music and shows
	 * the pause dialog; onResume sets it back to 0.
	 */
	int pause_1st_skip = 0;

	/**
	 * Working values of setScaleBitmap, kept in fields and overwritten on each call.
	 */
	float scaleWidth, scaleHeight;
	Matrix matrix;

	/**
	 * Size of the conveyor image: 52% of the width by 18% of the height.
	 */
	int conveyorScaledWidth;
	int conveyorScaledHeight;

	/**
	 * Size of the tray line: 82% of the width by 68% of the height.
	 */
	int trayLineScaledWidth;
	int trayLineScaledHeight;

	/**
	 * Size of every stacked item: 8% of the width by 5% of the height.
	 */
	int foodScaledWidth;
	int foodScaledHeight;

	/**
	 * tableHigh minus the top of the first customer row, where tableHigh is half the screen
	 * height.
	 */
	int All_Customers_Scale;

	/**
	 * Plate tops, 12.33% of a box height above the bottom edge of each order box.
	 */
	double Order_Plates1_Top_Position;
	double Order_Plates2_Top_Position;
	double Order_Plates3_Top_Position;

	/**
	 * Plate left edges, 52.18% of a box width right of each box's left edge.
	 */
	double Plate_Order1_left_Pos;
	double Plate_Order2_left_Pos;
	double Plate_Order3_left_Pos;

	//pass these coordinates to Customer instances
	double Plate_Order1_Customers_left_Pos;
	double Plate_Order2_Customers_left_Pos;
	double Plate_Order3_Customers_left_Pos;

	/**
	 * Earning and tip text start at the customer's left edge, 15% and 32% of a box height below
	 * the customer row. The rating image sits 10% of a box width right of the box and 3% of a box
	 * height above it.
	 */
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

	/**
	 * Conveyor 6 is the highest and leftmost. Each lower conveyor is about half a conveyor height
	 * lower and about 5% of a conveyor width further right, forming a staircase down to conveyor
	 * 1.
	 */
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

	/**
	 * Wall drawn over the conveyors' right ends, stretched from 73.907% of the width to the right
	 * edge.
	 */
	double conveyorWall_Left_Position;
	double conveyorWall_Top_Position;

	/**
	 * Home position of the tray, at 41.744% of the width and 66% of the height. New trays start
	 * here, and drink taps send the tray back here.
	 */
	double tray_Left_Position;
	double tray_Top_Position;

	/**
	 * Scratch values that onCreate reuses for each conveyor's food start point.
	 */
	double food_Left_Position;
	double food_Top_Position;

	double trayFood_Left_Position;
	double trayFood_Top_Position;

	/**
	 * Tops of the star backgrounds, 4.8% of a box height above each box; the star bars themselves
	 * sit 12.46% above.
	 */
	double Stars_BG1_Top_Position;
	double Stars_BG2_Top_Position;
	double Stars_BG3_Top_Position;

	//dimension variables, measured from top left coordinate.
	double Stars1_Top_Position;
	double Stars2_Top_Position;
	double Stars3_Top_Position;

	double Plate_Order1_Stars_left_Pos;
	double Plate_Order2_Stars_left_Pos;
	double Plate_Order3_Stars_left_Pos;

	/**
	 * Order boxes: box 1 is lowest and furthest right, and the others step up and to the left.
	 * onCreate holds the numbers.
	 */
	double OrderBox1_Left_Position;
	double OrderBox2_Left_Position;
	double OrderBox3_Left_Position;

	double OrderBox1_Top_Position;
	double OrderBox2_Top_Position;
	double OrderBox3_Top_Position;

	/**
	 * Customer tops, each 10% of a box width below its box's top.
	 */
	double Customers1_Top_Position;
	double Customers2_Top_Position;
	double Customers3_Top_Position;

	/**
	 * Food type codes in the same order as orderSelect, so index i of one names the type of bitmap
	 * i of the other. placeOrder moves entries in both lists together, and unlocks are appended to
	 * both in the same sequence.
	 */
	ArrayList<Integer> integerBitmapArray;
	/**
	 * Slot numbers 1 to 3 free to receive the next random order. customersTimings removes the slot
	 * it picks, and slots go back when they are refilled, served or lost.
	 */
	ArrayList<Integer> level2CustNum;
	//Matched Customers requests and their stars and time for the product
	ArrayList<Customer> matchedCustomer;
	/**
	 * Each slot has three order objects. Plate_Order_ObjectN is the full random order that is
	 * drawn and timed. temp2 is a scratch copy with cheese removed when a no-cheese card was
	 * drawn. tempPlate_Order_ObjectN also drops ketchup under a no-ketchup card; it is stored in
	 * CustomerBitmapContainer and compared with the tray.
	 */
	Customer temp2, tempPlate_Order_Object1, tempPlate_Order_Object2,
			tempPlate_Order_Object3;

	/**
	 * One scaled conveyor image shared by all six conveyors.
	 */
	Bitmap conveyorBitmap1;
	Conveyors conveyor1, conveyor2, conveyor3, conveyor4, conveyor5, conveyor6;
	Bitmap conveyorWall;
	Bitmap trayLine;

	/**
	 * Conveyor the pending item came from, 1 to 6, or 0 for a shelf or drink tap. When the item
	 * lands, update_physics removes the front item of that conveyor.
	 */
	int conveyorNumber;

	/**
	 * Image index, 0 to 3, of the customer in each slot.
	 */
	int cust1Numb, cust2Numb, cust3Numb;
	boolean cust1Checked, cust2Checked;

	/**
	 * Waiting customers per slot, stored as neutral images. They are added only on the
	 * eight-second beat while all three slots are busy, and moved one per tick into free slots.
	 */
	ArrayList<Bitmap> customer1Queue;
	ArrayList<Bitmap> customer2Queue;
	ArrayList<Bitmap> customer3Queue;

	/**
	 * Food type of the pending item. A tap sets it together with shopOrderBitmap, and
	 * update_physics reads it when the tray arrives.
	 */
	int foodType;

	int textSize = 25;

	int sizeheight, sizewidth, sizenewHeight;

	int No_Of_Objects, Rand_From_Objects;

	int noOfCustomers;

	Customer Plate_Object;
	Customer Plate_Order_Object, Plate_Order_Object1, Plate_Order_Object2,
			Plate_Order_Object3;
	/**
	 * The tray being filled. createNewTrayObject replaces it after a serve or a lost order, so no
	 * code should keep an old reference across those events.
	 */
	Customer Tray_Object;
	Typeface tf;

	/**
	 * When the current pause began. update_physics moves it to the current time on every running
	 * tick, so a pause is timed from the last running tick.
	 */
	long customer_pause_start_time;

	Bitmap shopOrderBitmap;

	/**
	 * X of the customer the tray is sent to: the customer's left edge plus half a customer image
	 * width. It is reset to 0 after the feedback.
	 */
	int currentMatchedCustomerStandingPlace = 0;

	/**
	 * Last image number, 1 to 4, handed to each slot, so getCustomerImage can avoid showing the
	 * same customer in two slots. It starts at 0, which matches no number.
	 */
	int lastSavedImageNumberArray[];

	/**
	 * Ingredient bitmaps that random orders may use. It starts with ketchup, onion, tomato and
	 * patty and gains items as they are unlocked.
	 */
	ArrayList<Bitmap> orderSelect = null;
	Random ran;
	public int random;

	/**
	 * Order the tray is checked against. It starts as slot 1's order, and
	 * checkEqualityForTheFoodAdded sets it to the last slot that still matches.
	 */
	Customer currentMatchedOrder = null;

	/**
	 * 1 once a slot's order is served, until a new order is placed in that slot. While it is 1 the
	 * slot cannot time out, be served twice or play the hurry-up sound.
	 */
	int customersCompletedOrders[] = new int[3];

	/**
	 * The drawing surface; its callbacks start and stop _thread.
	 */
	CustomView _panelView;
	//Thread for this Gameplay
	TutorialThread _thread;
	/**
	 * Looping background music. It is created in onCreate and again on every resume after onPause,
	 * and started only when Settings.music is on.
	 */
	MediaPlayer bg_sound;

	/**
	 * Background, scaled to the full screen in onCreate.
	 */
	Bitmap background = null;
	private final Paint tPaint = new Paint();

	/**
	 * Stamps drawn over sections still locked in preferences: the drinks, mustard and lettuce
	 * sections, and the chips, fish patty and cheese conveyors.
	 */
	Bitmap lockedStampDrinks = null, lockedStampMustard = null,
			lockedStampLettuce = null, lockedStampConveyor = null;

	/**
	 * Ingredient images at their resource size, used on the conveyors. The order versions below
	 * are used inside orders and on the tray.
	 */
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

	/**
	 * Pause button, drawn at 90% of the width and 2% of the height. Its touch box reaches from 88%
	 * to 98.5% of the width and from 1% to 18% of the height.
	 */
	Bitmap pausebtn;

	// Message 0 ends the level: totals the earnings and shows game over
	Handler alertH = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// customersTimings sends message 0 from the game thread. The handler was created with
			// the activity on the main thread, so gameover and the start of the next activity run
			// there.
			switch (msg.what) {
			case 0:
				// Sound 9 is the levelfaild sound, played at every level end.
				if (mSoundManager != null)
					mSoundManager.playSound(9);

				// The tip has been summed per order and earnings per finished feedback, so this is
				// the whole day's pay.
				Total_earnings = earnings + tip;
				gameover();
				break;

			}
		}
	};

	// Stops the music and releases every bitmap of the level
	public void onDestroy() {

		// Errors from stopping or releasing the player are ignored so that the bitmap release
		// below still runs.
		if (bg_sound != null) {

			try {

				bg_sound.stop();
				bg_sound.release();
				bg_sound = null;
			} catch (Exception e) {
			}

		}

		// A recycled bitmap can no longer be drawn, so nothing may draw these once this runs; the
		// fields are set to null further down.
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

		// Requests a collection now that the bitmap references are dropped.
		System.gc();

		super.onDestroy();
	}

	// Back pauses the game and shows the pause dialog
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes the key, so nothing else acts on it.
		if (keyCode == KeyEvent.KEYCODE_HOME) {

			Log.e("On pause home ", "");
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back works like the on-screen pause button: it plays the click sound, freezes every
			// active star bar and the tray's, sets PauseBar and flgPause, and shows a dialog that
			// only its own buttons can close.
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

			PauseAl = new PauseAlert(this);
			PauseAl.setCancelable(false);

			PauseBar = true;
			flgPause = true;

			PauseAl.dismiss();
			PauseAl.show();

			// Marks the start of the pause. While PauseBar is set, update_physics adds the time
			// since then to customer_pause_mili_secs.
			customer_pause_start_time = System.currentTimeMillis();
			return true;
		}

		// Every other key is passed on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	public void onPause() {

		// Makes the next onResume rebuild the loop and the music and ask the player to resume.
		pause_1st_skip = 1;

		// Ends the game loop; the thread leaves its loop after the current pass.
		if (_thread != null)
			_thread.setRunning(false);

		// Closes a pause dialog that is showing; onResume shows a new one.
		if (PauseAl != null)
			PauseAl.dismiss();

		try {
			if (bg_sound != null) {
				// The player is only paused here; onResume releases it and creates a new one.
				bg_sound.pause();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		// Freezes each active slot's star bars and the tray, as the pause button does.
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
		customer_pause_start_time = System.currentTimeMillis();

		
		// The game stays frozen after this until the pause dialog's resume button clears both
		// flags.
		PauseBar = true;
		flgPause = true;
		super.onPause();

	}

	// After a pause, restarts the thread and music and shows the pause dialog
	public void onResume() {

		// pause_1st_skip starts at 0, so the onResume right after onCreate passes straight
		// through.
		if (pause_1st_skip == 1) {

			// The loop ended at onPause and a finished thread cannot start again: while the
			// surface is alive a new one replaces it, as surfaceCreated does; otherwise
			// surfaceCreated comes with the new surface.
			if (_thread != null && _panelView.getHolder().getSurface().isValid()) {
				_panelView.surfaceDestroyed(_panelView.getHolder());
				_panelView.surfaceCreated(_panelView.getHolder());
			}

			// The paused player is released and a new one created on every such resume. Music
			// starts only when Settings.music is on, and looping keeps it playing for the whole level.
			if (bg_sound != null)
				bg_sound.release();
			bg_sound = MediaPlayer.create(getBaseContext(), R.raw.bgsound);

			if (bg_sound != null)
				if (Settings.music)
					try {
						bg_sound.setLooping(true);
						bg_sound.start();
					} catch (Exception e) {
					}

			// The level continues only when the player taps resume, which clears flgPause and
			// PauseBar.
			PauseAl = new PauseAlert(this);
			PauseAl.setCancelable(false);

			PauseAl.show();

			pause_1st_skip = 0;
		}
		super.onResume();

	}
	/** Called when the activity is first created. */
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		// Keeps the screen on and shows the game over the lock screen. The title is removed before
		// setContentView, which runs last.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager wm = getWindowManager();
		 Display d = wm.getDefaultDisplay();
		 // Every size and position below is a share of these display dimensions; they are also
		 // saved in Settings.
		 width = d.getWidth();
		 height = d.getHeight();
		 Settings.height = height;
		 Settings.width = width;
		 
		 if (height > 0 && width != 0) {
				if (height == 0 || width == 0) {
					height = Settings.height;
					width = Settings.width;
				}
		 } else {
				height = Settings.height;
				width = Settings.width;
		 }

			// The view is attached only by setContentView at the end, after every bitmap and
			// position it draws exists. Surface creation then starts the game thread.
			_panelView = new CustomView(this);
			formatter = new DecimalFormat("#00.00");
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

			
			// Font for all text paints, loaded from the assets folder.
			tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
			shopClosed = false;
			myPref = this.getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
			myPrefEditor = myPref.edit();
			// Each creation of this activity adds one to the shared day counter.
			myPrefEditor.putInt("day", myPref.getInt("day", 1) + 1)
					.commit();
			// Level length by saved level3day, which defaults to 1: days 1 to 5 keep 80 s, days 6
			// to 10 give 100 s, later days give 120 s.
			if (myPref.getInt("level3day", 1)>=6 && myPref.getInt("level3day", 1)<=10) {
				levelRandomSeconds = 100;
			}
			else if (myPref.getInt("level3day", 1)>10) {
				 levelRandomSeconds = 120;
			}
			time = levelRandomSeconds;
			// Slot 1 is filled straight away below, so only slots 2 and 3 start in the free pool.
			level2CustNum = new ArrayList<Integer>(Arrays.asList(2, 3));
			customer1Queue = new ArrayList<Bitmap>();
			customer2Queue = new ArrayList<Bitmap>();
			customer3Queue = new ArrayList<Bitmap>();
			// For example, an 800 × 480 screen gives stack items of 64 × 24 px.
			foodScaledWidth = (width * 8) / 100;
			foodScaledHeight = (int) ((height * 5) / 100.0);
			// Lock stamps are scaled as shares of the screen; the drinks stamp, for example, is 48
			// × 48 px on an 800 × 480 screen.
			lockedStampDrinks = BitmapFactory.decodeResource(getResources(),
					R.drawable.drinkslocked);
			lockedStampDrinks = Bitmap.createScaledBitmap(lockedStampDrinks,
					(width * 6) / 100, (height * 10) / 100, true);
			lockedStampMustard = BitmapFactory.decodeResource(getResources(),
					R.drawable.lockedstamp);
			lockedStampMustard = Bitmap.createScaledBitmap(lockedStampMustard,
					(width * 9) / 100, (height * 12) / 100, true);
			lockedStampLettuce = BitmapFactory.decodeResource(getResources(),
					R.drawable.lettucelocked);
			lockedStampLettuce = Bitmap.createScaledBitmap(lockedStampLettuce,
					(int) ((width * 10.45) / 100.0), (int) ((height * 9.7916) / 100.0), true);
			lockedStampConveyor = BitmapFactory.decodeResource(getResources(),
					R.drawable.conveyorlocked);
			lockedStampConveyor = Bitmap.createScaledBitmap(lockedStampConveyor,
					(int) ((width * 25.45) / 100.0), (height * 10) / 100, true);

			// Conveyor and shelf images keep their resource size.
			mustardbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.mustardbottle);
			chipsbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.chips2);
			orangedrinkbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.colddrinkorange);
			reddrinkbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.colddrinkred);
			topbunbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.topbun);
			lockitembitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.lockeditem);
			superbBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.superb);
			awesomeBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.awesome);
			excellentBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.exellent);
			goodBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.good);
			poorBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.poor);

			pattybitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.patty);
			pattylockedbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.pattylocked);
			ketchupbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ketchupbottle);
			lettuceplatebitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.lettuceinplate);
			onionplatebitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.onioninplate);
			tomatoplatebitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.tomatoinplate);
			bottombunbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.bottombun);
			cheeseburgerbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.cheese);
			fishpattybitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.fishpatty);
			// Order-sized images, used both in the drawn orders and for the items stacked on the
			// tray.
			mustardbitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.mustard1);
			chipsbitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.chips1);
			// Order chips and drinks get fixed pixel widths of 31 and 28 whatever the screen size;
			// setScaleBitmap keeps their proportions.
			chipsbitmaporder = setScaleBitmap(31, chipsbitmaporder);
			orangedrinkbitmaporder = BitmapFactory.decodeResource(
					getResources(), R.drawable.colddrinkorange1);
			orangedrinkbitmaporder = setScaleBitmap(28, orangedrinkbitmaporder);
			reddrinkbitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.colddrinkred1);
			reddrinkbitmaporder = setScaleBitmap(28, reddrinkbitmaporder);
			topbunbitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.topbun1);
			lockitembitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.lockeditem);
			pattybitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.patty1);
			ketchupbitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.ketchup1);
			lettuceplatebitmaporder = BitmapFactory.decodeResource(
					getResources(), R.drawable.lettuce1);
			onionplatebitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.onion1);
			tomatoplatebitmaporder = BitmapFactory.decodeResource(
					getResources(), R.drawable.tomato1);
			bottombunbitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.bottombun1);
			cheeseburgerbitmaporder = BitmapFactory.decodeResource(
					getResources(), R.drawable.cheese1);
			fishpattybitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.fishpatty1);
			// Order box of 17% × 23% of the screen, which is 136 × 110 px on 800 × 480.
			orderboxbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.orderboxlevel3);
			orderboxbitmap = Bitmap.createScaledBitmap(orderboxbitmap,
					(width * 17) / 100, (height * 23) / 100, true);
			// Tray of 13.713% × 10% of the screen.
			traybitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.tray);
			traybitmap = Bitmap.createScaledBitmap(traybitmap,
					(int)((width * 13.713) / 100.0), (height * 10) / 100, true);
			conveyorWall = BitmapFactory.decodeResource(getResources(),
					R.drawable.wall);
			trayLine = BitmapFactory.decodeResource(getResources(),
					R.drawable.trayline);
			trayLineScaledWidth = (width * 82) / 100;
			trayLineScaledHeight = (height * 68) / 100;
			trayLine = Bitmap.createScaledBitmap(trayLine, trayLineScaledWidth,
					trayLineScaledHeight, true);
			conveyorBitmap1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.conveyor);

			conveyorScaledWidth = (width * 52) / 100;
			conveyorScaledHeight = (height * 18) / 100;
			conveyorBitmap1 = Bitmap.createScaledBitmap(conveyorBitmap1,
					conveyorScaledWidth, conveyorScaledHeight, true);
			// Conveyors are laid out from the top one down. On 800 × 480 the conveyor image is 416
			// × 86 px. Conveyor 6 sits at top 6.48 and left 314.77. Conveyor 5 sits at top 6.48 +
			// 51.39% of 86 = 50.68 and left 314.77 + 4.78% of 416 = 334.65, and so on down the
			// staircase.
			conveyor6_Top_Position = 0.013500000000000002 * height;
			conveyor6_Left_Position = (39.3462*width)/100.0;
			conveyor5_Top_Position = conveyor6_Top_Position
					+ (51.39 * conveyorBitmap1.getHeight() / 100.0);
			conveyor5_Left_Position = conveyor6_Left_Position
					+ (4.78 * conveyorBitmap1.getWidth() / 100.0);
			conveyor4_Top_Position = conveyor5_Top_Position
					+ (53.39 * conveyorBitmap1.getHeight() / 100.0);
			conveyor4_Left_Position = conveyor5_Left_Position
					+ (4.86 * conveyorBitmap1.getWidth() / 100.0);
			conveyor3_Top_Position = conveyor4_Top_Position
					+ (51.57 * conveyorBitmap1.getHeight() / 100.0);
			conveyor3_Left_Position = conveyor4_Left_Position
					+ (5.38 * conveyorBitmap1.getWidth() / 100.0);
			conveyor2_Top_Position = conveyor3_Top_Position
					+ (55.27 * conveyorBitmap1.getHeight() / 100.0);
			conveyor2_Left_Position = conveyor3_Left_Position
					+ (4.95 * conveyorBitmap1.getWidth() / 100.0);
			conveyor1_Top_Position = conveyor2_Top_Position
					+ (53.92 * conveyorBitmap1.getHeight() / 100.0);
			conveyor1_Left_Position = conveyor2_Left_Position
					+ 5.1 * conveyorBitmap1.getWidth() / 100.0;
			// Tray home: 41.744% of the width and 66% of the height.
			tray_Left_Position = (41.744*width)/100.0;
			tray_Top_Position = (66*height)/100.0;
			// Box 1's top is at 58% of the height, and each higher box sits 1.2 box heights above
			// the one below. On a 480 px screen the box height is 110 and 20% of it is 22, so the
			// tops are 278.4, 146.4 and 14.4.
			OrderBox1_Top_Position = 0.5800*height;
			OrderBox2_Top_Position = OrderBox1_Top_Position
					- (orderboxbitmap.getHeight() + (20
							* orderboxbitmap.getHeight() / 100));
			OrderBox3_Top_Position = OrderBox2_Top_Position
					- (orderboxbitmap.getHeight() + (20
							* orderboxbitmap.getHeight() / 100));
			// Integer 10% of the box width, 13 px for a 136 px box, so customer row 1 has its top
			// at 291.4 on that screen.
			Customers1_Top_Position = OrderBox1_Top_Position
					+ ((10 * orderboxbitmap.getWidth()) / 100);
			Customers2_Top_Position = OrderBox2_Top_Position
					+ ((10 * orderboxbitmap.getWidth()) / 100);
			Customers3_Top_Position = OrderBox3_Top_Position
					+ ((10 * orderboxbitmap.getWidth()) / 100);
			
			double tableHigh = 0.5000*height;
			
			All_Customers_Scale = (int) (tableHigh - Customers1_Top_Position);
			// For box 1 on 480 px: 278.4 + 110 - 13.56 = 374.84.
			Order_Plates1_Top_Position = OrderBox1_Top_Position
					+ orderboxbitmap.getHeight()
					- (12.33 * orderboxbitmap.getHeight()) / 100.0;
			Order_Plates2_Top_Position = OrderBox2_Top_Position
					+ orderboxbitmap.getHeight()
					- (12.33 * orderboxbitmap.getHeight()) / 100.0;
			Order_Plates3_Top_Position = OrderBox3_Top_Position
					+ orderboxbitmap.getHeight()
					- (12.33 * orderboxbitmap.getHeight()) / 100.0;
			// Star backgrounds sit 4.8% and star bars 12.46% of a box height above each box top.
			Stars_BG1_Top_Position = OrderBox1_Top_Position
					- (4.8 * orderboxbitmap.getHeight()) / 100.0;
			Stars_BG2_Top_Position = OrderBox2_Top_Position
					- (4.8 * orderboxbitmap.getHeight()) / 100.0;
			Stars_BG3_Top_Position = OrderBox3_Top_Position
					- (4.8 * orderboxbitmap.getHeight()) / 100.0;
			Stars1_Top_Position = OrderBox1_Top_Position
					- (12.46 * orderboxbitmap.getHeight()) / 100.0;
			Stars2_Top_Position = OrderBox2_Top_Position
					- (12.46 * orderboxbitmap.getHeight()) / 100.0;
			Stars3_Top_Position = OrderBox3_Top_Position
					- (12.46 * orderboxbitmap.getHeight()) / 100.0;
			
			totalCustomerImagesRandomNumber = new ArrayList<Integer>(Arrays
					.asList(0,1,2));
			
			ran = new Random();
			// Starts with zeros, which match no image number, so the first picks are unrestricted.
			lastSavedImageNumberArray = new int[3];

			
			// All four moods of each customer are loaded from the same drawable at the same size,
			// 5.3754% × 39.65% of the screen.
			customerbitmap1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer1);
			customerbitmap1 = Bitmap.createScaledBitmap(customerbitmap1,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			
			customerbitmap1angry = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer1);
			customerbitmap1angry = Bitmap.createScaledBitmap(customerbitmap1angry,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			customerbitmap1annoyed = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer1);
			customerbitmap1annoyed = Bitmap.createScaledBitmap(customerbitmap1annoyed,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			customerbitmap1smiling = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer1);
			customerbitmap1smiling = Bitmap.createScaledBitmap(customerbitmap1smiling,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			
			
			customerbitmap2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer2);
			customerbitmap2 = Bitmap.createScaledBitmap(customerbitmap2,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			
			customerbitmap2angry = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer2);
			customerbitmap2angry = Bitmap.createScaledBitmap(customerbitmap2angry,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			customerbitmap2annoyed = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer2);
			customerbitmap2annoyed = Bitmap.createScaledBitmap(customerbitmap2annoyed,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			customerbitmap2smiling = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer2);
			customerbitmap2smiling = Bitmap.createScaledBitmap(customerbitmap2smiling,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			
			
			customerbitmap3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer3);
			customerbitmap3 = Bitmap.createScaledBitmap(customerbitmap3,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			
			customerbitmap3angry = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer3);
			customerbitmap3angry = Bitmap.createScaledBitmap(customerbitmap3angry,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			customerbitmap3annoyed = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer3);
			customerbitmap3annoyed = Bitmap.createScaledBitmap(customerbitmap3annoyed,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			customerbitmap3smiling = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer3);
			customerbitmap3smiling = Bitmap.createScaledBitmap(customerbitmap3smiling,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			
			customerbitmap4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer4);
			customerbitmap4 = Bitmap.createScaledBitmap(customerbitmap4,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			
			customerbitmap4angry = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer4);
			customerbitmap4angry = Bitmap.createScaledBitmap(customerbitmap4angry,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			customerbitmap4annoyed = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer4);
			customerbitmap4annoyed = Bitmap.createScaledBitmap(customerbitmap4annoyed,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			customerbitmap4smiling = BitmapFactory.decodeResource(getResources(),
					R.drawable.level3customer4);
			customerbitmap4smiling = Bitmap.createScaledBitmap(customerbitmap4smiling,
					(int) ((width * 5.3754) / 100.0), (int) ((height * 39.65) / 100.0), true);
			
			// Random 1 to 3, so the first customer's look varies between runs.
			lastCustNum = ran.nextInt(3);
			lastCustNum++;
			// Image index for slot 1's first customer.
			cust1Numb = getCustomerImage(0);
			cust1Checked = false;
			cust2Checked = false;
			
			
			// The mood lists are built in the same order, so one index selects one customer across
			// all four.
			customerImagesRandomBitmaps = new ArrayList<Bitmap>(Arrays
					.asList(customerbitmap1,customerbitmap2,customerbitmap3,customerbitmap4));
			
			customerImagesRandomBitmapsAngry = new ArrayList<Bitmap>(Arrays
					.asList(customerbitmap1angry,customerbitmap2angry,customerbitmap3angry,customerbitmap4angry));
			customerImagesRandomBitmapsAnnoyed = new ArrayList<Bitmap>(Arrays
					.asList(customerbitmap1annoyed,customerbitmap2annoyed,customerbitmap3annoyed,customerbitmap4annoyed));
			customerImagesRandomBitmapsSmiling = new ArrayList<Bitmap>(Arrays
					.asList(customerbitmap1smiling,customerbitmap2smiling,customerbitmap3smiling,customerbitmap4smiling));
			
			
			// Plate of 9.3677% × 2.916% of the screen. Its width also sets where order layers and
			// side items are placed.
			platebitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.plate);
			platebitmap = Bitmap.createScaledBitmap(platebitmap,
					(int) ((width * 9.3677) / 100.0), (int)(( height * 2.9160 )/100.0), true);
			// Cards shown beside an order that bans ketchup or cheese.
			noketchupbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.noketchup);
			nocheesebitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.nocheese);
			level3Hurryup1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.hurryup);
			level3Hurryup2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.hurryup1);

			// Star bar images handed to every plate by createOrderPlates.
			stars7 = BitmapFactory.decodeResource(getResources(),
					R.drawable.starsbg);
			stars = BitmapFactory.decodeResource(getResources(),
					R.drawable.stars);
			stars1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.stars1);
			stars2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.stars2);
			stars3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.stars3);
			stars4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.stars4);

			stars5 = BitmapFactory.decodeResource(getResources(),
					R.drawable.stars5);

			stars6 = BitmapFactory.decodeResource(getResources(),
					R.drawable.stars6);

			pausebtn = BitmapFactory.decodeResource(getResources(),
					R.drawable.pause);
			// Item numbers that random orders may pick; unlocked items are added
			integerBitmapArray = new ArrayList<Integer>(Arrays.asList(Food.Ketchup, Food.Onion, Food.Tomato, Food.Patty));
			// A missing preference counts as locked because the default is true; only a stored
			// false unlocks the item.
			if (!myPref.getBoolean("fishPattyLocked", true)) {
				if (!integerBitmapArray.contains(Food.FishPatty)) {
					integerBitmapArray.add(Food.FishPatty);
				}
			}
			if (!myPref.getBoolean("lettuceLocked", true)) {
				if (!integerBitmapArray.contains(Food.Lettuce)) {
					integerBitmapArray.add(Food.Lettuce);
				}
			}
			if (!myPref.getBoolean("mustardLocked", true)) {
				if (!integerBitmapArray.contains(Food.Mustard)) {
					integerBitmapArray.add(Food.Mustard);
				}
			}
			if (!myPref.getBoolean("cheeseLocked", true)) {
				if (!integerBitmapArray.contains(Food.Cheese)) {
					integerBitmapArray.add(Food.Cheese);
				}
			}
			// Same order as integerBitmapArray, so an index means the same item in both lists.
			orderSelect = new ArrayList<Bitmap>(Arrays.asList(ketchupbitmaporder, 
					onionplatebitmaporder, tomatoplatebitmaporder, pattybitmaporder));
			if (!myPref.getBoolean("fishPattyLocked", true)) {
				if (!orderSelect.contains(fishpattybitmaporder)) {
					orderSelect.add(fishpattybitmaporder);
				}
			}
			if (!myPref.getBoolean("lettuceLocked", true)) {
				if (!orderSelect.contains(lettuceplatebitmaporder)) {
					orderSelect.add(lettuceplatebitmaporder);
				}
			}
			if (!myPref.getBoolean("mustardLocked", true)) {
				if (!orderSelect.contains(mustardbitmaporder)) {
					orderSelect.add(mustardbitmaporder);
				}
			}
			if (!myPref.getBoolean("cheeseLocked", true)) {
				if (!orderSelect.contains(cheeseburgerbitmaporder)) {
					orderSelect.add(cheeseburgerbitmaporder);
				}
			}
			// Wall from 73.907% of the width to the right edge, keeping its resource height.
			conveyorWall_Left_Position = (73.907 * width) / 100.0;
			conveyorWall_Top_Position = 0;
			conveyorWall = Bitmap.createScaledBitmap(conveyorWall,
					(int) (width - conveyorWall_Left_Position),
					conveyorWall.getHeight(), true);
			// Each conveyor's food starts 65% of the way along the conveyor image and 15% of its
			// height down; conveyor 6 uses 15% up instead.
			food_Left_Position = conveyor1_Left_Position
					+ (conveyorBitmap1.getWidth())
					- (conveyorBitmap1.getWidth() * 35 / 100);
			food_Top_Position = conveyor1_Top_Position
					+ (conveyorBitmap1.getHeight() * 15 / 100);
			// The conveyors carry, from the bottom: 1 bottom buns, 2 patties, 3 cheese, 4 fish
			// patties, 5 top buns (Food.Hardbun), 6 chips. The last two arguments point 2% of a
			// conveyor width in and 35% of its height down (3% for conveyor 6).
			conveyor1 = new Conveyors(
					(float) (conveyor1_Left_Position),
					(float) (conveyor1_Top_Position),
					conveyorBitmap1,
					Food.Bottombun,
					bottombunbitmap,
					(int) ((10.625 * width) / 100.0),
					(float) food_Left_Position,
					(float) food_Top_Position,
					(float) (conveyor1_Left_Position + (conveyorBitmap1
							.getWidth() * 2 / 100)),
					(float) (conveyor1_Top_Position + (conveyorBitmap1
							.getHeight() * 35 / 100)));
			food_Left_Position = conveyor2_Left_Position
					+ (conveyorBitmap1.getWidth())
					- (conveyorBitmap1.getWidth() * 35 / 100);
			food_Top_Position = conveyor2_Top_Position
					+ (conveyorBitmap1.getHeight() * 15 / 100);
			conveyor2 = new Conveyors((float) (conveyor2_Left_Position),
					(float) (conveyor2_Top_Position), conveyorBitmap1, Food.Patty, pattybitmap,
					(int) ((9.375 * width) / 100.0), (float) food_Left_Position,
					(float) food_Top_Position,
					(float) (conveyor2_Left_Position + (conveyorBitmap1
							.getWidth() * 2 / 100)),
					(float) (conveyor2_Top_Position + (conveyorBitmap1
							.getHeight() * 35 / 100)));
			food_Left_Position = conveyor3_Left_Position
					+ (conveyorBitmap1.getWidth())
					- (conveyorBitmap1.getWidth() * 35 / 100);
			food_Top_Position = conveyor3_Top_Position
					+ (conveyorBitmap1.getHeight() * 15 / 100);
			conveyor3 = new Conveyors(
					(float) (conveyor3_Left_Position),
					(float) (conveyor3_Top_Position),
					conveyorBitmap1,
					Food.Cheese,
					cheeseburgerbitmap,
					(int) ((9 * width) / 100.0),
					(float) food_Left_Position,
					(float) food_Top_Position,
					(float) (conveyor3_Left_Position + (conveyorBitmap1
							.getWidth() * 2 / 100)),
					(float) (conveyor3_Top_Position + (conveyorBitmap1
							.getHeight() * 35 / 100)));
			food_Left_Position = conveyor4_Left_Position
					+ (conveyorBitmap1.getWidth())
					- (conveyorBitmap1.getWidth() * 35 / 100);
			food_Top_Position = conveyor4_Top_Position
					+ (conveyorBitmap1.getHeight() * 15 / 100);
			conveyor4 = new Conveyors((float) (conveyor4_Left_Position),
					(float) (conveyor4_Top_Position), conveyorBitmap1, Food.FishPatty, fishpattybitmap,
					(int) ((8.375 * width) / 100.0), (float) food_Left_Position,
					(float) food_Top_Position,
					(float) (conveyor4_Left_Position + (conveyorBitmap1
							.getWidth() * 2 / 100)),
					(float) (conveyor4_Top_Position + (conveyorBitmap1
							.getHeight() * 35 / 100)));
			food_Left_Position = conveyor5_Left_Position
					+ (conveyorBitmap1.getWidth())
					- (conveyorBitmap1.getWidth() * 35 / 100);
			food_Top_Position = conveyor5_Top_Position
					+ (conveyorBitmap1.getHeight() * 15 / 100);
			conveyor5 = new Conveyors((float) (conveyor5_Left_Position),
					(float) (conveyor5_Top_Position), conveyorBitmap1, Food.Hardbun, topbunbitmap,
					(int) ((8.375 * width) / 100.0), (float) food_Left_Position,
					(float) food_Top_Position,
					(float) (conveyor5_Left_Position + (conveyorBitmap1
							.getWidth() * 2 / 100)),
					(float) (conveyor5_Top_Position + (conveyorBitmap1
							.getHeight() * 35 / 100)));
			food_Left_Position = conveyor6_Left_Position
					+ (conveyorBitmap1.getWidth())
					- (conveyorBitmap1.getWidth() * 35 / 100);
			food_Top_Position = conveyor6_Top_Position
					- (conveyorBitmap1.getHeight() * 15 / 100);
			conveyor6 = new Conveyors((float) (conveyor6_Left_Position),
					(float) (conveyor6_Top_Position), conveyorBitmap1, Food.Chips, chipsbitmap,
					(int) ((18.75 * width) / 100.0), (float) food_Left_Position,
					(float) food_Top_Position,
					(float) (conveyor6_Left_Position + (conveyorBitmap1
							.getWidth() * 2 / 100)),
					(float) (conveyor6_Top_Position + (conveyorBitmap1
							.getHeight() * 3 / 100)));
			ran = new Random();
			CustomerBitmapContainer = new Hashtable<String, Customer>();
			noOfCustomers = ran.nextInt(3);
			noOfCustomers += 1;
			
			customersTotalNumberFinal = 1;
			
			// Box 1 is at 21.78% of the width; box 2 is 35% of a box width further left and box 3
			// another 32%. On an 800 px screen with a 136 px box this gives 174.24, 127.24 and
			// 84.24. Customers stand 31 px left of each box, and plates start 70.96 px right of
			// each box's left edge.
			OrderBox1_Left_Position = 0.21780000000000002 * width;
			Plate_Order1_Customers_left_Pos = OrderBox1_Left_Position
					- (orderboxbitmap.getWidth() * 23 / 100);
			Plate_Order1_left_Pos = OrderBox1_Left_Position
					+ (52.18 * orderboxbitmap.getWidth()) / 100.0;
			Plate_Order1_Stars_left_Pos = Plate_Order1_Customers_left_Pos;
			OrderBox2_Left_Position = OrderBox1_Left_Position
					- (orderboxbitmap.getWidth() * 35 / 100);
			Plate_Order2_Customers_left_Pos = OrderBox2_Left_Position
					- (orderboxbitmap.getWidth() * 23 / 100);
			Plate_Order2_left_Pos = OrderBox2_Left_Position
					+ (52.18 * orderboxbitmap.getWidth()) / 100.0;
			Plate_Order2_Stars_left_Pos = Plate_Order2_Customers_left_Pos;
			OrderBox3_Left_Position = OrderBox2_Left_Position
					- (orderboxbitmap.getWidth() * 32 / 100);
			Plate_Order3_Customers_left_Pos = OrderBox3_Left_Position
					- (orderboxbitmap.getWidth() * 23 / 100);
			Plate_Order3_left_Pos = OrderBox3_Left_Position
					+ (52.18 * orderboxbitmap.getWidth()) / 100.0;
			Plate_Order3_Stars_left_Pos = Plate_Order3_Customers_left_Pos;
			FeedBacksEarning1_Left_Position = Plate_Order1_Customers_left_Pos;
			FeedBacksEarning2_Left_Position = Plate_Order2_Customers_left_Pos;
			FeedBacksEarning3_Left_Position = Plate_Order3_Customers_left_Pos;
			FeedBacksTip1_Left_Position = Plate_Order1_Customers_left_Pos;
			FeedBacksTip2_Left_Position = Plate_Order2_Customers_left_Pos;
			FeedBacksTip3_Left_Position = Plate_Order3_Customers_left_Pos;
			FeedBacksComments1_Left_Position = OrderBox1_Left_Position
					+ ((10 * orderboxbitmap.getWidth()) / 100);
			FeedBacksComments2_Left_Position = OrderBox2_Left_Position
					+ ((10 * orderboxbitmap.getWidth()) / 100);
			FeedBacksComments3_Left_Position = OrderBox3_Left_Position
					+ ((10 * orderboxbitmap.getWidth()) / 100);
			FeedBacksEarning1_Top_Position = Customers1_Top_Position
					+ ((15 * orderboxbitmap.getHeight()) / 100);
			FeedBacksEarning2_Top_Position = Customers2_Top_Position
					+ ((15 * orderboxbitmap.getHeight()) / 100);
			FeedBacksEarning3_Top_Position = Customers3_Top_Position
					+ ((15 * orderboxbitmap.getHeight()) / 100);
			FeedBacksTip1_Top_Position = Customers1_Top_Position
					+ ((32 * orderboxbitmap.getHeight()) / 100);
			FeedBacksTip2_Top_Position = Customers2_Top_Position
					+ ((32 * orderboxbitmap.getHeight()) / 100);
			FeedBacksTip3_Top_Position = Customers3_Top_Position
					+ ((32 * orderboxbitmap.getHeight()) / 100);
			FeedBacksComments1_Top_Position = OrderBox1_Top_Position
					- ((3 * orderboxbitmap.getHeight()) / 100);
			FeedBacksComments2_Top_Position = OrderBox2_Top_Position
					- ((3 * orderboxbitmap.getHeight()) / 100);
			FeedBacksComments3_Top_Position = OrderBox3_Top_Position
					- ((3 * orderboxbitmap.getHeight()) / 100);
			matchedCustomer = new ArrayList<Customer>();
			// Slot 1's three order objects are built from the same arguments. The plate time
			// argument is the counter size plus one, which is 1 here.
			Plate_Order_Object1 = createOrderPlates(Plate_Order_Object1,
					Plate_Order1_left_Pos, Order_Plates1_Top_Position,
					Stars1_Top_Position, Plate_Order1_Stars_left_Pos,
					CustomerBitmapContainer.size() + 1,
					customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb),
					customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb) , Plate_Order1_Customers_left_Pos,
					Customers1_Top_Position);
			tempPlate_Order_Object1 = createOrderPlates(tempPlate_Order_Object1, Plate_Order1_left_Pos,
					Order_Plates1_Top_Position, Stars1_Top_Position,
					Plate_Order1_Stars_left_Pos,
					CustomerBitmapContainer.size() + 1,
					customerImagesRandomBitmaps.get(cust1Numb) , customerImagesRandomBitmapsAngry.get(cust1Numb),
					customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb),
					Plate_Order1_Customers_left_Pos, Customers1_Top_Position); // first order
			temp2 = createOrderPlates(temp2, Plate_Order1_left_Pos,
					Order_Plates1_Top_Position, Stars1_Top_Position,
					Plate_Order1_Stars_left_Pos,
					CustomerBitmapContainer.size() + 1,
					customerImagesRandomBitmaps.get(cust1Numb) , customerImagesRandomBitmapsAngry.get(cust1Numb),
					customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb),
					Plate_Order1_Customers_left_Pos, Customers1_Top_Position); // first
			// order
			customersCompletedOrders[0] = 0;
			// Only the full order is randomized; the other two objects are filled from it next.
			Plate_Order_Object1 = generateRandomOrder(Plate_Order_Object1);
			// The flags read here were set while this order was generated. A no-cheese card makes
			// temp2 a copy without cheese; otherwise temp2 gets every item. The same Food objects
			// are shared, not copied.
			if (noCheeseCheck) {
				temp2 = removeCheeseFromOrder(Plate_Order_Object1, temp2);
			} else {
				synchronized (temp2.food_Objects) {
					synchronized (Plate_Order_Object1.food_Objects) {
						temp2.food_Objects.addAll(Plate_Order_Object1.food_Objects);
					}
				}
			}
			// A no-ketchup card drops ketchup from temp2's items for the tray-facing copy;
			// otherwise that copy gets all of them.
			if (noKetchupCheck) {
				tempPlate_Order_Object1 = removeKetchupFromOrder(temp2, tempPlate_Order_Object1);
			} else {
				synchronized (tempPlate_Order_Object1.food_Objects) {
					synchronized (temp2.food_Objects) {
						tempPlate_Order_Object1.food_Objects.addAll(temp2.food_Objects);
					}
				}
			}
			// The side items and the card are the same objects as in the full order, so the tray
			// comparison sees what the player was shown.
			tempPlate_Order_Object1.Drink = Plate_Order_Object1.Drink;
			tempPlate_Order_Object1.Chips = Plate_Order_Object1.Chips;
			tempPlate_Order_Object1.not_Required_item = Plate_Order_Object1.not_Required_item;
			// The copy goes into the candidate list and into the counter. With only one order
			// present, createNewMatchedCustomer then rebuilds the candidate list and flags its
			// entries.
			matchedCustomer.add(tempPlate_Order_Object1);// plate order 1
			CustomerBitmapContainer.put("Order1", tempPlate_Order_Object1);
			custCount++;
			if (CustomerBitmapContainer.size() == 1) {
				createNewMatchedCustomer();
			}
			tempPlate_Order_Object1.name = "Plate 1";
			Plate_Order_Object1.name = "Plate 1";
			// The tray is checked against slot 1's order until matching chooses another.
			currentMatchedOrder = tempPlate_Order_Object1;
			// Creates the first tray at home, with taps allowed.
			createNewTrayObject();
			No_Of_Objects = rand.nextInt(7);

			// Text sizes are shares of the width; tPaint gets 29 px on an 800 px screen.
			tPaint.setTextSize((int) ((3.627 * width) / 100.0));
			tPaint.setFakeBoldText(true);
			tPaint.setAntiAlias(true);
			tPaint.setStyle(Style.FILL);
			tPaint.setTypeface(tf);
			tPaint.setColor(Color.BLACK);
			tPaint.setFakeBoldText(true);
			
			// OrderCompPaint draws the timer, the served count and the level earnings along the
			// bottom, at 16 px on an 800 px wide screen.
			OrderCompPaint.setTextSize((int) ((2.100 * width) / 100.0));
			OrderCompPaint.setFakeBoldText(true);
			OrderCompPaint.setAntiAlias(true);
			OrderCompPaint.setStyle(Style.FILL);
			OrderCompPaint.setTypeface(tf);
			OrderCompPaint.setColor(Color.parseColor("#ff660033"));
			OrderCompPaint.setFakeBoldText(true);
			
			// Initial size of customerfeedbackPaint; onDraw sets it to textSize, 25, during the
			// feedback.
			customerfeedbackPaint.setTextSize((int) ((3.276 * width) / 100.0));
			customerfeedbackPaint.setFakeBoldText(true);
			customerfeedbackPaint.setAntiAlias(true);
			customerfeedbackPaint.setStyle(Style.FILL);
			customerfeedbackPaint.setTypeface(tf);
			customerfeedbackPaint.setColor(Color.parseColor("#ff000000"));
			customerfeedbackPaint.setFakeBoldText(true);
			
			
			DollarPaint.setTextSize((int) ((3.7396 * width) / 100.0));
			DollarPaint.setFakeBoldText(true);
			DollarPaint.setAntiAlias(true);
			DollarPaint.setStyle(Style.FILL);
			DollarPaint.setTypeface(tf);
			DollarPaint.setColor(Color.parseColor("#ffcc3300"));
			DollarPaint.setFakeBoldText(true);
			
			EarningsPaint.setTextSize((int) ((4.096 * width) / 100.0));
			EarningsPaint.setFakeBoldText(true);
			EarningsPaint.setAntiAlias(true);
			EarningsPaint.setStyle(Style.FILL);
			EarningsPaint.setTypeface(tf);
			EarningsPaint.setColor(Color.parseColor("#ffffffff"));
			EarningsPaint.setFakeBoldText(true);
			
			// Music plays only when Settings.music is on, and errors from starting it are ignored.
			bg_sound = MediaPlayer.create(this.getBaseContext(),
					R.raw.bgsound);

			if (bg_sound != null) {
				if (Settings.music) {
					try {
						bg_sound.setLooping(true);
						bg_sound.start();
					} catch (Exception e) {
					}
				}
			}
			background = BitmapFactory.decodeResource(getResources(),
					R.drawable.bg3);
			background = Bitmap.createScaledBitmap(background, width, height,
					true);
			// Surface creation follows this call and starts the game thread, so everything above
			// must be ready first.
			setContentView(_panelView);
	}
/**
 * Narrows matchedCustomer to the orders the tray can still become, after each item lands. With
 * several candidates and an unfinished stack, it keeps those the tray still matches and prefers
 * ones whose side item fits; with a full stack it keeps the candidate with the fewest seconds. If
 * nothing is left, the top tray item is rejected and the earlier candidates come back. Each slot
 * still in the list then becomes currentMatchedOrder in turn, and a slot the tray equals exactly
 * is completed and paid.
 */
public void checkEqualityForTheFoodAdded() {
// check whether any plate order matches the tray food object.

ArrayList<Customer> temp = new ArrayList<Customer>(); temp.addAll(matchedCustomer);
// With one candidate left there is nothing to narrow; an empty list goes to the rejection step
// below.
if (matchedCustomer.size() > 1) {
  // The stack count differs from the current order's, so the tray is still being built and
  // candidates are filtered by what it holds.
  if (Tray_Object.food_Objects.size() != currentMatchedOrder.food_Objects.size()) {
      // compare with the drink and chips now if they are there
           ArrayList<Customer> temp2 = new ArrayList<Customer>();
           temp2.addAll(temp);
           ArrayList<Customer> plateWithMatchingDrinks = new ArrayList<Customer>();
           for (int i = 0; i < matchedCustomer.size(); i++) {
               // Candidates whose matchedCustomerFlag is false after doesMatch drop out of temp2.
               Tray_Object.doesMatch(matchedCustomer.get(i));
               if (!matchedCustomer.get(i).matchedCustomerFlag) {
                   if (temp2.contains(matchedCustomer.get(i))) {
                       temp2.remove(matchedCustomer.get(i));
                   }
               } else {
                   // if atleast one of drinks and chips are null and other is not then
                   // test is done.
                   if ((Tray_Object.Drink == null && Tray_Object.Chips != null) ||
                           (Tray_Object.Drink != null && Tray_Object.Chips == null)
                           ) {

                       // With exactly one of drink and chips on the tray, a matching candidate is
                       // set aside only if its side item matches too.
                       if (Tray_Object.haveMatchingDrinks(matchedCustomer.get(i)) == true) {
                           plateWithMatchingDrinks.add(matchedCustomer.get(i));
                       }

                   } else if (Tray_Object.Drink != null && Tray_Object.Chips != null) {
                       // With both a drink and chips on the tray, the current order is set aside
                       // instead of the candidate being examined.
                       plateWithMatchingDrinks.add(currentMatchedOrder);
                   }

               }

           }

           // If any candidate also fits on side items, only those candidates are kept.
           if (plateWithMatchingDrinks.size() != 0) {
               temp2.clear();
               temp2.addAll(plateWithMatchingDrinks);
           }
           // Left null when nothing survives; the empty check after this block handles that case.
           matchedCustomer = null;
           if (temp2.size() != 0) {
               matchedCustomer = new ArrayList<Customer>();
               for (int i = 0; i < temp2.size(); i++) {
                   // Hashtable.contains tests values, so only candidates still at the counter are
                   // kept.
                   if (CustomerBitmapContainer.contains(temp2.get(i)))
                       matchedCustomer.add(temp2.get(i));
               }


           }
  } else {
      // matching all the customers with the similar plate and drinks combo
      // select the one with less timings.
      if (matchedCustomer.size() == 2) {
          // Full stack with two candidates: the one with fewer seconds stays, and on equal seconds
          // the first stays.
          if (matchedCustomer.get(1).seconds < matchedCustomer.get(0).seconds) {
              matchedCustomer.remove(0);
          } else
              matchedCustomer.remove(1);
      } else if (matchedCustomer.size() == 3) {
          // Three candidates: the one with uniquely lowest seconds stays. Removing the higher
          // index first keeps the indexes of the remaining entries valid.
          if (matchedCustomer.get(1).seconds < matchedCustomer.get(0).seconds && matchedCustomer.get(1).seconds < matchedCustomer.get(2).seconds) {
              matchedCustomer.remove(2);
              matchedCustomer.remove(0);
          } else if (matchedCustomer.get(2).seconds < matchedCustomer.get(0).seconds && matchedCustomer.get(2).seconds < matchedCustomer.get(1).seconds) {
              matchedCustomer.remove(1);
              matchedCustomer.remove(0);
          } else if (matchedCustomer.get(0).seconds < matchedCustomer.get(1).seconds && matchedCustomer.get(0).seconds < matchedCustomer.get(2).seconds) {
              matchedCustomer.remove(1);
              // Two removals at index 1 drop the second and third entries and leave the first.
              matchedCustomer.remove(1);

          } else {
              // With three plates, each path leaves one entry: the one with the fewest seconds,
              // and index 0 on a tie.
              matchedCustomer.remove(1);
              matchedCustomer.remove(1);
          }
      }
  }
}

// No candidate can take the tray, so the last item added is taken off: it is flagged
// flg_cancel_food, handed to Customer.tempArrayListToAnimate and removed from the tray.
if (matchedCustomer == null || matchedCustomer.size() == 0) {
  if (Tray_Object.food_Objects.size() > 0) {

      synchronized (Tray_Object.food_Objects) {
          Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).flg_cancel_food = true;
          synchronized (Customer.tempArrayListToAnimate) {
              Customer.tempArrayListToAnimate.add(Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1));
          }
          Tray_Object.food_Objects.remove(Tray_Object.food_Objects.size() - 1);
      }
  }
  // Earlier candidates still at the counter come back with their flag set, so the next item is
  // matched against the same set.
  matchedCustomer = new ArrayList<Customer>();

  for (int i = 0; i < temp.size(); i++) {
      if (CustomerBitmapContainer.contains(temp.get(i))) {
          temp.get(i).matchedCustomerFlag=true;
          matchedCustomer.add(temp.get(i));
      }

  }


  return;

}
// The three slot checks run in order and each one sets currentMatchedOrder, so with several
// candidates the last one in slot order is left as current.
if(matchedCustomer.contains(tempPlate_Order_Object1)) {
  currentMatchedOrder = tempPlate_Order_Object1;
  // Skips a slot that is already served and waiting for its feedback.
  if (customersCompletedOrders[0] == 0 && customersTotalNumberFinal >= 1) {
      // isEqual decides whether the order is finished; everything below runs once per serve.
      if (Tray_Object.isEqual(tempPlate_Order_Object1) == true) {
          Tray_Object.flg_order_complete = true;
          // The tray heads to the customer's middle: the left edge plus half a customer image
          // width. The Y is 20% of the image height below the customer's top.
          currentMatchedCustomerStandingPlace = (int) (Plate_Order1_Customers_left_Pos + customerbitmap1.getWidth() * 50 / 100);
          // lets predict where the tray customer is standing now
          Tray_Object.customerStandingX = currentMatchedCustomerStandingPlace - 1;
          Tray_Object.customerStandingY = (int) (Customers1_Top_Position + customerbitmap1.getHeight() * 20 / 100);
          if (CustomerBitmapContainer.size() > 1) {
              // Tray speed is a share of the distance: 20% when other orders are waiting, 15%
              // otherwise. For example, Tray_Object.x of 400 and a standing X of 149 give (251 /
              // 100) × 20 = 50 per step.
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 20);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 20);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 20);

          } else {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 15);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 15);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 15);
          }
          // Marks the slot as served, so it cannot time out or be served again before its
          // feedback.
          customersCompletedOrders[0] = 1;
          // Slot 1 goes back to the free pool at once; customersTimings still skips it while
          // Order1 is in the container.
          if (!level2CustNum.contains(1)) {
              level2CustNum.add(1);
          }
          // produce a sound for it
          Tray_Object.mSoundManager = mSoundManager;
          // The tray gets the sound manager and the soundordercomplete flag.
          Tray_Object.soundordercomplete = true;
          // The divider grows with the plate's starsTime: 15000, 30000 or 45000.
          int divider = getPercentageDivider(Plate_Order_Object1);
          // percent is the share of time left. With starsTime 2 and miliseconds 12000 it is 100 -
          // 1200000 / 30000 = 60; integer division drops any fraction.
          percent = 100 - ((Plate_Order_Object1.miliseconds * 100L) / divider); // calaculate the percentage remaining
          // A result of 100 or more, as when miliseconds is 0 or negative, is cut to 80.
          if (percent >= 100)
              percent = 80;
          // Slot 1 raises only negative results to 3; slots 2 and 3 raise anything under 3.
          if (percent < 0) // sometimes percentage goes below 0
              percent = 3;
          // Pay is 8 × percent / 100 with a floor of 3: percent 60 gives 4.8, and percent 20 gives
          // 1.6, which is raised to 3.
          feedearn = (percent / 100.0f) * 8;
          if (feedearn < 3)            // minimum earning amount is 3
              feedearn = 3;
          // Rounded to cents for display only; onDraw recomputes the booked pay from percent.
          feedearn = (Math.round(feedearn * 100.0) / 100.0);
          // The tip is 2.5 × percent / 100, so 1.5 for percent 60; the running tip total gets the
          // unrounded value.
          feedtip = (percent / 100.0f) * 2.5;
          feedtip = (Math.round(feedtip * 100.0) / 100.0);
          tip = tip + ((percent / 100.0f) * 2.5);
          avgsatisfaction = avgsatisfaction + percent;
          flagcustomerfeedback = true;
          // Ends the slot's hurry-up state and re-arms the shared hurry-up sound.
          Plate_Order_Object1.HurryUp = false;
          flghurryupsound = true;
          // Marks the drawn order's plate as complete.
          Plate_Order_Object1.orderCompletePlate = true;
          order_complete_counter++;
      }
  }
}

// Slot 2 follows the same steps as slot 1.
if(matchedCustomer.contains(tempPlate_Order_Object2)) {
  currentMatchedOrder = tempPlate_Order_Object2;
  if (customersCompletedOrders[1] == 0 && customersTotalNumberFinal >= 1) {
      if (Tray_Object.isEqual(tempPlate_Order_Object2) == true) {
          Tray_Object.flg_order_complete = true;
          Log.d("testing", " equality checking temp 2 " + Tray_Object.isEqual(tempPlate_Order_Object2));
          currentMatchedCustomerStandingPlace = (int) (Plate_Order2_Customers_left_Pos + customerbitmap1.getWidth() * 50 / 100);
          // lets predict where the tray customer is standing now
          Tray_Object.customerStandingX = currentMatchedCustomerStandingPlace - 1;
          Tray_Object.customerStandingY = (int) (Customers2_Top_Position + customerbitmap2.getHeight() * 20 / 100);
          if (CustomerBitmapContainer.size() > 1) {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 20);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 20);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 20);
          } else {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 15);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 15);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 15);
          }
          customersCompletedOrders[1] = 1;
          if (!level2CustNum.contains(2)) {
              level2CustNum.add(2);
          }
          // produce a sound for it
          Tray_Object.mSoundManager = mSoundManager;
          Tray_Object.soundordercomplete = true;
          int divider = getPercentageDivider(Plate_Order_Object2);
          percent = 100 - ((Plate_Order_Object2.miliseconds * 100L) / divider); // calaculate the percentage remaining
          if (percent >= 100)
              percent = 80;
          // Here, and for slot 3, any result under 3 is raised to 3.
          if (percent < 3) // sometimes percentage goes below 0
              percent = 3;
          feedearn = (percent / 100.0f) * 8;
          if (feedearn < 3)
              feedearn = 3;
          feedearn = (Math.round(feedearn * 100.0) / 100.0);
          feedtip = (percent / 100.0f) * 2.5;
          feedtip = (Math.round(feedtip * 100.0) / 100.0);
          tip = tip + ((percent / 100.0f) * 2.5);
          avgsatisfaction = avgsatisfaction + percent;
          flagcustomerfeedback = true;
          Plate_Order_Object2.HurryUp = false;
          flghurryupsound = true;
          Plate_Order_Object2.orderCompletePlate = true;
          order_complete_counter++;
      }
  }
}

// Slot 3 follows the same steps.
if(matchedCustomer.contains(tempPlate_Order_Object3)) {
  currentMatchedOrder = tempPlate_Order_Object3;
  if (customersCompletedOrders[2] == 0 && customersTotalNumberFinal >= 1) {
      if (Tray_Object.isEqual(tempPlate_Order_Object3) == true) {
          Tray_Object.flg_order_complete = true;
          Log.d("testing", " equality checking temp 3 " + Tray_Object.isEqual(tempPlate_Order_Object3));
          currentMatchedCustomerStandingPlace = (int) (Plate_Order3_Customers_left_Pos + customerbitmap1.getWidth() * 50 / 100);
          // lets predict where the tray customer is standing now
          Tray_Object.customerStandingX = currentMatchedCustomerStandingPlace - 1;
          Tray_Object.customerStandingY = (int) (Customers3_Top_Position + customerbitmap3.getHeight() * 20 / 100);
          if (CustomerBitmapContainer.size() > 1) {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 20);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 20);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 20);
          } else {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 15);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 15);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 15);
          }
          customersCompletedOrders[2] = 1;
          if (!level2CustNum.contains(3)) {
              level2CustNum.add(3);
          }
          // produce a sound for it
          Tray_Object.mSoundManager = mSoundManager;
          Tray_Object.soundordercomplete = true;
          int divider = getPercentageDivider(Plate_Order_Object3);
          percent = 100 - ((Plate_Order_Object3.miliseconds * 100L) / divider); // calaculate the percentage remaining
          if (percent >= 100)
              percent = 80;
          if (percent < 3) // sometimes percentage goes below 0
              percent = 3;
          feedearn = (percent / 100.0f) * 8;
          if (feedearn < 3)
              feedearn = 3;
          feedearn = (Math.round(feedearn * 100.0) / 100.0);
          feedtip = (percent / 100.0f) * 2.5;
          feedtip = (Math.round(feedtip * 100.0) / 100.0);
          tip = tip + ((percent / 100.0f) * 2.5);
          avgsatisfaction = avgsatisfaction + percent;
          flagcustomerfeedback = true;
          Plate_Order_Object3.HurryUp = false;
          flghurryupsound = true;
          Plate_Order_Object3.orderCompletePlate = true;
          order_complete_counter++;
      }
  }
}
}

/**
 * This scales b1 to a width of newWidth pixels and keeps the aspect ratio.
 * Example: a 200x100 bitmap with 50 gives 50x25. Integer division rounds the new height down, and
 * a bitmap of width 0 throws.
 */
public Bitmap setScaleBitmap(int newWidth, Bitmap b1) {
// setting the scale of the original bitmaps

// STEP 2 - CREATE A MATRIX FOR THE MANIPULATION
matrix = new Matrix();
// RESIZE THE BIT MAP
// STEP 3 - RESIZE THE BITMAP ON WIDTH PARAMETER
// get the original size of the bits
sizewidth = b1.getWidth();
sizeheight = b1.getHeight();
// Setting the new Height based on the original resolution variables
sizenewHeight = (sizeheight * newWidth) / sizewidth;
// Resize the width to the given size but maintain its aspect ratio
scaleWidth = ((float) newWidth) / sizewidth;
scaleHeight = ((float) sizenewHeight) / sizeheight;
// STEP 4 - PERFORM THE SCALE
matrix.postScale(scaleWidth, scaleHeight);

return Bitmap.createBitmap(b1, 0, 0, b1.getWidth(),
        b1.getHeight(), matrix, true);

}

/**
 * Puts the item picked by the last tap onto the tray; update_physics calls it once the tray
 * reaches the pick point. Stack items go into the tray's list, while chips and drinks go into the
 * tray's single Chips and Drink slots and replace any earlier one.
 */
public void prepareShopKeeperOrder(Bitmap shopOrderBitmap, int foodType) {
    // shop keeper order food
    {
        // Locks the tray's list, as the other code here that changes or reads it does.
        synchronized (Tray_Object.food_Objects) {

            // Sound 1 marks every item added.
            if (mSoundManager != null)
                mSoundManager.playSound(1);    // only play the sound if it is the shop order

            if (foodType != Food.OrangeDrink && foodType != Food.SodaDrink && foodType != Food.Chips) {
                // Each stack item starts 12% of a tray width in. The first starts at
                // Tray_Object.y, and each later one 1.875% of the screen height above the previous
                // item's ending, which is 9 px on a 480 px screen.
                Tray_Object.food_Objects.add(new Food(shopOrderBitmap, Tray_Object.getX() + traybitmap.getWidth() * 12 / 100, Tray_Object.food_Objects.size() == 0 ? Tray_Object.getY() : (Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).ending - (int) (((height * 1.875) / 100))),
                        foodType, Tray_Object.food_Objects.size() == 0 ? Tray_Object.getY() : (Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).ending - (int) (((height * 1.875) / 100))), this.foodScaledWidth, this.foodScaledHeight));
            } else {
                // Side items go 80% of a tray width in from the tray's left edge.
                if (foodType == Food.Chips)
                    Tray_Object.Chips = new Food(chipsbitmaporder, Tray_Object.getX() + traybitmap.getWidth() - traybitmap.getWidth() * 20 / 100, Tray_Object.getY(), Food.Chips, Tray_Object.getY(), this.foodScaledWidth, this.foodScaledHeight);
                else if (foodType == Food.OrangeDrink) {
                    Tray_Object.Drink = new Food(orangedrinkbitmaporder, Tray_Object.getX() + traybitmap.getWidth() - traybitmap.getWidth() * 20 / 100, Tray_Object.food_Objects.size() == 0 ? Tray_Object.getY() : (Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).ending - (int) (((height * 1.875) / 100))), Food.OrangeDrink, Tray_Object.getY(), this.foodScaledWidth, this.foodScaledHeight);
                } else if (foodType == Food.SodaDrink) {
                    Tray_Object.Drink = new Food(reddrinkbitmaporder, Tray_Object.getX() + traybitmap.getWidth() - traybitmap.getWidth() * 20 / 100, Tray_Object.food_Objects.size() == 0 ? Tray_Object.getY() : (Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).ending - (int) (((height * 1.875) / 100))), Food.SodaDrink, Tray_Object.getY(), this.foodScaledWidth, this.foodScaledHeight);
                }

            }

        }
    }

}

	/**
	 * Builds a random order on the given plate: a bottom bun, a number of middle layers from
	 * placeOrder that grows with the day, a top bun, then two rolls, one for a drink or chips and
	 * one for a ban card. It also resets the four ketchup and cheese flags, which the caller reads
	 * afterwards to build the tray-facing copy.
	 */
	public Customer generateRandomOrder(Customer orderObject)
	{
		synchronized (orderObject.food_Objects)
		{
			// The bottom bun goes first, at the plate's Y and 3% of a plate width in.
			orderObject.food_Objects.add(new Food(bottombunbitmaporder,orderObject.getX()+((platebitmap.getWidth()*3)/100),orderObject.getY(),Food.Bottombun,orderObject.getY(),foodScaledWidth,foodScaledHeight));
		}
		
		ran= new Random();
		//Number of middle layers grows with the saved day.
		int stop = 3;
		// Middle layers by level3day: 3 on days 1 to 3, 3 or 4 on days 4 to 6, 4 or 5 on days 7 to
		// 10, and 4 to 6 after that.
		if(myPref.getInt("level3day", 1)>3 && myPref.getInt("level3day", 1)<=6)
			stop = ran.nextInt(2) + 3;
		else if(myPref.getInt("level3day", 1)>6 && myPref.getInt("level3day", 1)<=10)
			stop = ran.nextInt(2) + 4;
		else if(myPref.getInt("level3day", 1)>10)
			stop = ran.nextInt(3) + 4;
		
		// Re-checks the lock flags for every order, so orderSelect picks up items unlocked since
		// onCreate. placeOrder makes the same checks in the same order for integerBitmapArray,
		// which keeps the two lists parallel.
		if(!myPref.getBoolean("fishPattyLocked",true) && !orderSelect.contains(fishpattybitmaporder))
			orderSelect.add(fishpattybitmaporder);
		if(!myPref.getBoolean("lettuceLocked",true) && !orderSelect.contains(lettuceplatebitmaporder))
			orderSelect.add(lettuceplatebitmaporder);
		if(!myPref.getBoolean("mustardLocked",true) && !orderSelect.contains(mustardbitmaporder))
			orderSelect.add(mustardbitmaporder);
		if(!myPref.getBoolean("cheeseLocked", true) && !orderSelect.contains(cheeseburgerbitmaporder))
			orderSelect.add(cheeseburgerbitmaporder);
		
		//Calling placeOrder()
		noCheeseFlag = false;
		// Cleared here so the flags describe only this order.
		noKetchupFlag = false;
		noCheeseCheck = false;
		noKetchupCheck = false;
		Customer tempObject = placeOrder(stop,orderObject);
		
		//Add the upper bun to the order.
		synchronized (tempObject.food_Objects)
		{
			// The top bun goes 9 px above the last layer's ending.
			tempObject.food_Objects.add(new Food(topbunbitmaporder,tempObject.getX()+((platebitmap.getWidth()*3)/100),tempObject.food_Objects.get(tempObject.food_Objects.size()-1).ending-9,Food.Hardbun,tempObject.food_Objects.get(tempObject.food_Objects.size()-1).ending-9,foodScaledWidth,foodScaledHeight));
		}
		
		//Calling generateRandomDrinks() 
		for(int k = 1;k<=2;k++)
		{
			// First roll (k = 1): 0 none, 1 soda, 2 orange drink, 3 chips. Second roll (k = 2): 0
			// to 3 plus 3, with 3 moved to 4, so the result is 4 half the time, otherwise 5 or 6.
			// 4 asks for a no-cheese card, 5 for a no-ketchup card, and 6 matches no item.
			int genNumber = 0;
			float plus = 0;
			genNumber = ran.nextInt(4);
			plus = tempObject.getY();
			if(k==2)
			{
				genNumber+=3;
				if(genNumber == 3)
					genNumber = 4;
			}
			// A no-ketchup card is attached only when ketchup is in the order; otherwise the roll
			// yields nothing.
			if(genNumber == 5)
			{
				if(!noKetchupFlag)
				{
					//no side item
					genNumber = 0;
				}
				else
				{
					// The card is placed 45 px higher than the first side item.
					plus -=45;
				}
			}		
			// Likewise, a no-cheese card needs cheese in the order.
			if(genNumber == 4)
			{
				if(!noCheeseFlag)
				{
					//no side item
					genNumber = 0;
				}
				else
				{
					plus -=45;
				}
			}
			// Drinks and chips also need their unlock, so a roll for a locked item adds nothing.
			generateRandomDrinks(tempObject,genNumber,plus);
		}
		
		return tempObject;
	}
	
	/**
	 * Attaches one side item to the order for roll values 1 to 5; any other value adds nothing.
	 * Items sit right of the plate by the plate width plus 10% of it, for example 82 px for a 75
	 * px plate.
	 */
	public void generateRandomDrinks(Customer orderObject,int generate,float plus)
	{
		if(generate == 1)
		{		
			if(!myPref.getBoolean("drinksLocked",true))
				orderObject.Drink = new Food(reddrinkbitmaporder,orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,Food.SodaDrink,plus,foodScaledWidth,foodScaledHeight);
		}
		else if(generate == 2)
		{
			
			if(!myPref.getBoolean("drinksLocked",true))
				orderObject.Drink = new Food(orangedrinkbitmaporder,orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,Food.OrangeDrink,plus,foodScaledWidth,foodScaledHeight);
		}
		else if(generate == 3)
		{
			
			if(!myPref.getBoolean("chipsLocked",true))
				orderObject.Chips = new Food(chipsbitmaporder,orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,Food.Chips,plus,foodScaledWidth,foodScaledHeight);
		}
		else if(generate == 4)
		{
			// The card uses type 2000, which no tray item has. It sets noCheeseCheck for the
			// caller and plays the no-cheese sound.
			orderObject.not_Required_item = new Food(nocheesebitmap,orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,2000,plus,foodScaledWidth,foodScaledHeight);
			noCheeseCheck = true;	
			if(mSoundManager!=null)
				mSoundManager.playSound(4);
			// Cleared so the flag does not carry over.
			noCheeseFlag = false;
		}
		else if(generate == 5)
		{
			// Same for the no-ketchup card, with sound 5.
			orderObject.not_Required_item = new Food(noketchupbitmap,orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,2000,plus,foodScaledWidth,foodScaledHeight);
			noKetchupCheck = true;	
			if(mSoundManager!=null)
				mSoundManager.playSound(5);
			noKetchupFlag = false;
		}
		
		
	}
	
	/**
	 * Adds stop middle layers to the order and returns the same object. Each chosen bitmap is
	 * removed from both parallel lists until the next pick, so no ingredient appears twice in a
	 * row. The last pick is restored at the end, leaving the lists with the same contents in a new
	 * order. One random layer is forced to be a patty.
	 */
	public Customer placeOrder(int stop,Customer order)
	{
		Bitmap b1 = null;
		Bitmap tempBitmap = null;
		int tempNum = 0;
		
		// Unlocked types are appended in the same order generateRandomOrder uses for orderSelect,
		// so both lists stay index-aligned.
		if(!myPref.getBoolean("fishPattyLocked",true) && !integerBitmapArray.contains(Food.FishPatty))
			integerBitmapArray.add(Food.FishPatty);	// 5 for fishpatty
		if(!myPref.getBoolean("lettuceLocked",true) && !integerBitmapArray.contains(Food.Lettuce))
			integerBitmapArray.add(Food.Lettuce);
		if(!myPref.getBoolean("mustardLocked",true) && !integerBitmapArray.contains(Food.Mustard))
			integerBitmapArray.add(Food.Mustard);
		if(!myPref.getBoolean("cheeseLocked",true) && !integerBitmapArray.contains(Food.Cheese))
			integerBitmapArray.add(Food.Cheese);
		
		// Layer number, 1 to stop, that must be a patty.
		int pattyNo = ran.nextInt(stop);
		pattyNo++;
		for(int i = 1;i<=stop;i++)
		{
			// A new Random for each layer; the pick index is always within the list's current
			// size.
			ran= new Random();
			int bitmapNum = ran.nextInt(orderSelect.size());
			if(i == pattyNo)
			{
				synchronized (order.food_Objects) {
					if(order.food_Objects.size()!=0)
					{
						// If the layer below is a patty, patty is out of the list for this pick,
						// so the forced patty is skipped rather than looked up at index -1.
						if(order.food_Objects.get(order.food_Objects.size()-1).obj_type!=Food.Patty)
							bitmapNum = orderSelect.indexOf(pattybitmaporder);
					}
					else
						bitmapNum = orderSelect.indexOf(pattybitmaporder);
				}
			}
			b1 = orderSelect.get(bitmapNum);
			// Ketchup or cheese in the order allows the matching ban card later.
			if(b1.equals(ketchupbitmaporder))
				noKetchupFlag = true;
			if(b1.equals(cheeseburgerbitmaporder))
				noCheeseFlag = true;
			synchronized (order.food_Objects)
			{
				// The Food takes its type from integerBitmapArray at the same index as its bitmap,
				// and starts 9 px above the previous layer's ending.
				order.food_Objects.add(new Food(b1,order.getX()+((platebitmap.getWidth()*3)/100),order.food_Objects.get(order.food_Objects.size()-1).ending-9,integerBitmapArray.get(bitmapNum),order.food_Objects.get(order.food_Objects.size()-1).ending-9,foodScaledWidth,foodScaledHeight));
			}
			// Holds back the current pick; from the second layer on, the previous pick returns to
			// the end of both lists. With [K, O, T, P] and picks O then P: O is taken out, giving
			// [K, T, P]; O is returned and P taken out, giving [K, T, O]; at the end P is
			// returned, giving [K, T, O, P].
			if(tempBitmap == null)
			{
				tempBitmap = b1;
				tempNum = integerBitmapArray.get(bitmapNum);
			}
			else
			{
				orderSelect.add(tempBitmap);
				tempBitmap = b1;
				integerBitmapArray.add(tempNum);
				tempNum = integerBitmapArray.get(bitmapNum);
			}
			orderSelect.remove(bitmapNum);
			integerBitmapArray.remove(bitmapNum);
		}
		// Restores the last pick so nothing is lost from either list.
		integerBitmapArray.add(tempNum);
		orderSelect.add(tempBitmap);
		return order;
	}
	
	//Collect the pending order plates and mark them as matched customers.
	public void createNewMatchedCustomer()
	{
		// Rebuilds the candidate list from the counter in slot order and flags each entry. It is
		// used after a serve, after the current order times out, and when the first order arrives.
		matchedCustomer = new ArrayList<Customer>();
		
		if(CustomerBitmapContainer.containsKey("Order1"))
		{
			matchedCustomer.add(tempPlate_Order_Object1);
			tempPlate_Order_Object1.matchedCustomerFlag = true;
		}
		if(CustomerBitmapContainer.containsKey("Order2"))
		{
			matchedCustomer.add(tempPlate_Order_Object2);
			tempPlate_Order_Object2.matchedCustomerFlag = true;
		}
		if(CustomerBitmapContainer.containsKey("Order3"))
		{
			matchedCustomer.add(tempPlate_Order_Object3);
			tempPlate_Order_Object3.matchedCustomerFlag = true;
		}

	}
	
	public void createNewTrayObject()
	{
		// 2 px above the home row, so the next conveyor tap moves the tray directly and the next
		// shelf tap treats home, where the tray already is, as its first point.
		lastTouchedY = (float) tray_Top_Position-2;
		// A new tray at home; trayPositioned is false, so update_physics lands no item until a new
		// tap.
		Tray_Object = new Customer((float)tray_Left_Position,(float) tray_Top_Position,traybitmap);
		Tray_Object.trayPositioned = false;
		touchAllowed = true;
	}
	
	public void gameover()
	{
		try
		{
			// Stops the loop first, so no more game logic runs.
			_thread.setRunning(false);
			try
			{
				if(bg_sound!=null)
				{
					bg_sound.setLooping(false);
					bg_sound.stop();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// Gameover receives the counts, the summed percent, the tip, the base pay and the
			// total.
			Intent ScoreIntent = new Intent(this, Gameover.class);
			ScoreIntent.putExtra("orderCompleted", order_complete_counter);
			ScoreIntent.putExtra("orderLost", order_lost_counter);
			ScoreIntent.putExtra("avgSatisfaction", avgsatisfaction);
			ScoreIntent.putExtra("tip", tip);
			ScoreIntent.putExtra("todayEarning", earnings);
			ScoreIntent.putExtra("totalEarning", Total_earnings);
			
			// Finishing the level moves the saved level3day on, which lengthens later levels and
			// orders.
			myPrefEditor.putInt("level3day", myPref.getInt("level3day", 1)+1).commit();
			// This activity finishes and the score screen starts; onDestroy later releases the
			// bitmaps.
			finish();
			startActivity(ScoreIntent);
		}
		catch(IllegalStateException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Called on every running tick unless PauseAll is set. It moves at most one waiting customer
	 * into a free slot and closes the shop when time runs out. On the eight-second beat, when the
	 * counter is empty, or after a queue move, it does one of three things: places a new random
	 * order, adds a customer to a queue when all slots are busy, or ends the level once time is up
	 * and the counter is empty.
	 */
	public void customersTimings() // here we will fill the queues of orders...
	{
		orderLostFlag = true;
		if( !PauseAll) {
			int x = 0;
			// customerInQueue stops a second queue from moving in the same tick; x is the slot to
			// fill.
			if(customer1Queue.size() != 0 && !CustomerBitmapContainer.containsKey("Order1") && !customerInQueue) {
				// The queues hold neutral images, so indexOf gives back the customer's image
				// index.
				cust1Numb = customerImagesRandomBitmaps.indexOf(customer1Queue.get(0));
				customer1Queue.remove(0);
				x=1;
				customerInQueue = true;
			}
			if(customer2Queue.size() != 0 && !CustomerBitmapContainer.containsKey("Order2") && !customerInQueue) {
				cust2Numb = customerImagesRandomBitmaps.indexOf(customer2Queue.get(0));
				customer2Queue.remove(0);
				x=2;
				customerInQueue = true;
			}
			if(customer3Queue.size() != 0 && !CustomerBitmapContainer.containsKey("Order3") && !customerInQueue) {
				cust3Numb = customerImagesRandomBitmaps.indexOf(customer3Queue.get(0));
				customer3Queue.remove(0);
				x=3;
				customerInQueue = true;
			}
			// From here on onDraw stops drawing queues.
			if(time <=0)
				shopClosed = true;
			

			// Runs on the beat, the whole second divisible by 8, which is armed at second 7 so it
			// fires on one tick only. It also runs whenever the counter is empty or a queued
			// customer was just moved. For example, second 7 arms the flag, second 8 spawns and
			// clears it, and nothing happens at seconds 9 to 14 unless the counter empties.
			if((customerSeconds%8==0 && flag) || CustomerBitmapContainer.size()==0 || customerInQueue) { // after each 8 seconds check conditions on this else check the conditions of buffers...

				// New orders and queueing stop once time is 0.
				if(time>0) {
					if(CustomerBitmapContainer.size()<3) {
						if(!customerInQueue)
						{
							// Puts every free slot back into the pool, then picks one at random
							// and removes it; an empty pool leaves x at 0, so nothing is placed.
							if(!CustomerBitmapContainer.containsKey("Order1") && !level2CustNum.contains(1))
								level2CustNum.add(1);
							if(!CustomerBitmapContainer.containsKey("Order2") && !level2CustNum.contains(2))
								level2CustNum.add(2);
							if(!CustomerBitmapContainer.containsKey("Order3") && !level2CustNum.contains(3))
								level2CustNum.add(3);

							// With an empty pool the bound is 1, so nextInt gets a valid argument.
							int numb =ran.nextInt(level2CustNum.size()==0?1: level2CustNum.size());
							if(level2CustNum.size() != 0) {
								x=level2CustNum.get(numb);
								level2CustNum.remove(numb);
							}
						}
						// Builds the slot's three order objects as onCreate does, with the plate
						// time set from the counter size plus one.
						if(x==2)
						{
							if(!CustomerBitmapContainer.containsKey("Order2")) {
								// A customer moved from the queue keeps its image; otherwise a new
								// one is chosen.
								if(!customerInQueue) cust2Numb = getCustomerImage(1);
								Plate_Order_Object2 = createOrderPlates(Plate_Order_Object2, Plate_Order2_left_Pos, Order_Plates2_Top_Position, Stars2_Top_Position, Plate_Order2_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust2Numb), customerImagesRandomBitmapsAngry.get(cust2Numb),customerImagesRandomBitmapsAnnoyed.get(cust2Numb),customerImagesRandomBitmapsSmiling.get(cust2Numb),Plate_Order2_Customers_left_Pos,Customers2_Top_Position);
								Plate_Order_Object2.name="Plate 2";
								tempPlate_Order_Object2 = createOrderPlates(tempPlate_Order_Object2, Plate_Order2_left_Pos, Order_Plates2_Top_Position, Stars2_Top_Position, Plate_Order2_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust2Numb), customerImagesRandomBitmapsAngry.get(cust2Numb),customerImagesRandomBitmapsAnnoyed.get(cust2Numb),customerImagesRandomBitmapsSmiling.get(cust2Numb),Plate_Order2_Customers_left_Pos,Customers2_Top_Position);
								temp2 = createOrderPlates(temp2, Plate_Order2_left_Pos, Order_Plates2_Top_Position, Stars2_Top_Position, Plate_Order2_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust2Numb), customerImagesRandomBitmapsAngry.get(cust2Numb),customerImagesRandomBitmapsAnnoyed.get(cust2Numb),customerImagesRandomBitmapsSmiling.get(cust2Numb),Plate_Order2_Customers_left_Pos,Customers2_Top_Position);

								// The new order starts unserved.
								customersCompletedOrders[1] = 0;
								Plate_Order_Object2 = generateRandomOrder(Plate_Order_Object2);

								//if user has no ketchup or cheese in its inventory

								if(noCheeseCheck) 
									temp2 = removeCheeseFromOrder(Plate_Order_Object2, temp2);
								else
									synchronized (temp2.food_Objects) 
									{
										synchronized (Plate_Order_Object2.food_Objects) 
										{
											temp2.food_Objects.addAll(Plate_Order_Object2.food_Objects);
										}
									}

								if(noKetchupCheck)
									tempPlate_Order_Object2 = removeKetchupFromOrder(temp2, tempPlate_Order_Object2);
								else
									synchronized (tempPlate_Order_Object2.food_Objects) 
									{
										synchronized (temp2.food_Objects) 
										{
											tempPlate_Order_Object2.food_Objects.addAll(temp2.food_Objects);
										}
									}
								//set them again by the values selected by random generator
								tempPlate_Order_Object2.Drink = Plate_Order_Object2.Drink;
								// Side items and the card are shared with the full order, as in
								// onCreate.
								tempPlate_Order_Object2.Chips = Plate_Order_Object2.Chips;
								tempPlate_Order_Object2.not_Required_item = Plate_Order_Object2.not_Required_item;

								//now put tempPlate_Order_Object to Matched Customer Array List of objects....

								//push new object into matched customer class
								matchedCustomer.add(tempPlate_Order_Object2);
								// Stored before the new order is added to the container, and
								// raised to 1 for an empty counter.
								customersTotalNumberFinal = CustomerBitmapContainer.size(); // this variables keep track of all customers not bitmaps...
								if(customersTotalNumberFinal == 0) customersTotalNumberFinal = 1;

								CustomerBitmapContainer.put("Order2", tempPlate_Order_Object2);
								// If this is the only order, the candidate list is rebuilt and
								// flagged; otherwise the order has already been appended.
								if(CustomerBitmapContainer.size()==1) {

									createNewMatchedCustomer();
								}

								tempPlate_Order_Object2.name = "Plate 2"; 
								custCount ++;
							}
						}
						else if(x == 1)
						{

							if(!CustomerBitmapContainer.containsKey("Order1")) {
								if(!customerInQueue) cust1Numb = getCustomerImage(0);


								Plate_Order_Object1 = createOrderPlates(Plate_Order_Object1, Plate_Order1_left_Pos, Order_Plates1_Top_Position, Stars1_Top_Position, Plate_Order1_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb),customerImagesRandomBitmapsAnnoyed.get(cust1Numb),customerImagesRandomBitmapsSmiling.get(cust1Numb),Plate_Order1_Customers_left_Pos,Customers1_Top_Position);
								Plate_Order_Object1.name = "Plate 1"; 				
								tempPlate_Order_Object1 = createOrderPlates(tempPlate_Order_Object1, Plate_Order1_left_Pos, Order_Plates1_Top_Position, Stars1_Top_Position, Plate_Order1_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb),customerImagesRandomBitmapsAnnoyed.get(cust1Numb),customerImagesRandomBitmapsSmiling.get(cust1Numb),Plate_Order1_Customers_left_Pos,Customers1_Top_Position);

								temp2 = createOrderPlates(temp2, Plate_Order1_left_Pos, Order_Plates1_Top_Position, Stars1_Top_Position, Plate_Order1_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb),customerImagesRandomBitmapsAnnoyed.get(cust1Numb),customerImagesRandomBitmapsSmiling.get(cust1Numb),Plate_Order1_Customers_left_Pos,Customers1_Top_Position);
								// Slot 1 repeats the slot 2 steps with its own objects and
								// positions.
								customersCompletedOrders[0] = 0;
								//now put random object with some randomness into plate 1
								Plate_Order_Object1 = generateRandomOrder(Plate_Order_Object1);

								//if user has no ketchup or cheese in its inventory

								if(noCheeseCheck) 
									temp2 = removeCheeseFromOrder(Plate_Order_Object1, temp2);
								else
									synchronized (temp2.food_Objects) 
									{
										synchronized (Plate_Order_Object1.food_Objects) 
										{
											temp2.food_Objects.addAll(Plate_Order_Object1.food_Objects);
										}
									}

								if(noKetchupCheck)
									tempPlate_Order_Object1 = removeKetchupFromOrder(temp2, tempPlate_Order_Object1);
								else
									synchronized (tempPlate_Order_Object1.food_Objects) 
									{
										synchronized (temp2.food_Objects) 
										{
											tempPlate_Order_Object1.food_Objects.addAll(temp2.food_Objects);
										}
									}
								//set them again by the values selected by random generator
								tempPlate_Order_Object1.Drink = Plate_Order_Object1.Drink;
								tempPlate_Order_Object1.Chips = Plate_Order_Object1.Chips;
								tempPlate_Order_Object1.not_Required_item = Plate_Order_Object1.not_Required_item;

								//now put tempPlate_Order_Object to Matched Customer Array List of objects....

								//push new object into matched customer class
								matchedCustomer.add(tempPlate_Order_Object1);
								customersTotalNumberFinal = CustomerBitmapContainer.size(); // this variables keep track of all customers not bitmaps...
								if(customersTotalNumberFinal == 0) customersTotalNumberFinal = 1;

								CustomerBitmapContainer.put("Order1", tempPlate_Order_Object1);
								if(CustomerBitmapContainer.size()==1) {

									createNewMatchedCustomer();
								}

								tempPlate_Order_Object1.name = "Plate 1"; 
								custCount ++;
							}
						}

						else  if(x == 3)
						{

							if(!CustomerBitmapContainer.containsKey("Order3")) {
								if(!customerInQueue) cust3Numb = getCustomerImage(2);

								Plate_Order_Object3 = createOrderPlates(Plate_Order_Object3, Plate_Order3_left_Pos, Order_Plates3_Top_Position, Stars3_Top_Position, Plate_Order3_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust3Numb), customerImagesRandomBitmapsAngry.get(cust3Numb),customerImagesRandomBitmapsAnnoyed.get(cust3Numb),customerImagesRandomBitmapsSmiling.get(cust3Numb),Plate_Order3_Customers_left_Pos,Customers3_Top_Position);
								tempPlate_Order_Object3 = createOrderPlates(tempPlate_Order_Object3, Plate_Order3_left_Pos, Order_Plates3_Top_Position, Stars3_Top_Position, Plate_Order3_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust3Numb), customerImagesRandomBitmapsAngry.get(cust3Numb),customerImagesRandomBitmapsAnnoyed.get(cust3Numb),customerImagesRandomBitmapsSmiling.get(cust3Numb),Plate_Order3_Customers_left_Pos,Customers3_Top_Position);

								temp2 = createOrderPlates(temp2, Plate_Order3_left_Pos, Order_Plates3_Top_Position, Stars3_Top_Position, Plate_Order3_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust3Numb), customerImagesRandomBitmapsAngry.get(cust3Numb),customerImagesRandomBitmapsAnnoyed.get(cust3Numb),customerImagesRandomBitmapsSmiling.get(cust3Numb),Plate_Order3_Customers_left_Pos,Customers3_Top_Position);

								// Slot 3 repeats the same steps.
								customersCompletedOrders[2] = 0;
								Plate_Order_Object3 = generateRandomOrder(Plate_Order_Object3);

								//if user has no ketchup or cheese in its inventory

								if(noCheeseCheck) 
									temp2 = removeCheeseFromOrder(Plate_Order_Object3, temp2);
								else
									synchronized (temp2.food_Objects) 
									{
										synchronized (Plate_Order_Object3.food_Objects) 
										{
											temp2.food_Objects.addAll(Plate_Order_Object3.food_Objects);
										}
									}

								if(noKetchupCheck)
									tempPlate_Order_Object3 = removeKetchupFromOrder(temp2, tempPlate_Order_Object3);
								else
									synchronized (tempPlate_Order_Object3.food_Objects) 
									{
										synchronized (temp2.food_Objects) 
										{
											tempPlate_Order_Object3.food_Objects.addAll(temp2.food_Objects);
										}
									}
								//set them again by the values selected by random generator
								tempPlate_Order_Object3.Drink = Plate_Order_Object3.Drink;
								tempPlate_Order_Object3.Chips = Plate_Order_Object3.Chips;
								tempPlate_Order_Object3.not_Required_item = Plate_Order_Object3.not_Required_item;

								//now put tempPlate_Order_Object to Matched Customer Array List of objects....

								//push new object into matched customer class
								matchedCustomer.add(tempPlate_Order_Object3);
								customersTotalNumberFinal = CustomerBitmapContainer.size(); // this variables keep track of all customers not bitmaps...
								if(customersTotalNumberFinal == 0) customersTotalNumberFinal = 1;

								CustomerBitmapContainer.put("Order3", tempPlate_Order_Object3);
								if(CustomerBitmapContainer.size()==1) {

									createNewMatchedCustomer();
								}

								tempPlate_Order_Object3.name = "Plate 3"; 
								custCount ++;
							}
						}
						
						// Cleared after the spawn, so the next tick picks from the queues again.
						customerInQueue = false;
					}
					else {
						// All three slots are busy: on the beat, the shortest queue gets a new
						// customer, with ties going to queue 1 first, then 2, then 3.
						if(customerSeconds%8==0 && flag) {
							//push random customers into customer queues, the shortest queue first
							if(customer1Queue.size()<=customer2Queue.size() && customer1Queue.size()<=customer3Queue.size())
								customer1Queue.add(customerImagesRandomBitmaps.get(getCustomerImage(0)));
							else if(customer2Queue.size()<=customer1Queue.size() && customer2Queue.size()<=customer3Queue.size())
								customer2Queue.add(customerImagesRandomBitmaps.get(getCustomerImage(1)));
							else if(customer3Queue.size()<=customer2Queue.size() && customer3Queue.size()<=customer1Queue.size())
								customer3Queue.add(customerImagesRandomBitmaps.get(getCustomerImage(2)));



						}
					}
				} else if(CustomerBitmapContainer.size()<1) { // fire the dialog on level completed here
					// Time is up and the counter is empty: message 0 asks the main thread to end
					// the level, and the loop is stopped and flgPause set so nothing else changes.
					if(!levelCompleteFlag)
					{
						alertH.sendEmptyMessage(0);
						_thread.setRunning(false);
						flgPause = true;
						levelCompleteFlag = true;
					}
				}
				// Clears the beat so it fires once; the else branch re-arms it at second 7 of each
				// cycle.
				flag = false;
			} else
				if(customerSeconds%8==7)
					flag = true;
		}

	}

	//check if customer requests cheese... if noCheeseCheck flag true or false ...
	
	public Customer removeCheeseFromOrder(Customer actual, Customer temp)
	{
		// Adds every item of actual except cheese to temp and returns temp. temp keeps what it
		// already held, and the items are shared, not copied.
		synchronized(actual.food_Objects) 
		{

			for(int j=0;j<actual.food_Objects.size();j++) 
			{
				if(actual.food_Objects.get(j).obj_type != Food.Cheese)
				{

					temp.food_Objects.add(actual.food_Objects.get(j));
				}
			}

			return temp;
		}
	}

	//check if customer requests ketchup... if noKetchupCheck flag true or false ...

	public Customer removeKetchupFromOrder(Customer actual, Customer temp)
	{
		// The same with ketchup: every item of actual that is not ketchup is appended to temp.
		synchronized(actual.food_Objects) 
		{
			for(int j=0;j<actual.food_Objects.size();j++) 
			{
				if(actual.food_Objects.get(j).obj_type != Food.Ketchup)
					temp.food_Objects.add(actual.food_Objects.get(j));
			}
			return temp;
		}
	}


	/**
	 * Returns a new Customer for one slot: the plate at the given spot, the star images, the four
	 * mood images, the plate time value, the customer position, the hurry-up images and the star
	 * bar position. Callers assign the result.
	 */
	public Customer createOrderPlates(Customer plate, double plateLeft, double plateTop,double plateStarsHeight,double plateStarsWidth,int plateTime,Bitmap cus1, Bitmap cus2, Bitmap cus3,Bitmap cusSmile,double customerLeft,double customerTop)
	{		
		Customer plate1 = new Customer((float) plateLeft, (float) plateTop,platebitmap,stars,stars1,stars2,stars3,stars4,stars5,stars6,stars7,cus1,cus2,cus3,cusSmile,plateTime);
		plate1.All_Customers_left_Pos = customerLeft;
		plate1.All_Customers_Top_Position = customerTop;
		plate1.hurryUp1 = level3Hurryup1;
		plate1.hurryUp2 = level3Hurryup2;

		plate1.setStarsHeight(plateStarsHeight);
		plate1.setStarsWidth(plateStarsWidth);
		return plate1;
	}

	/**
	 * Maps starsTime 1, 2 or 3 to 15000, 30000 or 45000, and any other value to 15000. The
	 * completion code divides the plate's miliseconds by it to get the time share used.
	 */
	public int getPercentageDivider(Customer plateOrderObj)
	{
		int divider=15000;
		if(plateOrderObj.starsTime == 1)
			divider = 15000;
		if(plateOrderObj.starsTime == 2)
			divider = 30000;
		if(plateOrderObj.starsTime == 3)
			divider = 45000;

		return divider;
	}
	/**
	 * Returns an image index, 0 to 3, for slot callingNum (0 to 2). The rolling number is checked
	 * once against each of the other two slots' last numbers and stepped on after a match (4 wraps
	 * to 1), then stored for this slot and advanced. For example, lastCustNum 2 for slot 0 with
	 * the others at 0 stores 2, makes lastCustNum 3 and returns 1, which is customerbitmap2.
	 * Synchronized because onCreate and the game thread both call it.
	 */
	public synchronized int getCustomerImage(int callingNum) {

		// Wraps after number 4 was handed out and advanced.
		if (lastCustNum == 5) {
			lastCustNum = 1;
		}

		if (callingNum == 0) {
			if (lastSavedImageNumberArray[1] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
			if (lastSavedImageNumberArray[2] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
		} else if (callingNum == 1) {
			if (lastSavedImageNumberArray[0] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
			if (lastSavedImageNumberArray[2] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
		} else if (callingNum == 2) {
			if (lastSavedImageNumberArray[0] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
			if (lastSavedImageNumberArray[1] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
		}
		// The stored number is 1 to 4; returning lastCustNum - 2 after the increment gives that
		// number minus 1.
		lastSavedImageNumberArray[callingNum] = lastCustNum;
		lastCustNum++;
		return (lastCustNum - 2);
	}

	/**
	 * Surface that owns the game loop thread: surfaceCreated starts a new TutorialThread and
	 * surfaceDestroyed stops and joins it. update_physics and onDraw are called from that thread's
	 * loop.
	 */
	public class CustomView extends SurfaceView implements
			SurfaceHolder.Callback {


		public CustomView(Context context) {
			super(context);

			// Registers this view for the surface callbacks, and makes it focusable so it can
			// receive key events.
			getHolder().addCallback(this);
			setFocusable(true);

		}

		@Override
		public void surfaceChanged(SurfaceHolder surfaceHolder, int format,
				int width, int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder surfaceHolder) {

			// A new thread each time, since a finished Thread cannot be started again.
			_thread = new TutorialThread(getHolder(), this);
			_thread.setRunning(true);
			_thread.start();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// The surface must not go away while the thread still draws on it, so this waits for
			// the thread to end and retries after an interrupt.
			boolean retry = true;
			_thread.setRunning(false);
			while (retry) {
				try {

					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
					// we will try it again and again...
					Log.e("error", "error" + e);

				}
			}

		}

		
		/**
		 * One game tick, about 50 per second. It updates the level clock; unless flgPause is set,
		 * it moves the tray, lands a picked item, runs matching and handles timed-out orders;
		 * then, unless PauseAll is set, it runs customersTimings.
		 */
		public void update_physics() {
			if (PauseBar == false) {
				// Elapsed time leaves out pauses. For example, with a start at 0, the 10 ms seed
				// and a 5000 ms pause, customer_pause_mili_secs is 5010, so at 30010 ms the level
				// has run for 25000 ms.
				customersMiliseconds = System.currentTimeMillis() - (customerStarts + customer_pause_mili_secs);
				// Kept at the last running tick, so the next pause is timed from here.
				customer_pause_start_time = System.currentTimeMillis();
				customerSeconds = (int) (customersMiliseconds / 1000.0F);
				total_pause_mili_secs = customer_pause_mili_secs;
				// One decrement per tick that sees a new second; time stops at 0.
				if ((customerSeconds > lastSavedSecond) && (time != 0)) {
					time--;
					lastSavedSecond = customerSeconds;
				}
			} else {
				// While paused, the current pause length plus earlier pauses is recomputed on each
				// tick.
				customer_pause_mili_secs = (System.currentTimeMillis() - customer_pause_start_time) + total_pause_mili_secs;
			}
			// Active star bars are unpaused on the first running tick after a pause.
			if (flgPause == false) {
				if (CustomerBitmapContainer.containsKey("Order1")) {
					if ((Plate_Order_Object1.PauseStarBar == true) || (tempPlate_Order_Object1.PauseStarBar == true)) {
						Plate_Order_Object1.PauseStarBar = false;
						tempPlate_Order_Object1.PauseStarBar = false;
					}
				}

				if (CustomerBitmapContainer.containsKey("Order2")) {
					if ((Plate_Order_Object2.PauseStarBar == true) || (tempPlate_Order_Object2.PauseStarBar == true)) {
						Plate_Order_Object2.PauseStarBar = false;
						tempPlate_Order_Object2.PauseStarBar = false;
					}
				}

				if (CustomerBitmapContainer.containsKey("Order3")) {
					if ((Plate_Order_Object3.PauseStarBar == true) || (tempPlate_Order_Object3.PauseStarBar == true)) {
						Plate_Order_Object3.PauseStarBar = false;
						tempPlate_Order_Object3.PauseStarBar = false;
					}
				}
				
				// Moves the tray along its current steps.
				Tray_Object.update(height, width);
				
				// The shared flghurryupsound lets only one hurry-up sound play until it is
				// re-armed, even if several plates hurry.
				if (Plate_Order_Object1 != null) {
					if (Plate_Order_Object1.HurryUp == true) {
						if (customersCompletedOrders[0] == 0) {
							if (flghurryupsound) {
								if (mSoundManager != null) {
									mSoundManager.playSound(8);
								}
								flghurryupsound = false;
							}
						}
					}
				}
				if (Plate_Order_Object2 != null) {
					if (Plate_Order_Object2.HurryUp == true) {
						if (customersCompletedOrders[1] == 0) {
							if (flghurryupsound) {
								if (mSoundManager != null) {
									mSoundManager.playSound(8);
								}
								flghurryupsound = false;
							}
						}
					}
				}
				if (Plate_Order_Object3 != null) {
					if (Plate_Order_Object3.HurryUp == true) {
						if (customersCompletedOrders[2] == 0) {
							if (flghurryupsound) {
								if (mSoundManager != null) {
									mSoundManager.playSound(8);
								}
								flghurryupsound = false;
							}
						}
					}
				}
				// The tray has reached the pick point and an item is pending: the item is added
				// and given its end point, it is removed from its conveyor, and taps are allowed
				// again.
				if (Tray_Object.trayPositioned == true && touchAllowed == false) {
					prepareShopKeeperOrder(shopOrderBitmap, foodType);
					// Side items end 90% of a tray width in, and (stack count − 1) × 3 above
					// Tray_Object.y.
					if (foodType == Food.OrangeDrink
							|| foodType == Food.SodaDrink
							|| foodType == Food.Chips) {
						if (foodType == Food.Chips) {
							Tray_Object.Chips.endingX = Tray_Object
									.getX()
									+ traybitmap.getWidth()
									- (traybitmap.getWidth() * 10 / 100);
							Tray_Object.Chips.endingY = Tray_Object.y
									- (((Tray_Object.food_Objects.size() - 1) * 3));
						} else {
							Tray_Object.Drink.endingX = Tray_Object
									.getX()
									+ traybitmap.getWidth()
									- (traybitmap.getWidth() * 10 / 100);
							Tray_Object.Drink.endingY = Tray_Object.y
									- (((Tray_Object.food_Objects.size() - 1) * 3));
						}
					}
					if (Tray_Object.food_Objects.size() != 0 && (foodType != Food.OrangeDrink
							&& foodType != Food.SodaDrink && foodType != Food.Chips)) {
						Tray_Object.food_Objects
								.get(Tray_Object.food_Objects.size() - 1).endingX = Tray_Object.x;
						// The new stack item ends 9 px higher for each item below it; the third
						// item ends at Tray_Object.y − 18.
						Tray_Object.food_Objects
								.get(Tray_Object.food_Objects.size() - 1).endingY = (Tray_Object.y - (((Tray_Object.food_Objects
								.size() - 1) * 9)));// stacks food items over the tray
					}
					// Shelf and drink picks use conveyorNumber 0 and take nothing off a conveyor.
					// A conveyor's front item stays when the list is empty or pauseTouch is set.
					if (conveyorNumber == 1) {
						synchronized (conveyor1.food_Objects) {
							if (conveyor1.food_Objects.size() != 0 && conveyor1.pauseTouch == false)
								conveyor1.food_Objects.remove(0);
						}
					} else if (conveyorNumber == 2) {
						synchronized (conveyor2.food_Objects) {
							if (conveyor2.food_Objects.size() != 0 && conveyor2.pauseTouch == false)
								conveyor2.food_Objects.remove(0);

						}
					} else if (conveyorNumber == 3) {
						synchronized (conveyor3.food_Objects) {
							if (conveyor3.food_Objects.size() != 0 && conveyor3.pauseTouch == false)
								conveyor3.food_Objects.remove(0);

						}
					} else if (conveyorNumber == 4) {
						synchronized (conveyor4.food_Objects) {
							if (conveyor4.food_Objects.size() != 0 && conveyor4.pauseTouch == false)
								conveyor4.food_Objects.remove(0);

						}
					} else if (conveyorNumber == 5) {
						synchronized (conveyor5.food_Objects) {
							if (conveyor5.food_Objects.size() != 0 && conveyor5.pauseTouch == false)
								conveyor5.food_Objects.remove(0);

						}
					} else if (conveyorNumber == 6) {
						synchronized (conveyor6.food_Objects) {
							if (conveyor6.food_Objects.size() != 0 && conveyor6.pauseTouch == false)
								conveyor6.food_Objects.remove(0);

						}
					}
					// Clears the pick so this runs once per tap.
					Tray_Object.trayPositioned = false;
					touchAllowed = true;
					shopOrderBitmap = null;
				}
				// Matching runs when the tray reports equalityChecked as false, and is marked done
				// here.
				if (Tray_Object.equalityChecked == false) {
					checkEqualityForTheFoodAdded();
					Tray_Object.equalityChecked = true;
				}
				
				// Slot 1 is checked only while the tray's order_served is false. Its order always
				// exists from onCreate, while slots 2 and 3 are null-checked because they are
				// created only when first used.
				if (Tray_Object.order_served == false) {
					// An unserved order that timed out leaves: the slot is freed, the order leaves
					// the candidates, the cancel sound plays and the order counts as lost.
					if (Plate_Order_Object1.TimeUp == true) {
						if (customersCompletedOrders[0] == 0) {
							CustomerBitmapContainer.remove("Order1");
							if (!level2CustNum.contains(1)) {
								level2CustNum.add(1);
							}

							PauseAll = false;
							matchedCustomer.remove(tempPlate_Order_Object1);
							if (mSoundManager != null) {
								mSoundManager.playSound(2);
							}
							// If the tray was being built for this order, its items are dropped, a
							// new tray is made and the candidates are rebuilt from the remaining
							// orders.
							if(currentMatchedOrder == tempPlate_Order_Object1)
							{
								Tray_Object.food_Objects.clear();
								createNewTrayObject();
								createNewMatchedCustomer();	
							}
							random = rand.nextInt(4); // re-initializing variable
							// Clearing TimeUp on both objects stops this from running again on the
							// next tick.
							Plate_Order_Object1.TimeUp = false;
							tempPlate_Order_Object1.TimeUp = false;
							Plate_Order_Object1.HurryUp = false;
							flghurryupsound = true;
							order_lost_counter++;
							No_Of_Objects = rand.nextInt(7);
						}

					}
				}

				// Slot 2 times out the same way.
				if (Plate_Order_Object2 != null) {
					if (Plate_Order_Object2.TimeUp == true) {
						if (customersCompletedOrders[1] == 0) {
							CustomerBitmapContainer.remove("Order2");
							if (!level2CustNum.contains(2)) {
								level2CustNum.add(2);
							}
							PauseAll = false;
							matchedCustomer.remove(tempPlate_Order_Object2);
							if (mSoundManager != null) {
								mSoundManager.playSound(2);
							}
							if(currentMatchedOrder == tempPlate_Order_Object2)
							{
								Tray_Object.food_Objects.clear();
								createNewTrayObject();
								createNewMatchedCustomer();
							}
							Plate_Order_Object2.TimeUp = false;
							tempPlate_Order_Object2.TimeUp = false;
							Plate_Order_Object2.HurryUp = false;
							flghurryupsound = true;
							order_lost_counter++;
						}

					}
				}
				// Slot 3 times out the same way.
				if (Plate_Order_Object3 != null) {
					if (Plate_Order_Object3.TimeUp == true) {
						if (customersCompletedOrders[2] == 0) {
							CustomerBitmapContainer.remove("Order3");
							if (!level2CustNum.contains(3)) {
								level2CustNum.add(3);
							}
							PauseAll = false;
							matchedCustomer.remove(tempPlate_Order_Object3);
							if (mSoundManager != null) {
								mSoundManager.playSound(2);
							}
							if(currentMatchedOrder == tempPlate_Order_Object3)
							{
								Tray_Object.food_Objects.clear();
								createNewTrayObject();
								createNewMatchedCustomer();
							}
							Plate_Order_Object3.TimeUp = false;
							tempPlate_Order_Object3.TimeUp = false;
							Plate_Order_Object3.HurryUp = false;
							flghurryupsound = true;
							order_lost_counter++;
						}

					}
				}
			} else {
				// While flgPause is set, every active star bar is held paused.
				if (CustomerBitmapContainer.containsKey("Order1")) {
					if ((Plate_Order_Object1.PauseStarBar == false)
							|| (tempPlate_Order_Object1.PauseStarBar == false)) {
						Plate_Order_Object1.PauseStarBar = true;
						tempPlate_Order_Object1.PauseStarBar = true;
					}
				}

				if (CustomerBitmapContainer.containsKey("Order2")) {
					if ((Plate_Order_Object2.PauseStarBar == false)
							|| (tempPlate_Order_Object2.PauseStarBar == false)) {
						Plate_Order_Object2.PauseStarBar = true;
						tempPlate_Order_Object2.PauseStarBar = true;
					}
				}
				if (CustomerBitmapContainer.containsKey("Order3")) {
					if ((Plate_Order_Object3.PauseStarBar == false)
							|| (tempPlate_Order_Object3.PauseStarBar == false)) {
						Plate_Order_Object3.PauseStarBar = true;
						tempPlate_Order_Object3.PauseStarBar = true;
					}
				}

			}
			// customersTimings also checks PauseAll itself.
			if (PauseAll == false) {
				customersTimings();
			}
		}

        /**
         * Paints one frame on the locked canvas, back to front: background, lock stamps,
         * conveyors, wall, order boxes, queues and orders, tray, pause button and bottom text
         * (time 75 is drawn as Time : 1:15 and 65 as 1:05). Once the tray has reached the served
         * customer it also runs the feedback: the rating, rising earning and tip text, removal of
         * the slot after 10 frames, then booking the pay and resetting the tray.
         */
        @Override
        public void onDraw(Canvas c) {

            // Any exception while drawing is printed, and the frame ends.
            try {
                c.drawBitmap(background, 0, 0, null);

                // Locks are read from preferences on every frame, so an unlock shows on the next
                // frame.
                if (myPref.getBoolean("mustardLocked", true)) {
                    // Draw locked stamp on mustard section
                    c.drawBitmap(lockedStampMustard, (int) (48.3 * width / 100), (int) (81.5 * height / 100), null);
                }

                if (myPref.getBoolean("lettuceLocked", true)) {
                    // Draw locked stamp on lettuce section
                    c.drawBitmap(lockedStampLettuce, (int) (77.2 * width / 100), (int) (81.4 * height / 100), null);
                }

                if (myPref.getBoolean("drinksLocked", true)) {
                    // Draw locked stamp on drinks section
                    c.drawBitmap(lockedStampDrinks, (int) (41.6 * width / 100), (int) (82.0 * height / 100), null);
                    c.drawBitmap(lockedStampDrinks, (int) (35.6 * width / 100), (int) (82.0 * height / 100), null);
                }

                // The top conveyor is drawn first, so each lower conveyor overlaps the one above.
                conveyor6.draw(c);
                conveyor5.draw(c);
                conveyor4.draw(c);
                conveyor3.draw(c);
                conveyor2.draw(c);
                conveyor1.draw(c);

                // Conveyor stamps are drawn after the conveyors so they cover them.
                if (myPref.getBoolean("chipsLocked", true)) {
                    // Draw locked stamp on top of chips conveyor
                    c.drawBitmap(lockedStampConveyor, (int) (42.8 * width / 100), (int) (2.5 * height / 100), null);
                }

                if (myPref.getBoolean("fishPattyLocked", true)) {
                    // Draw locked stamp on top of fish patty conveyor
                    c.drawBitmap(lockedStampConveyor, (int) (50.8 * width / 100), (int) (22.0 * height / 100), null);
                }

                if (myPref.getBoolean("cheeseLocked", true)) {
                    // Draw locked stamp on top of cheese conveyor
                    c.drawBitmap(lockedStampConveyor, (int) (55.8 * width / 100), (int) (32.7 * height / 100), null);
                }

                // The tray line starts 58% of a tray width left of conveyor 6, at 8.45% of the
                // height.
                c.drawBitmap(trayLine, (float) (conveyor6_Left_Position - traybitmap.getWidth() * 58 / 100), (float) ((0.08449999999999999) * height), null);

                c.drawBitmap(conveyorWall, (float) (conveyorWall_Left_Position), (float) (conveyorWall_Top_Position), null);

                // Each pass draws the boxes of every occupied slot and tells each plate where its
                // hurry-up sign goes.
                for (int customers = 0; customers < CustomerBitmapContainer.size(); customers++) {

                    if (CustomerBitmapContainer.containsKey("Order1")) {
                        //Draw order box on top
                        if (orderboxbitmap != null)
                            c.drawBitmap(orderboxbitmap, (float) OrderBox1_Left_Position, (float) OrderBox1_Top_Position, null);

                        Plate_Order_Object1.hurryUpLeftPosition = Plate_Order1_Customers_left_Pos;
                    }

                    if (CustomerBitmapContainer.containsKey("Order2")) {
                        //Draw order box on top
                        if (orderboxbitmap != null)
                            c.drawBitmap(orderboxbitmap, (float) OrderBox2_Left_Position, (float) OrderBox2_Top_Position, null);

                        Plate_Order_Object2.hurryUpLeftPosition = Plate_Order2_Customers_left_Pos;
                    }

                    if (CustomerBitmapContainer.containsKey("Order3")) {
                        //Draw order box on top
                        if (orderboxbitmap != null)
                            c.drawBitmap(orderboxbitmap, (float) OrderBox3_Left_Position, (float) OrderBox3_Top_Position, null);

                        Plate_Order_Object3.hurryUpLeftPosition = Plate_Order3_Customers_left_Pos;
                    }

                } // End of for loop 1

                // Queued customers stand 70 px apart to the left of their slot. Slots are drawn
                // from 3 down to 1, so the lower ones overlap.
                int i = 0;
                if (!shopClosed)
                    if (customer3Queue.size() > 0) {
                        for (i = 0; i < customer3Queue.size(); i++) {
                            c.drawBitmap(customer3Queue.get(i), (float) (Plate_Order3_Customers_left_Pos - ((i + 1) * 70)), (float) Customers3_Top_Position, null);
                        }
                    }

                if (CustomerBitmapContainer.containsKey("Order3"))
                    Plate_Order_Object3.draw(c);

                if (!shopClosed)
                    if (customer2Queue.size() > 0) {
                        for (i = 0; i < customer2Queue.size(); i++) {
                            c.drawBitmap(customer2Queue.get(i), (float) (Plate_Order2_Customers_left_Pos - ((i + 1) * 70)), (float) Customers2_Top_Position, null);
                        }
                    }

                if (CustomerBitmapContainer.containsKey("Order2"))
                    Plate_Order_Object2.draw(c);

                if (!shopClosed)
                    if (customer1Queue.size() > 0) {
                        for (i = 0; i < customer1Queue.size(); i++) {
                            c.drawBitmap(customer1Queue.get(i), (float) (Plate_Order1_Customers_left_Pos - ((i + 1) * 70)), (float) Customers1_Top_Position, null);
                        }
                    }

                if (CustomerBitmapContainer.containsKey("Order1"))
                    Plate_Order_Object1.draw(c);

                // The tray is hidden while a served order's feedback is being booked.
                if (!animationFeedBack)
                    Tray_Object.drawTray(c);

                // Draw Pause Or Play button
                c.drawBitmap(pausebtn, (float) (0.9 * width), (float) (0.02 * height), null);

                // Display Timer
                c.drawText("Time : " + (time / 60) + (time % 60 < 10 ? ":0" : ":") + (time % 60), (float) (0.34 * width), (float) (0.987 * height), OrderCompPaint);

                // Display orders served
                c.drawText("Customers Served : " + order_complete_counter, (float) (0.76 * width), (float) (0.987 * height), OrderCompPaint);

                // Display level earnings
                c.drawText("Level Earnings : " + formatter.format(myPref.getFloat("level3Earnings", 0)), (float) (0.49 * width), (float) (0.987 * height), OrderCompPaint);

                // Feedback phase: Tray_Object.x and y are at or below customerStandingX and
                // customerStandingY, which were set when the order was completed.
                if (Tray_Object.x <= Tray_Object.customerStandingX && Tray_Object.y <= Tray_Object.customerStandingY) {
                    if (CustomerBitmapContainer.containsKey("Order1")) {
                        // Each served slot still at the counter sets the feedback positions, so
                        // while it stays in the container they are reset to its base on every
                        // frame. The text starts to rise only after the slot is removed at frame
                        // 10.
                        if (customersCompletedOrders[0] == 1) {
                            All_FeedBacksEarning_Left_Position = FeedBacksEarning1_Left_Position;
                            All_FeedBacksTip_Left_Position = FeedBacksTip1_Left_Position;
                            All_FeedBacksComments_Left_Position = FeedBacksComments1_Left_Position;
                            All_FeedBacksEarning_Top_Position = FeedBacksEarning1_Top_Position;
                            All_FeedBacksTip_Top_Position = FeedBacksTip1_Top_Position;
                            // 13% of the width above the tip's start, which is 104 px on an 800 px
                            // screen.
                            maximum_FeedBack_Height = All_FeedBacksTip_Top_Position - 13 * Level3GamePlay.this.width / 100;
                            All_FeedBacksComments_Top_Position = FeedBacksComments1_Top_Position;
                        }
                        // Star bars of every active slot freeze during the feedback.
                        Plate_Order_Object1.PauseStarBar = true;
                        tempPlate_Order_Object1.PauseStarBar = true;
                    }

                    if (CustomerBitmapContainer.containsKey("Order2")) {
                        if (customersCompletedOrders[1] == 1) {
                            All_FeedBacksEarning_Left_Position = FeedBacksEarning2_Left_Position;
                            All_FeedBacksTip_Left_Position = FeedBacksTip2_Left_Position;
                            All_FeedBacksComments_Left_Position = FeedBacksComments2_Left_Position;
                            All_FeedBacksEarning_Top_Position = FeedBacksEarning2_Top_Position;
                            All_FeedBacksTip_Top_Position = FeedBacksTip2_Top_Position;
                            maximum_FeedBack_Height = All_FeedBacksTip_Top_Position - 13 * Level3GamePlay.this.width / 100;
                            All_FeedBacksComments_Top_Position = FeedBacksComments2_Top_Position;
                        }
                        Plate_Order_Object2.PauseStarBar = true;
                        tempPlate_Order_Object2.PauseStarBar = true;
                    }

                    if (CustomerBitmapContainer.containsKey("Order3")) {
                        if (customersCompletedOrders[2] == 1) {
                            All_FeedBacksEarning_Left_Position = FeedBacksEarning3_Left_Position;
                            All_FeedBacksTip_Left_Position = FeedBacksTip3_Left_Position;
                            All_FeedBacksComments_Left_Position = FeedBacksComments3_Left_Position;
                            All_FeedBacksEarning_Top_Position = FeedBacksEarning3_Top_Position;
                            All_FeedBacksTip_Top_Position = FeedBacksTip3_Top_Position;
                            maximum_FeedBack_Height = All_FeedBacksTip_Top_Position - 13 * Level3GamePlay.this.width / 100;
                            All_FeedBacksComments_Top_Position = FeedBacksComments3_Top_Position;
                        }
                        Plate_Order_Object3.PauseStarBar = true;
                        tempPlate_Order_Object3.PauseStarBar = true;
                    }

                    if (!animationFeedBack) {
                        // The rating drawn follows the plate's flags, checked from superb down to
                        // poor.
                        if (currentMatchedOrder == tempPlate_Order_Object1) {
                            if (Plate_Order_Object1.flag_superb) {
                                c.drawBitmap(superbBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object1.flag_awesome) {
                                c.drawBitmap(awesomeBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object1.flag_excellent) {
                                c.drawBitmap(excellentBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object1.flag_good) {
                                c.drawBitmap(goodBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object1.flag_poor) {
                                c.drawBitmap(poorBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } //End of if - else if condition
                        } else if (currentMatchedOrder == tempPlate_Order_Object2) {
                            if (Plate_Order_Object2.flag_superb) {
                                c.drawBitmap(superbBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object2.flag_awesome) {
                                c.drawBitmap(awesomeBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object2.flag_excellent) {
                                c.drawBitmap(excellentBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object2.flag_good) {
                                c.drawBitmap(goodBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object2.flag_poor) {
                                c.drawBitmap(poorBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } //End of if - else if condition
                        } else if (currentMatchedOrder == tempPlate_Order_Object3) {
                            if (Plate_Order_Object3.flag_superb) {
                                c.drawBitmap(superbBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object3.flag_awesome) {
                                c.drawBitmap(awesomeBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object3.flag_excellent) {
                                c.drawBitmap(excellentBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object3.flag_good) {
                                c.drawBitmap(goodBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object3.flag_poor) {
                                c.drawBitmap(poorBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } //End of if - else if condition
                        } else {
                            // When currentMatchedOrder is none of the three slot copies, its own
                            // flags are used.
                            if (currentMatchedOrder.flag_superb) {
                                c.drawBitmap(superbBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (currentMatchedOrder.flag_awesome) {
                                c.drawBitmap(awesomeBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (currentMatchedOrder.flag_excellent) {
                                c.drawBitmap(excellentBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (currentMatchedOrder.flag_good) {
                                c.drawBitmap(goodBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (currentMatchedOrder.flag_poor) {
                                c.drawBitmap(poorBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } //End of if - else if condition
                        }
                    }

                    // Keeps the feedback going until the tip line has risen past
                    // maximum_FeedBack_Height; returning early skips the booking below.
                    if (All_FeedBacksTip_Top_Position > maximum_FeedBack_Height && All_FeedBacksTip_Top_Position > 0) {
                        if (!PauseBar) {
                            // Frames are counted only while not paused, so the feedback waits
                            // during a pause.
                            counter_to_display_feedback++;
                            // On frame 10, spawning and queueing stop, the tray is hidden, and the
                            // served slot leaves the counter. Which slot is removed depends on
                            // which slot copy is currentMatchedOrder.
                            if (counter_to_display_feedback == 10) {
                                PauseAll = true;
                                animationFeedBack = true;

                                //Removing Old Bitmaps In The Hashtable
                                if (currentMatchedOrder == tempPlate_Order_Object1) {
                                    CustomerBitmapContainer.remove("Order1");
                                } else if (currentMatchedOrder == tempPlate_Order_Object2) {
                                    CustomerBitmapContainer.remove("Order2");
                                } else if (currentMatchedOrder == tempPlate_Order_Object3) {
                                    CustomerBitmapContainer.remove("Order3");
                                } //End of if - else if

                            }
                            customerfeedbackPaint.setTextSize(textSize);
                        }
                        // Both lines use the earning's left position.
                        c.drawText("Ern " + formatter.format(feedearn) + "  $", (float) All_FeedBacksEarning_Left_Position, (float) All_FeedBacksEarning_Top_Position, customerfeedbackPaint);
                        c.drawText("Tip  " + formatter.format(feedtip) + "  $", (float) All_FeedBacksEarning_Left_Position, (float) All_FeedBacksTip_Top_Position, customerfeedbackPaint);
                        // Every fifth counted frame moves both lines up by 3.7% of the height,
                        // about 18 px on a 480 px screen. A 104 px climb takes six moves, at
                        // counts 10 to 35.
                        if (!PauseBar && counter_to_display_feedback % 5 == 0) {
                            All_FeedBacksEarning_Top_Position -= ((3.7) * height / 100);
                            All_FeedBacksTip_Top_Position -= ((3.7) * height / 100);
                        }
                        return;
                    }

                    // Reset to defaults
                    // Calculate the total amount to be added to previous
                    if (CustomerBitmapContainer.containsKey("Order1")) {
                        // Feedback is done: star bars run again for the slots still waiting.
                        Plate_Order_Object1.PauseStarBar = false;
                        tempPlate_Order_Object1.PauseStarBar = false;
                    }

                    if (CustomerBitmapContainer.containsKey("Order2")) {
                        Plate_Order_Object2.PauseStarBar = false;
                        tempPlate_Order_Object2.PauseStarBar = false;
                    }

                    if (CustomerBitmapContainer.containsKey("Order3")) {
                        Plate_Order_Object3.PauseStarBar = false;
                        tempPlate_Order_Object3.PauseStarBar = false;
                    }

                    // Resets the feedback text size for the next serve.
                    textSize = 25;
                    // Base pay is booked from percent: 8 × percent / 100, at least 3, so percent
                    // 60 adds 4.8.
                    earnings += percent / 100f * 8 < 3 ? 3 : percent / 100f * 8;
                    // Saved level earnings and total earnings both grow by the base pay plus the
                    // tip share: 4.8 + 1.5 = 6.3 for percent 60.
                    myPrefEditor.putFloat("level3Earnings", (float) ((percent / 100f * 8 < 3 ? 3 : percent / 100f * 8) + percent / 100f * 2.5) + myPref.getFloat("level3Earnings", 0)).commit();
                    myPrefEditor.putFloat("totalEarnings", (float) (myPref.getFloat("totalEarnings", 0) + ((percent / 100f * 8 < 3 ? 3 : percent / 100f * 8) + percent / 100f * 2.5))).commit();

                    // Each time total earnings pass the threshold (1000 until it is first stored),
                    // one goldBiscuit is added and the threshold rises by 1000. A total of 1003
                    // gives one and sets the threshold to 2000.
                    if (myPref.getFloat("totalEarnings", 0) > myPref.getFloat("lastGoldEarnings", 1000)) {
                        myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0) + 1).commit();
                        myPref.edit().putFloat("lastGoldEarnings", (int) (myPref.getFloat("lastGoldEarnings", 1000) + 1000)).commit();
                    }

                    // Spawning and the tray come back, and the frame counter restarts for the next
                    // serve.
                    PauseAll = false;
                    animationFeedBack = false;
                    counter_to_display_feedback = 0;
                    flagcustomerfeedback = false;
                    textSize = 25;

                    // A new tray, and a candidate list rebuilt from the orders still waiting.
                    createNewTrayObject();

                    createNewMatchedCustomer();

                    currentMatchedCustomerStandingPlace = 0;

                } // End of 1st if

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

		/**
		 * Only ACTION_DOWN acts. A tap on the pause button pauses the game. Otherwise, when no
		 * item is in flight, a tap on a conveyor, shelf or drink sets the pending item and the
		 * tray's target and per-step amounts, which update_physics then uses. A tap on a locked
		 * item shows a Toast instead.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent e) {

			if (e.getAction() == MotionEvent.ACTION_DOWN) {

				down_mX = e.getX();
				down_mY = e.getY();

				// Stores the tap as percentages of the screen.
				touchedXPoints = down_mX / width * 100;
				touchedYPoints = down_mY / height * 100;

				// Pause button box: 88% to 98.5% of the width, 1% to 18% of the height. The tap is
				// ignored while the game is already paused.
				if (down_mX > (float) (0.88 * width)
						&& down_mX < (float) (0.985 * width)
						&& down_mY > (float) (0.01 * height)
						&& down_mY < (float) (0.18 * height)) {
					if (flgPause == false) {
						if (mSoundManager != null)
							mSoundManager.playSound(7);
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
						PauseAl = new PauseAlert(Level3GamePlay.this);
						PauseAl.setCancelable(false);

						PauseBar = true;
						flgPause = true;
						PauseAl.dismiss();
						PauseAl.show();
						customer_pause_start_time = System.currentTimeMillis();
					}

				} else {

					// Item taps are ignored while a previous pick is still on its way.
					if (touchAllowed){

						// Conveyors 1 to 5 and the shelves respond only while an order is waiting
						// and the tray's stack count differs from the current order's.
						if (CustomerBitmapContainer.size()>0 && Tray_Object.food_Objects.size()!=currentMatchedOrder.food_Objects.size() ) {

						// Each conveyor's tap box reaches from its left edge to 95% of its width,
						// and from 10% to 68% of its height.
						if (down_mX > (float) conveyor1_Left_Position
								&& down_mX < (float) conveyor1_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > (float) (conveyor1_Top_Position + ((conveyorBitmap1
										.getHeight() * 10) / 100))
								&& down_mY < (float) conveyor1_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {

							// The tray goes to the Temp point first, then to the Actual point.
							// Coming from the shelf side (lastTouchedY at or below the home row),
							// Temp is home and the Actual steps are measured from home. Otherwise
							// Temp is the conveyor point and the steps are measured from the
							// tray's current spot.
							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY >=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								// Conveyor stop: 95% of a tray width left of the conveyor and 42%
								// of a conveyor height down.
								Tray_Object.trayEndingXTemp=(float) conveyor1_Left_Position-((traybitmap.getWidth() *95)/100);
								Tray_Object.trayEndingYTemp=(float) conveyor1_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}

							Tray_Object.trayEndingXActual=(float) conveyor1_Left_Position-((traybitmap.getWidth() *95)/100);
							Tray_Object.trayEndingYActual=(float) conveyor1_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
							// Remembers the target row for the next tap's routing.
							lastTouchedY=Tray_Object.trayEndingYActual;

							// the tray moves 8% of the remaining distance per step

							if (Tray_Object.trayEndingXActual > Tray_Object.x) {

								// The direction comes from comparing the Actual point with the
								// tray's current position. The Actual size uses trayX as its
								// start, and the Temp size uses the current position.
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;

							} else {

								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;

							}

							// For example, an Actual Y of 200 from a start Y of 320 gives a minus
							// step of (120 / 100) × 8 = 9.6 per step.
							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;

							}

							// Conveyor 1 gives whatever its front item is, and only when it has
							// one. With an empty conveyor the tray still moves, but taps stay
							// allowed and nothing lands.
							if (conveyor1.food_Objects.size() != 0) {

								synchronized (conveyor1.food_Objects) {
									shopOrderBitmap = conveyor1.food_Objects.get(0).b1;
									foodType = conveyor1.food_Objects.get(0).obj_type;
								}
								conveyorNumber = 1;
								touchAllowed=false;
							}
							Tray_Object.trayPositioned = false;

							}
							else if (down_mX > (float) conveyor2_Left_Position
								&& down_mX < (float) conveyor2_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor2_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor2_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {

							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY >=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								Tray_Object.trayEndingXTemp=(float) conveyor2_Left_Position-((traybitmap.getWidth() *95)/100);
								Tray_Object.trayEndingYTemp=(float) conveyor2_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) conveyor2_Left_Position-((traybitmap.getWidth() *95)/100);
							Tray_Object.trayEndingYActual=(float) conveyor2_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
							lastTouchedY=Tray_Object.trayEndingYActual;

							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}

							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}

							// Conveyors 2 to 5 always give their fixed item, whatever the conveyor
							// holds.
							shopOrderBitmap = pattybitmaporder;
							foodType = Food.Patty;
							touchAllowed=false;
							conveyorNumber = 2;
							Tray_Object.trayPositioned = false;


						}

						else if (down_mX > (float) conveyor3_Left_Position
								&& down_mX < (float) conveyor3_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor3_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor3_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {
							// Cheese needs its unlock; otherwise a Toast names the price and the
							// tray does not move.
							if (myPref.getBoolean("cheeseLocked", true)==false){
								Tray_Object.tempMoveDoneForTray=false;
								if (lastTouchedY >=tray_Top_Position-1) {
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.trayEndingXTemp;
									trayY=Tray_Object.trayEndingYTemp;
								} else {
									Tray_Object.trayEndingXTemp=(float) conveyor3_Left_Position-((traybitmap.getWidth() *95)/100);
									Tray_Object.trayEndingYTemp=(float) conveyor3_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
								}
								Tray_Object.trayEndingXActual=(float) conveyor3_Left_Position-((traybitmap.getWidth() *95)/100);
								Tray_Object.trayEndingYActual=(float) conveyor3_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								lastTouchedY=Tray_Object.trayEndingYActual;

								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}

								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}

								shopOrderBitmap = cheeseburgerbitmaporder;
								foodType = Food.Cheese;
								touchAllowed=false;
								conveyorNumber = 3;
								Tray_Object.trayPositioned = false;
							}
							else{
								Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 2 Gold Coins", Toast.LENGTH_SHORT).show();
							}
						}

						else if (down_mX > (float) conveyor4_Left_Position
								&& down_mX < (float) conveyor4_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor4_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor4_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {
							if (myPref.getBoolean("fishPattyLocked", true)==false){
								Tray_Object.tempMoveDoneForTray=false;
								if (lastTouchedY >=tray_Top_Position-1) {
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.trayEndingXTemp;
									trayY=Tray_Object.trayEndingYTemp;
								} else {
									// The fish patty, top bun and chips stops are 90% of a tray
									// width left of their conveyors instead of 95%.
									Tray_Object.trayEndingXTemp=(float) conveyor4_Left_Position-((traybitmap.getWidth() *90)/100);
									Tray_Object.trayEndingYTemp=(float) conveyor4_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
								}
								Tray_Object.trayEndingXActual=(float) conveyor4_Left_Position-((traybitmap.getWidth() *90)/100);
								Tray_Object.trayEndingYActual=(float) conveyor4_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								lastTouchedY=Tray_Object.trayEndingYActual;

								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}

								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}
								shopOrderBitmap = fishpattybitmaporder;
								foodType = Food.FishPatty;
								touchAllowed=false;
								conveyorNumber = 4;
								Tray_Object.trayPositioned = false;
							}
							else{
								Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 2 Gold Coins", Toast.LENGTH_SHORT).show();
							}
						}

						else if (down_mX > (float) conveyor5_Left_Position
								&& down_mX < (float) conveyor5_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor5_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor5_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {
							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY >=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								Tray_Object.trayEndingXTemp=(float) conveyor5_Left_Position-((traybitmap.getWidth() *90)/100);
								Tray_Object.trayEndingYTemp=(float) conveyor5_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) conveyor5_Left_Position-((traybitmap.getWidth() *90)/100);
							Tray_Object.trayEndingYActual=(float) conveyor5_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
							lastTouchedY=Tray_Object.trayEndingYActual;

							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}

							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}

							shopOrderBitmap = topbunbitmaporder;
							foodType = Food.Hardbun;
							touchAllowed=false;
							conveyorNumber = 5;
							Tray_Object.trayPositioned = false;

						}

						// PLATE TOP ORDERS

						else if (down_mX > 80.0f * width / 100.0f
								&& down_mX < 89.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {
							// Shelves along the bottom span 81% to 97% of the height, in bands of
							// 9% of the width: lettuce 80–89%, onion 90–99%, tomato 70–79%,
							// ketchup 60–69%, mustard 50–59%. Drinks are further left.
							if (myPref.getBoolean("lettuceLocked", true)==false){
								Tray_Object.tempMoveDoneForTray=false;
								// Coming from the conveyors (lastTouchedY above the home row),
								// Temp is home; otherwise the tray moves straight to the shelf
								// stop.
								if (lastTouchedY <=tray_Top_Position-1) {
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.trayEndingXTemp;
									trayY=Tray_Object.trayEndingYTemp;
								} else {
									// Lettuce stop: 215% of a tray width right of home and 2% of a
									// tray height down.
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *215)/100);
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position+((traybitmap.getHeight() *2)/100);
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
								}
								Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *215)/100);
								Tray_Object.trayEndingYActual=(float) tray_Top_Position+((traybitmap.getHeight() *2)/100);
								lastTouchedY=Tray_Object.trayEndingYActual;

								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}

								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}

								shopOrderBitmap = lettuceplatebitmaporder;
								foodType = Food.Lettuce;
								touchAllowed=false;
								// Shelf picks take nothing off a conveyor.
								conveyorNumber = 0;
								Tray_Object.trayPositioned = false;
							}
							else{
								Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 1 Gold Coin", Toast.LENGTH_SHORT).show();
							}
						}

						else if (down_mX > 90.0f * width / 100.0f
								&& down_mX < 99.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {

							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY <=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								// Onion stop: 295% of a tray width right of home.
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *295)/100);
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position+((traybitmap.getHeight() *3)/100);
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *295)/100);
							Tray_Object.trayEndingYActual=(float) tray_Top_Position+((traybitmap.getHeight() *3)/100);
							lastTouchedY=Tray_Object.trayEndingYActual;
							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}
							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}

							shopOrderBitmap = onionplatebitmaporder;
							foodType = Food.Onion;
							touchAllowed=false;
							conveyorNumber = 0;
							Tray_Object.trayPositioned = false;
						}

						else if (down_mX > 70.0f * width / 100.0f
								&& down_mX < 79.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {

							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY <=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								// Tomato stop: 145% of a tray width right of home.
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *145)/100);
								Tray_Object.trayEndingYTemp=(float) (tray_Top_Position+((1.2*traybitmap.getHeight())/100));
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *145)/100);
							Tray_Object.trayEndingYActual=(float) (tray_Top_Position+((1.2*traybitmap.getHeight())/100));
							lastTouchedY=Tray_Object.trayEndingYActual;
							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}
							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}
							shopOrderBitmap = tomatoplatebitmaporder;
							foodType = Food.Tomato;
							touchAllowed=false;
							conveyorNumber = 0;
							Tray_Object.trayPositioned = false;
						}

						else if (down_mX > 60.0f * width / 100.0f
								&& down_mX < 69.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {

							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY <=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								// Ketchup stop: 90% of a tray width right of home; it has no
								// unlock check.
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *90)/100);
								Tray_Object.trayEndingYTemp=(float) (tray_Top_Position+((0.8*traybitmap.getHeight())/100));
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *90)/100);
							Tray_Object.trayEndingYActual=(float) (tray_Top_Position+((0.8*traybitmap.getHeight())/100));
							lastTouchedY=Tray_Object.trayEndingYActual;
							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}

							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}
							shopOrderBitmap = ketchupbitmaporder;
							foodType = Food.Ketchup;
							touchAllowed=false;
							conveyorNumber = 0;
							Tray_Object.trayPositioned = false;
						}

						else if (down_mX > 50.0f * width / 100.0f
								&& down_mX < 59.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {
							if (myPref.getBoolean("mustardLocked", true)==false){
								Tray_Object.tempMoveDoneForTray=false;
								if (lastTouchedY <=tray_Top_Position-1) {
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.trayEndingXTemp;
									trayY=Tray_Object.trayEndingYTemp;
								} else {
									// Mustard stop: 40% of a tray width right of home, and it
									// needs the mustard unlock.
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *40)/100);
									Tray_Object.trayEndingYTemp=(float) (tray_Top_Position+((0.6*traybitmap.getHeight())/100));
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
								}
								Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *40)/100);
								Tray_Object.trayEndingYActual=(float) (tray_Top_Position+((0.6*traybitmap.getHeight())/100));
								lastTouchedY=Tray_Object.trayEndingYActual;
								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}
								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}
								shopOrderBitmap = mustardbitmaporder;
								foodType = Food.Mustard;
								touchAllowed=false;
								conveyorNumber = 0;
								Tray_Object.trayPositioned = false;
							}
							else{
								Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 1 Gold Coin", Toast.LENGTH_SHORT).show();
							}
						}
					}

						// Chips (conveyor 6) are checked even when the conditions above fail:
						// while the stack is unfinished, or while the tray has no side item and
						// the current order wants one. The same test guards the drinks below.
						if (Tray_Object.food_Objects.size() != currentMatchedOrder.food_Objects.size() || (Tray_Object.Chips==null&&Tray_Object.Drink==null&&(currentMatchedOrder.Chips!=null||currentMatchedOrder.Drink!=null))) {
							if (down_mX > (float) conveyor6_Left_Position
								&& down_mX < (float) conveyor6_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor6_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor6_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {
								if (myPref.getBoolean("chipsLocked", true)==false){
									Tray_Object.tempMoveDoneForTray=false;

									if (lastTouchedY >=tray_Top_Position-1) {
										Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
										Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
										trayX=Tray_Object.trayEndingXTemp;
										trayY=Tray_Object.trayEndingYTemp;
									} else {
										Tray_Object.trayEndingXTemp=(float) conveyor6_Left_Position-((traybitmap.getWidth() *90)/100);
										Tray_Object.trayEndingYTemp=(float) conveyor6_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
										trayX=Tray_Object.x;
										trayY=Tray_Object.y;
									}

									Tray_Object.trayEndingXActual=(float) conveyor6_Left_Position-((traybitmap.getWidth() *90)/100);
									Tray_Object.trayEndingYActual=(float) conveyor6_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
									lastTouchedY=Tray_Object.trayEndingYActual;

									if (Tray_Object.trayEndingXActual > Tray_Object.x) {
										Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
										Tray_Object.trayMinusPointsXActual = 0;
										Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
										Tray_Object.trayMinusPointsXTemp = 0;
									} else {
										Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
										Tray_Object.trayPlusPointsXActual = 0;
										Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
										Tray_Object.trayPlusPointsXTemp = 0;
									}

									if (Tray_Object.trayEndingYActual > Tray_Object.y) {
										Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
										Tray_Object.trayMinusPointsYActual = 0;
										Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
										Tray_Object.trayMinusPointsYTemp = 0;
									} else {
										Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
										Tray_Object.trayPlusPointsYActual = 0;
										Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
										Tray_Object.trayPlusPointsYTemp = 0;
									}
									shopOrderBitmap = chipsbitmaporder;
									foodType = Food.Chips;
									touchAllowed=false;
									conveyorNumber = 6;
									Tray_Object.trayPositioned = false;

								}
								else{
									Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 2 Gold Coins", Toast.LENGTH_SHORT).show();
								}
							}
						}

						if (Tray_Object.food_Objects.size() != currentMatchedOrder.food_Objects.size() || (Tray_Object.Drink==null&&Tray_Object.Chips==null&&(currentMatchedOrder.Drink!=null||currentMatchedOrder.Chips!=null))) {
							if (down_mX > 40.0f * width / 100.0f
								&& down_mX < 49.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {
								if (myPref.getBoolean("drinksLocked", true)==false){
									// One drink per tray: a Drink already on the tray, with x
									// below the screen width, blocks another and shows a Toast.
									if (Tray_Object.Drink!=null && Tray_Object.Drink.x<width){
										Toast.makeText(Level3GamePlay.this, "Already Placed ", Toast.LENGTH_SHORT).show();
									}
									else{
									Tray_Object.tempMoveDoneForTray=false;

									// Drinks send the tray home: both Temp and Actual are the home
									// position, and the steps start from the tray's current spot.
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
									Tray_Object.trayEndingXActual=(float) tray_Left_Position;
									Tray_Object.trayEndingYActual=(float) tray_Top_Position;
									lastTouchedY=Tray_Object.trayEndingYActual;

									Log.i("testing", " Last Touched "+lastTouchedY);
									if (Tray_Object.trayEndingXActual > Tray_Object.x) {
										Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
										Tray_Object.trayMinusPointsXActual = 0;
										Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
										Tray_Object.trayMinusPointsXTemp = 0;
									} else {
										Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
										Tray_Object.trayPlusPointsXActual = 0;
										Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
										Tray_Object.trayPlusPointsXTemp = 0;
									}

									if (Tray_Object.trayEndingYActual > Tray_Object.y) {
										Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
										Tray_Object.trayMinusPointsYActual = 0;
										Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
										Tray_Object.trayMinusPointsYTemp = 0;
									} else {
										Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
										Tray_Object.trayPlusPointsYActual = 0;
										Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
										Tray_Object.trayPlusPointsYTemp = 0;
									}
									// The soda shelf is at 40–49% of the width; the orange drink
									// shelf below is at 30–39%.
									shopOrderBitmap = reddrinkbitmaporder;
									foodType = Food.SodaDrink;
									touchAllowed=false;
									conveyorNumber = 0;
									Tray_Object.trayPositioned = false;
									}
								}
								else{
									Toast.makeText(Level3GamePlay.this, "Buy Drinks From The Shop For 1 Gold Coin", Toast.LENGTH_SHORT).show();
								}
							}

							else if (down_mX > 30.0f * width / 100.0f
									&& down_mX < 39.0f * width / 100.0f
									&& down_mY > (float) (height * 81 / 100)
									&& down_mY < 97.0f * height / 100.0f) {
								if (myPref.getBoolean("drinksLocked", true)==false){
								if (Tray_Object.Drink!=null && Tray_Object.Drink.x<width){
									Toast.makeText(Level3GamePlay.this, "Already Placed ", Toast.LENGTH_SHORT).show();
								}
								else{

								Tray_Object.tempMoveDoneForTray=false;

								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
								Tray_Object.trayEndingXActual=(float) tray_Left_Position;
								Tray_Object.trayEndingYActual=(float) tray_Top_Position;
								lastTouchedY=Tray_Object.trayEndingYActual;

								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}

								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}
								shopOrderBitmap = orangedrinkbitmaporder;
								foodType = Food.OrangeDrink;
								touchAllowed=false;
								conveyorNumber = 0;
								Tray_Object.trayPositioned = false;
								}
								}
								else{
									Toast.makeText(Level3GamePlay.this, "Buy Drinks From The Shop For 1 Gold Coin", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				}
			} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			} else if (e.getAction() == MotionEvent.ACTION_UP) {
			}

			return true;
		}
	}


	/**
	 * Confirms leaving the level from the pause dialog. Yes unfreezes the star bars, finishes and
	 * opens MainMenu; no returns to the pause dialog.
	 */
	public class ExitAlert extends Dialog implements android.view.View.OnClickListener
	{
		Button yes, no;
		public ExitAlert(Context context)
		{
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.exitalert);
			FrameLayout fl=(FrameLayout)findViewById(R.id.frameLayout2);
			ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			no=(Button)findViewById(R.id.no);
			yes=(Button)findViewById(R.id.yes);
			no.setOnClickListener(this);
			yes.setOnClickListener(this);
			setCancelable(false);
		}
		public void onClick(View view)
		{
			if(view==yes)
			{
				dismiss();
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				if(CustomerBitmapContainer.containsKey("Order1"))
				{
					Plate_Order_Object1.PauseStarBar = false;
					tempPlate_Order_Object1.PauseStarBar = false;
				}
				if(CustomerBitmapContainer.containsKey("Order2"))
				{
					Plate_Order_Object2.PauseStarBar = false;
					tempPlate_Order_Object2.PauseStarBar = false;
				}
				if(CustomerBitmapContainer.containsKey("Order3"))
				{
					Plate_Order_Object3.PauseStarBar = false;
					tempPlate_Order_Object3.PauseStarBar = false;
				}
				Tray_Object.PauseStarBar = false;
				// Finishing the activity leads to onPause, which stops the game thread.
				finish();
				Intent main = new Intent(Level3GamePlay.this,MainMenu.class);
				startActivity(main);
			}
			else if(view==no)
			{
				// Back to the same pause dialog; the game stays paused.
				ExitAl.dismiss();
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				PauseAl.show();
			}

		}
	}
	/**
	 * Pause menu with resume, main menu, music and sound buttons. Only resume lets the level
	 * continue.
	 */
	public class PauseAlert extends Dialog implements android.view.View.OnClickListener
	{
		Button resume, mainmenu, soundbtn, soundsonoff;

		public PauseAlert(Context context)
		{
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.pausealert);
			FrameLayout fl=(FrameLayout)findViewById(R.id.frameLayout1);
			ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			resume=(Button)findViewById(R.id.resume);
			mainmenu=(Button)findViewById(R.id.mainmenu);
			soundsonoff=(Button)findViewById(R.id.soundsonoff);
			soundbtn=(Button)findViewById(R.id.soundbtn);
			resume.setOnClickListener(this);
			mainmenu.setOnClickListener(this);
			soundbtn.setOnClickListener(this);
			soundsonoff.setOnClickListener(this);
			setCancelable(false);

			// The music and sound buttons show the state saved under musicon/off and soundon/off,
			// which is on by default.
			if((myPref.getBoolean("musicon/off", true)))
			{

				soundbtn.setBackgroundResource(R.drawable.musicon);
			}
			else if(!(myPref.getBoolean("musicon/off", true)))
			{

				soundbtn.setBackgroundResource(R.drawable.musicoff);
			}	
			if((myPref.getBoolean("soundon/off", true)))
			{

				soundsonoff.setBackgroundResource(R.drawable.soundson);
			}
			else if(!(myPref.getBoolean("soundon/off", true)))
			{

				soundsonoff.setBackgroundResource(R.drawable.soundsoff);
			}
		}
		public void onClick(View view)
		{
			// Main menu asks for confirmation in ExitAlert; the game stays paused meanwhile.
			if(view==mainmenu)
			{
				PauseAl.dismiss();
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				ExitAl=new ExitAlert(Level3GamePlay.this);
				ExitAl.setCancelable(false);
				ExitAl.show();
			}
			else if(view==resume)
			{
				// Resume clears both pause flags, so the clock and the game logic continue on the
				// next tick and the active star bars run again.
				dismiss();
				flgPause = false;
				PauseBar = false;
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				if(CustomerBitmapContainer.containsKey("Order1"))
				{
					Plate_Order_Object1.PauseStarBar = false;
					tempPlate_Order_Object1.PauseStarBar = false;
				}
				if(CustomerBitmapContainer.containsKey("Order2"))
				{
					Plate_Order_Object2.PauseStarBar = false;
					tempPlate_Order_Object2.PauseStarBar = false;
				}
				if(CustomerBitmapContainer.containsKey("Order3"))
				{
					Plate_Order_Object3.PauseStarBar = false;
					tempPlate_Order_Object3.PauseStarBar = false;
				}
				Tray_Object.PauseStarBar = false;
			}
			else if(view==soundbtn)
			{
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				// The music button flips musicon/off, starts or pauses the player and sets
				// Settings.music, which onCreate and onResume read before they start music.
				if(!(myPref.getBoolean("musicon/off", true)))
				{

					myPref.edit().putBoolean("musicon/off", true).commit();
					soundbtn.setVisibility(view.VISIBLE);
					soundbtn.setBackgroundResource(R.drawable.musicon);
					try
					{
						if(bg_sound!=null)
						{

							bg_sound.start();
						}	
					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
					}
					Settings.music = true;

				}
				else if((myPref.getBoolean("musicon/off", true)))
				{

					myPref.edit().putBoolean("musicon/off", false).commit();
					soundbtn.setVisibility(view.VISIBLE);
					soundbtn.setBackgroundResource(R.drawable.musicoff);
					try
					{
						if(bg_sound!=null)
						{

							bg_sound.pause();
						}	
					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
					}
					Settings.music = false;
				}

			}
			else if(view==soundsonoff)
			{
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				// The sound button flips soundon/off and Settings.sounds.
				if(!(myPref.getBoolean("soundon/off", true)))
				{

					myPref.edit().putBoolean("soundon/off", true).commit();
					soundsonoff.setVisibility(view.VISIBLE);
					soundsonoff.setBackgroundResource(R.drawable.soundson);
					Settings.sounds = true;
				}
				else if((myPref.getBoolean("soundon/off", true)))
				{

					myPref.edit().putBoolean("soundon/off", false).commit();
					soundsonoff.setVisibility(view.VISIBLE);
					soundsonoff.setBackgroundResource(R.drawable.soundsoff);
					Settings.sounds = false;
				}


			}
		}
	}
	/**
	 * Game loop thread: it runs update_physics at a fixed 50 steps a second and draws after the
	 * steps, until setRunning(false) is called.
	 */
	class TutorialThread extends Thread
	{
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		/**
		 * volatile, so a setRunning(false) from the main thread is seen by the loop.
		 */
		private volatile boolean _run = false;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
		}

		public void setRunning(boolean run) {
			_run = run;
		}

		@Override
		public void run() {
			Canvas c;
			// 50 Hz gives 20 ms per step, and at most 5 steps run before each frame.
			int GAME_HERTZ =50;
			final int TIME_BETWEEN_UPDATES = 1000 / GAME_HERTZ;
			final int MAX_UPDATES_BEFORE_RENDER = 5;
			long lastUpdateTime = System.currentTimeMillis();
			while (_run) {
				// lockCanvas can return null when the surface is not available; the unlock below
				// is skipped in that case.
				c = _surfaceHolder.lockCanvas(null);
				int updateCount = 0;
				synchronized (_surfaceHolder) 
				{
					// catch up on missed physics steps, at most MAX_UPDATES_BEFORE_RENDER per frame
					while(System.currentTimeMillis() > lastUpdateTime && updateCount < MAX_UPDATES_BEFORE_RENDER) 
					{
						_panel.update_physics(); 
						// Steps run while the clock is past lastUpdateTime. A 70 ms frame runs 4
						// steps and leaves lastUpdateTime 10 ms ahead; when no step is due, the
						// frame is drawn with no update.
						lastUpdateTime += TIME_BETWEEN_UPDATES;
						updateCount++;
					}
					// Drawing happens inside the holder lock after the steps, so each frame shows
					// the state after all of them.
					_panel.onDraw(c);
				}
				if(c != null) {

					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
