package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

/**
 * Activity for one day of play: it loads and scales all art, advances the saved day counter and
 * sets up the first customer and order before showing the CustomView.
 */
public class GamePlay extends Activity {

	Bitmap pausebtn;
	Bitmap hurryup1, hurryup2;
	MediaPlayer bg_sound;
	
	/**
	 * Default day length; onCreate raises it on later days and copies it into time.
	 */
	int levelRandomSeconds = 80;
	/**
	 * This initializer runs before onCreate, so it always captures 80; onCreate reassigns time
	 * after changing levelRandomSeconds.
	 */
	int time = levelRandomSeconds;
	/** The _panel view. */
	CustomView _panelView;

	SharedPreferences pref;
	int width, height;
	int custCount = 0;

	Bitmap background = null;
	
	Typeface tf;

	private final Paint tPaint = new Paint();
	private final Paint OrderCompPaint = new Paint();
	private final Paint customerfeedbackPaint = new Paint();
	private final Paint DollarPaint = new Paint();
	private final Paint EarningsPaint = new Paint();

	Bitmap 	
			mustardbitmap = null,
			chipsbitmap = null,
			orangedrinkbitmap = null,
			reddrinkbitmap = null,
			topbunbitmap = null,
			softbunbitmap = null,
			pattybitmap = null,
			ketchupbitmap = null,
			lettuceplatebitmap = null,
			onionplatebitmap = null,
			tomatoplatebitmap = null,
			bottombunbitmap = null,
			cheeseburgerbitmap = null,
			fishpattybitmap = null
			;
	Bitmap 	chipsbitmaporder = null,
			orangedrinkbitmaporder = null,
			reddrinkbitmaporder = null,
			bottombunbitmaporder = null,
			topbunbitmaporder = null,
			softbunbitmaporder = null,
			lockitembitmaporder = null;
	Bitmap 	mustardbitmaplocked = null,
			orangedrinkbitmaplocked = null,
			reddrinkbitmaplocked = null,
			pattybitmaplocked = null;

	Bitmap
	  platebitmap = null,
	  orderboxbitmap = null,
	  ordermakingboxbitmap = null,
      stars = null,stars1 = null,stars2 = null,stars3 = null,stars4 = null,stars5 = null,stars6 = null;

	Bitmap  noketchupbitmap = null,nocheesebitmap = null;
	Bitmap drinks_unlock1 = null,drinks_unlock2 = null;
	Bitmap mustard_unlock1 = null,mustard_unlock2 = null;
	Bitmap patty_unlock1 = null,patty_unlock2 = null;
	Bitmap level2_unlock1 = null,level2_unlock2 = null;
	Bitmap customerfeedback = null, superbBitmap = null, awesomeBitmap = null, 
			excellentBitmap = null, goodBitmap = null, poorBitmap = null;
	
    /**
     * Eight order images, filled in the order ketchup, lettuce, onion, tomato, cheese, fish patty,
     * mustard, patty.
     */
    public Bitmap FoodOrderImages[] =  new Bitmap[8];
    /**
     * The four customer arrays are indexed in step: the same index picks one customer's base image
     * and its three animation frames.
     */
    public Bitmap CustomerImages[]  =   new Bitmap[4];
    public Bitmap CustomerImagesAnimation1[]  =   new Bitmap[4];
    public Bitmap CustomerImagesAnimation2[]  =   new Bitmap[4];
    public Bitmap CustomerImagesAnimation3[]  =   new Bitmap[4];
	CustomerLevel1 Plate_Object;
	CustomerLevel1 Plate_Order_Object;

    int customer_previous_check;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Lets the game show over the lock screen and keeps the screen on while playing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to come before setContentView, which is called at the end of
		// onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// getting window manager for getting the device display
		// width and height
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		
		// Settings.width and Settings.height are set from this display reading, so later uses of
		// Settings.height here equal height.
		Settings.width = width;
		Settings.height = height;
		
		if(height <= 0 || width == 0){
			height = Settings.height;
			width = Settings.width;
		}else if(height == 0 || width == 0){
			height = Settings.height;
			width = Settings.width;
		}

