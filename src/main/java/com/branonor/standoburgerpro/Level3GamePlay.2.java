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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

public class Level3GamePlay extends Activity
{
	/** Called when the activity is first created. */
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		// These flags keep the screen on during play and let the level show over the lock screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The window feature has to be requested before setContentView at the end of this method.
		// Android rejects the request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager wm = getWindowManager();
		 Display d = wm.getDefaultDisplay();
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

			_panelView = new CustomView(this);
			// The pattern always prints two integer and two fraction digits, so 5.5 becomes
			// "05.50".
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

			
			tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
			shopClosed = false;
			myPref = this.getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE);
			myPrefEditor = myPref.edit();
			// Every creation of this activity bumps the shared "day" counter by one, starting from
			// 1 when the key is absent. commit writes it synchronously before the rest of setup
			// continues.
			myPrefEditor.putInt("day", myPref.getInt("day", 1) + 1)
					.commit();
			// The level timer depends on the stored level-3 day. Days 1 to 5 keep the field
			// default of 80 seconds, days 6 to 10 get 100, and anything higher gets 120. A missing
			// key counts as day 1.
			if (myPref.getInt("level3day", 1)>=6 && myPref.getInt("level3day", 1)<=10) {
				levelRandomSeconds = 100;
			}
			else if (myPref.getInt("level3day", 1)>10) {
				 levelRandomSeconds = 120;
			}
			// time must be reset here. Its field initializer copied levelRandomSeconds while it
			// was still 80, before the branch above ran.
			time = levelRandomSeconds;
			level2CustNum = new ArrayList<Integer>(Arrays.asList(2, 3));
			customer1Queue = new ArrayList<Bitmap>();
			customer2Queue = new ArrayList<Bitmap>();
			customer3Queue = new ArrayList<Bitmap>();
			// Food is sized from the screen. Example at 800x480: 8% of 800 is 64 pixels wide, and
			// 5% of 480 is 24 pixels high.
			foodScaledWidth = (width * 8) / 100;
			foodScaledHeight = (int) ((height * 5) / 100.0);
			lockedStampDrinks = BitmapFactory.decodeResource(getResources(),
					R.drawable.drinkslocked);
			lockedStampDrinks = Bitmap.createScaledBitmap(lockedStampDrinks,
					(width * 6) / 100, (height * 10) / 100, true);
			lockedStampLettuce = BitmapFactory.decodeResource(getResources(),
					R.drawable.lettucelocked);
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
			mustardbitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.mustard1);
			chipsbitmaporder = BitmapFactory.decodeResource(getResources(),
					R.drawable.chips1);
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
			orderboxbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.orderboxlevel3);
			// The order box is scaled to 17% of the width and 23% of the height. At 800x480 that
			// is 136x110, and every order-box offset below is derived from it.
			orderboxbitmap = Bitmap.createScaledBitmap(orderboxbitmap,
					(width * 17) / 100, (height * 23) / 100, true);
			traybitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.tray);
			traybitmap = Bitmap.createScaledBitmap(traybitmap,
					(int)((width * 13.713) / 100.0), (height * 10) / 100, true);
			conveyorWall = BitmapFactory.decodeResource(getResources(),
					R.drawable.wall);
			trayLine = BitmapFactory.decodeResource(getResources(),
					R.drawable.trayline);
			// At 800x480 the tray line is scaled to 656x326.
			trayLineScaledWidth = (width * 82) / 100;
			trayLineScaledHeight = (height * 68) / 100;
			trayLine = Bitmap.createScaledBitmap(trayLine, trayLineScaledWidth,
					trayLineScaledHeight, true);
			conveyorBitmap1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.conveyor);

			// The conveyor size must be final before the offsets below are computed, because they
			// read the scaled bitmap's width and height.
			conveyorScaledWidth = (width * 52) / 100;
			conveyorScaledHeight = (height * 18) / 100;
			conveyorBitmap1 = Bitmap.createScaledBitmap(conveyorBitmap1,
					conveyorScaledWidth, conveyorScaledHeight, true);
			// The six conveyors are laid out from the top (6) down to the bottom (1). Each one is
			// placed about half a conveyor height below the one above it and about 5% of a
			// conveyor width further right. Example at 800x480: the conveyor is 416x86. Conveyor 6
			// top is 6.48, and conveyor 5 top is 6.48 + 51.39% of 86 = 50.68.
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
			// The tray starts at 41.744% of the width and 66% of the height. At 800x480 that is
			// 333.95 by 316.8.
			tray_Left_Position = (41.744*width)/100.0;
			tray_Top_Position = (66*height)/100.0;
			// The order boxes are stacked upward from 58% of the screen height. Each box sits one
			// box height plus 20% above the one below it. Example at height 480: the box height is
			// 480*23/100 = 110 with integer math. The 20% part is 22, so the step is 132. Box 1
			// top is 278.4, box 2 is 146.4 and box 3 is 14.4.
			OrderBox1_Top_Position = 0.5800*height;
			OrderBox2_Top_Position = OrderBox1_Top_Position
					- (orderboxbitmap.getHeight() + (20
							* orderboxbitmap.getHeight() / 100));
			OrderBox3_Top_Position = OrderBox2_Top_Position
					- (orderboxbitmap.getHeight() + (20
							* orderboxbitmap.getHeight() / 100));
			// The customer top is offset by 10% of the box width, not its height, below each order
			// box top.
			Customers1_Top_Position = OrderBox1_Top_Position
					+ ((10 * orderboxbitmap.getWidth()) / 100);
			Customers2_Top_Position = OrderBox2_Top_Position
					+ ((10 * orderboxbitmap.getWidth()) / 100);
			Customers3_Top_Position = OrderBox3_Top_Position
					+ ((10 * orderboxbitmap.getWidth()) / 100);
			
			double tableHigh = 0.5000*height;
			
			// The customer scale is the gap between the table line at half the screen height and
			// the slot-1 customer top. The cast to int truncates toward zero.
			All_Customers_Scale = (int) (tableHigh - Customers1_Top_Position);
			// Each order plate sits 12.33% of a box height above the bottom of its order box.
			Order_Plates1_Top_Position = OrderBox1_Top_Position
					+ orderboxbitmap.getHeight()
					- (12.33 * orderboxbitmap.getHeight()) / 100.0;
			Order_Plates2_Top_Position = OrderBox2_Top_Position
					+ orderboxbitmap.getHeight()
					- (12.33 * orderboxbitmap.getHeight()) / 100.0;
			Order_Plates3_Top_Position = OrderBox3_Top_Position
					+ orderboxbitmap.getHeight()
					- (12.33 * orderboxbitmap.getHeight()) / 100.0;
			Stars_BG1_Top_Position = OrderBox1_Top_Position
					- (4.8 * orderboxbitmap.getHeight()) / 100.0;
			Stars_BG2_Top_Position = OrderBox2_Top_Position
					- (4.8 * orderboxbitmap.getHeight()) / 100.0;
			Stars_BG3_Top_Position = OrderBox3_Top_Position
					- (4.8 * orderboxbitmap.getHeight()) / 100.0;
			// The stars sit 12.46% of a box height above their order box. Their background sits
			// 4.8% above it, so the stars are drawn higher than the background.
			Stars1_Top_Position = OrderBox1_Top_Position
					- (12.46 * orderboxbitmap.getHeight()) / 100.0;
			Stars2_Top_Position = OrderBox2_Top_Position
					- (12.46 * orderboxbitmap.getHeight()) / 100.0;
			Stars3_Top_Position = OrderBox3_Top_Position
					- (12.46 * orderboxbitmap.getHeight()) / 100.0;
			
			totalCustomerImagesRandomNumber = new ArrayList<Integer>(Arrays
					.asList(0,1,2));
			
			ran = new Random();
			// The array holds one entry per order slot, three in total.
			lastSavedImageNumberArray = new int[3];

			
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
			
			// lastCustNum ends in the range 1 to 3.
			lastCustNum = ran.nextInt(3);
			lastCustNum++;
			cust1Numb = getCustomerImage(0);
			cust1Checked = false;
			cust2Checked = false;
			
			
			// The list positions 0 to 3 must match across all four mood lists. cust1Numb indexes
			// every list, so it must stay within 0 to 3. In this level every mood of a customer is
			// decoded from the same drawable.
			customerImagesRandomBitmaps = new ArrayList<Bitmap>(Arrays
					.asList(customerbitmap1,customerbitmap2,customerbitmap3,customerbitmap4));
			
			customerImagesRandomBitmapsAngry = new ArrayList<Bitmap>(Arrays
					.asList(customerbitmap1angry,customerbitmap2angry,customerbitmap3angry,customerbitmap4angry));
			customerImagesRandomBitmapsAnnoyed = new ArrayList<Bitmap>(Arrays
					.asList(customerbitmap1annoyed,customerbitmap2annoyed,customerbitmap3annoyed,customerbitmap4annoyed));
			customerImagesRandomBitmapsSmiling = new ArrayList<Bitmap>(Arrays
					.asList(customerbitmap1smiling,customerbitmap2smiling,customerbitmap3smiling,customerbitmap4smiling));
			
			
			platebitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.plate);
			platebitmap = Bitmap.createScaledBitmap(platebitmap,
					(int) ((width * 9.3677) / 100.0), (int)(( height * 2.9160 )/100.0), true);
			noketchupbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.noketchup);
			nocheesebitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.nocheese);
			level3Hurryup1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.hurryup);
			level3Hurryup2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.hurryup1);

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
			integerBitmapArray = new ArrayList<Integer>(Arrays.asList(0, 2, 3, 7));
			// Each item stays locked unless its preference has been stored as false, because the
			// default is true. The contains checks keep an item from being added twice.
			if (!myPref.getBoolean("fishPattyLocked", true)) {
				if (!integerBitmapArray.contains(5)) {
					integerBitmapArray.add(5);
				}
			}
			if (!myPref.getBoolean("lettuceLocked", true)) {
				if (!integerBitmapArray.contains(1)) {
					integerBitmapArray.add(1);
				}
			}
			if (!myPref.getBoolean("mustardLocked", true)) {
				if (!integerBitmapArray.contains(6)) {
					integerBitmapArray.add(6);
				}
			}
			if (!myPref.getBoolean("cheeseLocked", true)) {
				if (!integerBitmapArray.contains(4)) {
					integerBitmapArray.add(4);
				}
			}
			// The order-image list grows in the same unlock order as the item-number list above:
			// fish patty, lettuce, mustard, then cheese.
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
			conveyorWall_Left_Position = (73.907 * width) / 100.0;
			conveyorWall_Top_Position = 0;
			// The wall is stretched from its left position to the right screen edge and keeps its
			// decoded height. Example at width 800: the left edge is 591.256, so the width is
			// (int)208.744 = 208.
			conveyorWall = Bitmap.createScaledBitmap(conveyorWall,
					(int) (width - conveyorWall_Left_Position),
					conveyorWall.getHeight(), true);
			// Food on each belt is drawn at 65% of the belt width from its left edge and 15% of
			// its height below its top. Conveyor 6 alone puts its food 15% above its top and uses
			// a 3% offset instead of 35% for the last argument.
			food_Left_Position = conveyor1_Left_Position
					+ (conveyorBitmap1.getWidth())
					- (conveyorBitmap1.getWidth() * 35 / 100);
			food_Top_Position = conveyor1_Top_Position
					+ (conveyorBitmap1.getHeight() * 15 / 100);
			conveyor1 = new Conveyors(
					(float) (conveyor1_Left_Position),
					(float) (conveyor1_Top_Position),
					conveyorBitmap1,
					13,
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
					(float) (conveyor2_Top_Position), conveyorBitmap1, 7, pattybitmap,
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
					4,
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
					(float) (conveyor4_Top_Position), conveyorBitmap1, 5, fishpattybitmap,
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
					(float) (conveyor5_Top_Position), conveyorBitmap1, 11, topbunbitmap,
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
					(float) (conveyor6_Top_Position), conveyorBitmap1, 8, chipsbitmap,
					(int) ((18.75 * width) / 100.0), (float) food_Left_Position,
					(float) food_Top_Position,
					(float) (conveyor6_Left_Position + (conveyorBitmap1
							.getWidth() * 2 / 100)),
					(float) (conveyor6_Top_Position + (conveyorBitmap1
							.getHeight() * 3 / 100)));
			ran = new Random();
			CustomerBitmapContainer = new Hashtable<String, Customer>();
			// noOfCustomers ends in the range 1 to 3. The Random is replaced here, so draws after
			// this point come from the new instance.
			noOfCustomers = ran.nextInt(3);
			noOfCustomers += 1;
			
			customersTotalNumberFinal = 1;
			
			// The order boxes also step left. Box 2 is 35% of a box width left of box 1, and box 3
			// is 32% further left. Example at width 800: the box width is 136. Box 1 left is
			// 174.24, box 2 is 174.24 - 47 = 127.24, and box 3 is 127.24 - 43 = 84.24, because
			// integer division drops the fractions.
			OrderBox1_Left_Position = 0.21780000000000002 * width;
			// The customer image sits 23% of a box width to the left of its order box. In the
			// example above that is 136*23/100 = 31 pixels.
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
			FeedBacksEarning2_Left_Position = Plate_Order3_Customers_left_Pos;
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
			// The three Customer objects share slot 1's positions and the same customer image
			// index, cust1Numb. Only their food lists differ once the filtering below has run.
			Plate_Order_Object1 = createOrderPlates(Plate_Order_Object1,
					Plate_Order1_left_Pos, Order_Plates1_Top_Position,
					Stars1_Top_Position, Plate_Order1_Stars_left_Pos,
					CustomerBitmapContainer.size() + 1,
					customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb),
					customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb) , Plate_Order1_Customers_left_Pos,
					Customers1_Top_Position);
			// CustomerBitmapContainer is still empty at this point, so the number passed here is 1
			// for all three objects.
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
			// This order chain has a fixed sequence. Plate_Order_Object1 gets the random order
			// first. temp2 is then built from it, with cheese removed only when noCheeseCheck is
			// set. Last, tempPlate_Order_Object1 is built from temp2, with ketchup removed only
			// when noKetchupCheck is set. The ketchup step reads temp2, so moving it before the
			// cheese step would work on an empty list.
			Plate_Order_Object1 = generateRandomOrder(Plate_Order_Object1);
			if (noCheeseCheck) {
				temp2 = removeCheeseFromOrder(Plate_Order_Object1, temp2);
			} else {
				// The nested locks are always taken with the destination list first and the source
				// list second. Any other code that locks these same pairs should use the same
				// order, or two threads could each hold one lock and wait for the other.
				synchronized (temp2.food_Objects) {
					synchronized (Plate_Order_Object1.food_Objects) {
						temp2.food_Objects.addAll(Plate_Order_Object1.food_Objects);
					}
				}
			}
			if (noKetchupCheck) {
				tempPlate_Order_Object1 = removeKetchupFromOrder(temp2, tempPlate_Order_Object1);
			} else {
				synchronized (tempPlate_Order_Object1.food_Objects) {
					synchronized (temp2.food_Objects) {
						tempPlate_Order_Object1.food_Objects.addAll(temp2.food_Objects);
					}
				}
			}
			// Only food_Objects passes through the cheese and ketchup filters, so the drink, chips
			// and not-required item have to be copied across by hand. Without these lines the
			// matched order would keep the defaults from createOrderPlates.
			tempPlate_Order_Object1.Drink = Plate_Order_Object1.Drink;
			tempPlate_Order_Object1.Chips = Plate_Order_Object1.Chips;
			tempPlate_Order_Object1.not_Required_item = Plate_Order_Object1.not_Required_item;
			matchedCustomer.add(tempPlate_Order_Object1);// plate order 1
			CustomerBitmapContainer.put("Order1", tempPlate_Order_Object1);
			custCount++;
			// The put just above has stored the first entry, so on this path the size is 1 and
			// createNewMatchedCustomer always runs once during creation.
			if (CustomerBitmapContainer.size() == 1) {
				createNewMatchedCustomer();
			}
			tempPlate_Order_Object1.name = "Plate 1";
			Plate_Order_Object1.name = "Plate 1";
			currentMatchedOrder = tempPlate_Order_Object1;
			createNewTrayObject();
			// This gives a value from 0 to 6.
			No_Of_Objects = rand.nextInt(7);

			// Text sizes follow the screen width. At width 800 this one is (int)29.016 = 29.
			tPaint.setTextSize((int) ((3.627 * width) / 100.0));
			tPaint.setFakeBoldText(true);
			tPaint.setAntiAlias(true);
			tPaint.setStyle(Style.FILL);
			tPaint.setTypeface(tf);
			tPaint.setColor(Color.BLACK);
			tPaint.setFakeBoldText(true);
			
			OrderCompPaint.setTextSize((int) ((2.100 * width) / 100.0));
			OrderCompPaint.setFakeBoldText(true);
			OrderCompPaint.setAntiAlias(true);
			OrderCompPaint.setStyle(Style.FILL);
			OrderCompPaint.setTypeface(tf);
			OrderCompPaint.setColor(Color.parseColor("#ff660033"));
			OrderCompPaint.setFakeBoldText(true);
			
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
			
			bg_sound = MediaPlayer.create(this.getBaseContext(),
					R.raw.bgsound);

			// MediaPlayer.create returns null when the sound cannot be prepared, so the music is
			// skipped then. Any failure while starting playback is swallowed so the level still
			// runs without music.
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
			// The background is stretched to the exact screen size, so its aspect ratio is not
			// preserved.
			background = Bitmap.createScaledBitmap(background, width, height,
					true);
			// The view is attached last so that every bitmap, position and Paint it reads already
			// exists when it first draws.
			setContentView(_panelView);
	}


	private NumberFormat formatter;
	public SoundManager mSoundManager;
	
	int width;
	int height;
	int foodScaledWidth;
	int foodScaledHeight;
	Bitmap conveyorWall;
	Bitmap trayLine;
	int trayLineScaledWidth;
	int trayLineScaledHeight;
	Bitmap conveyorBitmap1;
	int conveyorScaledWidth;
	int conveyorScaledHeight;
	
	SharedPreferences myPref;
	SharedPreferences.Editor myPrefEditor;
	
	private final Paint OrderCompPaint = new Paint();
	private final Paint DollarPaint = new Paint();
	private final Paint EarningsPaint = new Paint();

	double conveyor6_Top_Position;
	double conveyor5_Top_Position;
	double conveyor4_Top_Position;
	double conveyor3_Top_Position;
	double conveyor2_Top_Position;
	double conveyor1_Top_Position;
	double conveyor6_Left_Position;
	double conveyor5_Left_Position;
	double conveyor4_Left_Position;
	double conveyor3_Left_Position;
	double conveyor2_Left_Position;
	double conveyor1_Left_Position;
	double tray_Left_Position;
	double tray_Top_Position;
	double food_Left_Position;
	double food_Top_Position;
	double OrderBox1_Top_Position;
	double Customers1_Top_Position;
	double Stars1_Top_Position;

	double OrderBox2_Top_Position;
	double OrderBox3_Top_Position;
	double Stars2_Top_Position;
	double Stars3_Top_Position;
	double Order_Plates1_Top_Position;
	double Order_Plates2_Top_Position;
	double Order_Plates3_Top_Position;
	double Stars_BG1_Top_Position;
	double Stars_BG2_Top_Position;
	double Stars_BG3_Top_Position;
	double Customers2_Top_Position;
	double Customers3_Top_Position;
	int customersTotalNumberFinal;
	public Hashtable<String, Customer> CustomerBitmapContainer;
	Random ran;
	int noOfCustomers;
	MediaPlayer bg_sound;
	
	int All_Customers_Scale;
	
	double OrderBox1_Left_Position;
	double Plate_Order1_Customers_left_Pos;
	double Plate_Order1_left_Pos;
	double Plate_Order1_Stars_left_Pos;

	double OrderBox2_Left_Position;
	double Plate_Order2_Customers_left_Pos;
	double Plate_Order2_left_Pos;
	double Plate_Order2_Stars_left_Pos;

	double OrderBox3_Left_Position;
	double Plate_Order3_Customers_left_Pos;
	double Plate_Order3_left_Pos;
	double Plate_Order3_Stars_left_Pos;

	double FeedBacksEarning1_Left_Position;
	double FeedBacksTip1_Left_Position;
	double FeedBacksComments1_Left_Position;

	double FeedBacksEarning2_Left_Position;
	double FeedBacksTip2_Left_Position;
	double FeedBacksComments2_Left_Position;

	double FeedBacksTip3_Left_Position;
	double FeedBacksComments3_Left_Position;

	double FeedBacksEarning1_Top_Position;
	double FeedBacksTip1_Top_Position;
	double FeedBacksComments1_Top_Position;

	double FeedBacksEarning2_Top_Position;
	double FeedBacksTip2_Top_Position;
	double FeedBacksComments2_Top_Position;

	double FeedBacksEarning3_Top_Position;
	double FeedBacksTip3_Top_Position;
	double FeedBacksComments3_Top_Position;

	double conveyorWall_Left_Position;
	double conveyorWall_Top_Position;

	CustomView _panelView;

	int No_Of_Objects;
	Customer Plate_Order_Object1;
	Customer temp2;
	Customer tempPlate_Order_Object1;
	Conveyors conveyor1;
	Conveyors conveyor2;
	Conveyors conveyor3;
	Conveyors conveyor4;
	Conveyors conveyor5;
	Conveyors conveyor6;
	boolean cust1Checked;
	int cust1Numb;
	boolean cust2Checked;
	ArrayList<Bitmap> customer1Queue;
	ArrayList<Bitmap> customer2Queue;
	ArrayList<Bitmap> customer3Queue;
	ArrayList<Integer> integerBitmapArray;
	int lastCustNum;
	int[] lastSavedImageNumberArray;
	ArrayList<Integer> level2CustNum;
	ArrayList<Customer> matchedCustomer;
	Bitmap pausebtn;
	Typeface tf;
	boolean shopClosed = false;
	/**
	 * This 80-second default applies when the stored level-3 day is below 6.
	 */
	int levelRandomSeconds = 80;
	int time = levelRandomSeconds;
	boolean noKetchupCheck = false;
	boolean noCheeseCheck = false;
	ArrayList<Bitmap> customerImagesRandomBitmaps = null;
	ArrayList<Bitmap> customerImagesRandomBitmapsAngry = null;
	ArrayList<Bitmap> customerImagesRandomBitmapsAnnoyed = null;
	ArrayList<Bitmap> customerImagesRandomBitmapsSmiling = null;
	ArrayList<Integer> totalCustomerImagesRandomNumber = null;
	int custCount = 0;

}