		pref = getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE);
		
		// Day 1 resets the customer count to 5. Every other day grows the stored count by 20
		// percent with integer division, e.g. 5 -> 5 + 1 = 6, then 6 -> 7, then 7 -> 8.
		if (pref.getInt("day", 1) == 1) {
			pref.edit().putInt("numberOfCustomers", 5).commit();
		}else{
			int numbrCustomer = pref.getInt("numberOfCustomers", 5);
			int increm = numbrCustomer * 20 / 100;
			numbrCustomer = numbrCustomer + increm;
			pref.edit().putInt("numberOfCustomers", numbrCustomer).commit();
			
			// Days 6 to 10 get 100 seconds, days after 10 get 120, and earlier days keep 80.
			if(pref.getInt("day", 1) >= 6 && pref.getInt("day", 1) <= 10){
				levelRandomSeconds = 100;
			}else if(pref.getInt("day", 1) > 10){
				levelRandomSeconds = 120;
			}
			
			// time is reassigned here because its initializer already took the old value of
			// levelRandomSeconds.
			time = levelRandomSeconds;
		}
		
		_panelView = new CustomView(this);
		// Pattern "#00.00" pads to at least two integer digits and exactly two decimals, e.g. 5.5
		// -> "05.50".
		formatter = new DecimalFormat("#00.00");
		
		// Sounds are registered under ids 1 to 9, and playback elsewhere refers to them by these
		// ids.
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

		// The day is advanced here, so every later read in this method sees the new value. A first
		// session, stored as day 1, reaches the order choice below with day 2.
		pref.edit().putInt("day", pref.getInt("day", 1) + 1).commit();

		// Loading the BitMaps
		mustardbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mustardbottle);
		// Sizes are percentages of the screen so the art scales with the device, e.g. on an 800 x
		// 480 screen the mustard bottle is (int)(3.981 * 800 / 100) = 31 by (int)(11.875 * 480 /
		// 100) = 57 pixels.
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
		FoodOrderImages[1] = BitmapFactory.decodeResource(getResources(),R.drawable.lettuce1);
		FoodOrderImages[2] = BitmapFactory.decodeResource(getResources(),R.drawable.onion1);
		FoodOrderImages[3] = BitmapFactory.decodeResource(getResources(),R.drawable.tomato1);
		FoodOrderImages[4] = BitmapFactory.decodeResource(getResources(),R.drawable.cheese1);
		FoodOrderImages[5] = BitmapFactory.decodeResource(getResources(),R.drawable.fishpatty1);
		FoodOrderImages[6] = BitmapFactory.decodeResource(getResources(),R.drawable.mustard1);
		FoodOrderImages[7] = BitmapFactory.decodeResource(getResources(),R.drawable.patty1);

		// Loading the BitMaps Order FoodinventoryImages
		orangedrinkbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkorange1);
		reddrinkbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkred1);
		chipsbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.chips1);
		softbunbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.softtopbun1);
		topbunbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.topbun1);
		lockitembitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.lockeditem);
		bottombunbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.bottombun1);
		
		// Loading the BitMaps of the locked items
		mustardbitmaplocked = BitmapFactory.decodeResource(getResources(),R.drawable.mustardbottlelocked);
		// Locked versions use their own widths, which differ from the unlocked bitmaps, so the two
		// are not interchangeable in layout.
		mustardbitmaplocked = Bitmap.createScaledBitmap(mustardbitmaplocked,(int) (6.981* width / 100), (int) ( 11.875 * height / 100),true);
		orangedrinkbitmaplocked  = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkorangelocked);
		orangedrinkbitmaplocked = Bitmap.createScaledBitmap(orangedrinkbitmaplocked,(int) (7.5035* width / 100), (int) (16.0416* height / 100),true);		
		reddrinkbitmaplocked  = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkredlocked);
		reddrinkbitmaplocked = Bitmap.createScaledBitmap(reddrinkbitmaplocked,(int) (7.269* width / 100), (int) (16.666 * height / 100),true);		
		pattybitmaplocked= BitmapFactory.decodeResource(getResources(),R.drawable.pattylocked);
		pattybitmaplocked = Bitmap.createScaledBitmap(pattybitmaplocked,(int) (9.836* width / 100), (int) (8.125 * height / 100),true);

		orderboxbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.orderbox);
		orderboxbitmap = Bitmap.createScaledBitmap(orderboxbitmap,(int) (35.672* width / 100), (int) (37.475 * height / 100),true);
		ordermakingboxbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ordermakingbox);
		ordermakingboxbitmap = Bitmap.createScaledBitmap(ordermakingboxbitmap,(int) (28.6885* width / 100), (int) (37.875 * height / 100),true);
		
		CustomerImages[0] = BitmapFactory.decodeResource(getResources(),R.drawable.customer);
		// Customer height is 0.4145 * height minus 0.22 * Settings.height. Since both equal the
		// display height, that is 0.1945 * height, e.g. 93 pixels for a height of 480. The other
		// customers use 0.475, which gives 0.255 * height, or 122 pixels.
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
	    
        customerfeedback = BitmapFactory.decodeResource(getResources(),R.drawable.feedbackbox);
        
        superbBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.superb);
        awesomeBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.awesome);
        excellentBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.exellent);
        goodBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.good);
        poorBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.poor);

		platebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.plate);
		platebitmap = Bitmap.createScaledBitmap(platebitmap,(int) (21.25* width / 100), (int) (6.458 * height / 100),true);
		
		noketchupbitmap  = BitmapFactory.decodeResource(getResources(),R.drawable.noketchup);
		nocheesebitmap  = BitmapFactory.decodeResource(getResources(),R.drawable.nocheese);
		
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

		stars = BitmapFactory.decodeResource(getResources(),R.drawable.stars);
		stars1 = BitmapFactory.decodeResource(getResources(),R.drawable.stars1);
		stars2 = BitmapFactory.decodeResource(getResources(),R.drawable.stars2);
		stars3 = BitmapFactory.decodeResource(getResources(),R.drawable.stars3);
		stars4 = BitmapFactory.decodeResource(getResources(),R.drawable.stars4);
		stars5 = BitmapFactory.decodeResource(getResources(),R.drawable.stars5);
		stars6 = BitmapFactory.decodeResource(getResources(),R.drawable.stars6);

		pausebtn = BitmapFactory.decodeResource(getResources(),R.drawable.pause);
		
		// The plate is placed relative to the order-making box. It uses ordermakingboxbitmap's
		// scaled size, so the box must be scaled before this call.
		Plate_Object = new CustomerLevel1(
		(float)(0.6 * width + 0.408 * ordermakingboxbitmap.getWidth()),
		(float)((0.218 * height + ordermakingboxbitmap.getHeight()) - (0.20800000000000002*ordermakingboxbitmap.getHeight())),
		platebitmap
		);
		
		// pick a customer, avoiding the previous one where possible
	    customer_choose_randomly = rand.nextInt(CustomerImages.length);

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
	    customer_previous_check = customer_choose_randomly;
	    
	    // The order plate sits in the order box, so orderboxbitmap must be scaled first. The
	    // customer images all come from the one chosen index.
	    Plate_Order_Object = new CustomerLevel1(
        (float)(0.24 * width + 0.555 * orderboxbitmap.getWidth()),
		(float)((0.218 * height + orderboxbitmap.getHeight())- (0.20800000000000002*orderboxbitmap.getHeight())),
		platebitmap,
		stars,stars1,stars2,stars3,stars4,stars5,stars6,
		CustomerImages[customer_choose_randomly],CustomerImagesAnimation1[customer_choose_randomly],CustomerImagesAnimation2[customer_choose_randomly],CustomerImagesAnimation3[customer_choose_randomly]
		);

		// Values 0 to 6 map to the seven order builders below. On day 2, only 0 (burger) or 2
		// (burger plus chips) can be chosen.
		Random_Order_Selection = rand.nextInt(7);
		
		if(pref.getInt("day", 1) == 1){
			Random_Order_Selection = 0;
		}else if(pref.getInt("day", 1) == 2){
	        Random_Order_Selection = rand.nextInt(2);
			if(Random_Order_Selection == 1){
				Random_Order_Selection = 2;
			}
		 }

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
	    // Counts the customer whose order was just created.
	    custCount ++;
	    
		// Text sizes scale with screen width in the same way as the bitmaps, e.g. (int)(3.627 *
		// 800 / 100) = 29 on an 800-pixel-wide screen.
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
		
		// MediaPlayer.create returns null if the player cannot be created, so the null check
		// guards the start below. Any error from start is ignored, so the game runs without music.
		bg_sound = MediaPlayer.create(getBaseContext(),R.raw.bgsound);
		
		if(bg_sound != null && Settings.music){
			try{
				bg_sound.setLooping(true);
				bg_sound.start();
			}catch(Exception ex){}
		}
		
		background = BitmapFactory.decodeResource(getResources(),R.drawable.bg);
		// The background is stretched to exactly the screen size, without keeping its aspect
		// ratio.
		background = Bitmap.createScaledBitmap(background, width, height, true);
		// setting content view
		setContentView(_panelView);
	}//end ON CREATED

	private NumberFormat formatter;
	int Random_Order_Selection = 0;
	
	int customer_choose_randomly;
	Random rand = new Random();
	public SoundManager mSoundManager;
}
