/*
 * Runs a two-stage interactive tutorial where the player builds a burger order on a full-screen
 * SurfaceView. onCreate scales all artwork to the display, loads sounds, and builds two
 * CustomerHelp plates: the target order, filled by Random_Order_Method_Burger for the current
 * MainMenu.help_order_count, and the empty plate the player fills. A TutorialThread started from
 * surfaceCreated calls update_physics and onDraw on CustomView in a loop. Taps on shelf regions
 * add Food layers to the player's plate, while a pulsing pointer driven by item_sequence marks the
 * next expected ingredient. Finishing stage 1 opens Help1_to_Help2, which switches to stage 2 and
 * restarts the activity; finishing stage 2 opens Help_complete, which returns to MainMenu.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class Help extends Activity
{
	/**
	 * Loaded in onCreate with one clip at id 1, which Random_Order_Method_Burger plays when stage
	 * 2 builds its no-cheese order.
	 */
	static SoundManager nocheese;
	static Boolean flg_wrong=false;
	/**
	 * Set by a touch that matches the current pointer step; onDraw then shows the excellent
	 * bitmap, counting frames in exc_count and clearing both after 100 frames.
	 */
	static Boolean flg_excelenct=false;
	static int exc_count=0;
	/**
	 * One-shot signal from the touch handler when cheese is tapped in stage 2; onDraw turns it
	 * into a 30-frame countdown in nocheese_count for the cross image.
	 */
	static Boolean flg_nocheese=false;
	/**
	 * Pointer target in pixels, recomputed by TabPositioning from item_sequence after each pointer
	 * draw; the starting 50,50 is used only for the first drawn frame.
	 */
	static int tab_it_x=50,tab_it_y=50;
	ExitAlert ExitAl;
	Help_complete HelpEl;
	
	/**
	 * Stage 1 progress flags. The top-bun, red-drink and chips tap handlers each check the other
	 * two flags, so Help1_to_Help2 opens on whichever of the three taps comes last.
	 */
	boolean burgerComplete=false, reddrinkClicked=false, chipsClicked=false;
	
	int Rand_From_Objects;
	
    Bitmap background = null;
    long starts = System.currentTimeMillis();
      // This is our thread
    TutorialThread _thread;
    Typeface tf;

    long pause_start_time;
    long pause_mili_secs=10;
   
   Help1_to_Help2 h1_to_h2;
	
    CustomView _panelView;
    int width;
    int height;
	int minutes;
	int seconds;
	long miliseconds;
	
private long percent;


/**
 * Paint for the bottom hint line, the "Tap Here" labels and the stage 2 banner; size, typeface and
 * colour are set in onCreate once width is known.
 */
private final Paint tPaint = new Paint();

private final Paint OrderCompPaint = new Paint();
private final Paint DollarPaint = new Paint();
private final Paint EarningsPaint = new Paint();

/**
 * Shelf images are rescaled in onCreate to fixed percentages of the screen, while the "...order"
 * images stay at decoded size and are used for layers stacked on the plates.
 */
Bitmap mustardbitmap=null,chipsbitmap=null,orangedrinkbitmap=null,reddrinkbitmap=null,topbunbitmap=null,softbunbitmap=null,
pattybitmap=null,ketchupbitmap=null,lettuceplatebitmap=null,onionplatebitmap=null,tomatoplatebitmap=null,bottombunbitmap=null,
cheeseburgerbitmap=null,fishpattybitmap=null,chipsbitmaporder=null,orangedrinkbitmaporder=null, reddrinkbitmaporder=null,
bottombunbitmaporder=null,topbunbitmaporder=null,lockitembitmaporder=null,platebitmap=null,orderboxbitmap=null,ordermakingboxbitmap=null;

Bitmap starsbg=null;
Bitmap stars=null;
Bitmap stars1=null;
Bitmap stars2=null;
Bitmap stars3=null;
Bitmap stars4=null;
Bitmap stars5=null;
Bitmap stars6=null;
private Bitmap pin,excellent;
private Bitmap cross;

Bitmap noketchupbitmap=null,nocheesebitmap=null;
/**
 * Stacked-layer images by index as loaded in onCreate: 0 ketchup, 1 lettuce, 2 onion, 3 tomato, 4
 * cheese, 5 fish patty, 6 mustard, 7 patty; both the order builder and the touch handler rely on
 * this mapping.
 */
public Bitmap[] FoodOrderImages=new Bitmap[8];
public Bitmap[] CustomerImages=new Bitmap[1];

/**
 * Plate_Object is the plate the player fills in the making box; Plate_Order_Object is the target
 * shown in the order box with the customer, and its temp_food_Objects list is what the player's
 * plate is compared against.
 */
CustomerHelp Plate_Object,Plate_Order_Object;

/**
 * Bottom hint text; onDraw draws the current value first and then replaces it, so a change made
 * during a frame appears on the next frame.
 */
String messageString=new String();
int messageString_Count=0;

/**
 * Ensures update_physics plays the completion sound only the first time the plates match, even
 * though the match is rechecked on every physics tick.
 */
boolean soundordercomplete=true;
boolean flag_percent=true;

public SoundManager mSoundManager;
SharedPreferences myPref;
/**
 * Name of the preference file in which Help_complete keeps the one-time reward flag and the coin
 * count.
 */
public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
SharedPreferences.Editor myPrefEditor;

Handler alertH = new Handler() {
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			return;
		}
	}
};

/**
 * Releases the looping music, then recycles and drops every decoded bitmap. All of it sits inside
 * one try, so an exception from any recycle call skips the remaining recycles and assignments, but
 * System.gc and super.onDestroy still run.
 */
public void onDestroy(){
	try{
		if(bg_sound!=null){
			try {
				// Nulling the player after release makes later null checks skip it rather than
				// call into a released MediaPlayer.
				bg_sound.release();
				
				bg_sound = null;
				
			} catch (Exception e) {}
							
		}
		FoodOrderImages=null;
		CustomerImages=null;
		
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
		lockitembitmaporder.recycle();
		platebitmap.recycle();
		orderboxbitmap.recycle();
		ordermakingboxbitmap.recycle();
		starsbg.recycle();
		stars.recycle();
		stars1.recycle();
		stars2.recycle();
		stars3.recycle();
		stars4.recycle();
		stars5.recycle();
		stars6.recycle();
		noketchupbitmap.recycle();
		nocheesebitmap.recycle();
		skipbtn.recycle();
		
		mustardbitmap=null;
		chipsbitmap=null;
		orangedrinkbitmap=null;
		reddrinkbitmap=null;
		topbunbitmap=null;
		softbunbitmap=null;
		pattybitmap=null;
		ketchupbitmap=null;
		lettuceplatebitmap=null;
		onionplatebitmap=null;
		tomatoplatebitmap=null;
		bottombunbitmap=null;
		cheeseburgerbitmap=null;
		fishpattybitmap=null;
		chipsbitmaporder=null;
		orangedrinkbitmaporder=null;
		reddrinkbitmaporder=null;
		bottombunbitmaporder=null;
		topbunbitmaporder=null;
		lockitembitmaporder=null;
		platebitmap=null;
		orderboxbitmap=null;
		ordermakingboxbitmap=null;
		starsbg=null;
		stars=null;
		stars1=null;
		stars2=null;
		stars3=null;
		stars4=null;
		stars5=null;
		stars6=null;
		noketchupbitmap=null;
		nocheesebitmap=null;
		skipbtn=null;
	
	}catch(Exception e){
	}
	// Only a request to the VM to collect the bitmaps dropped above; the activity does not rely on
	// when it runs.
	System.gc();
	super.onDestroy();
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{
	boolean handled;
	// The Home key is reported as handled. Back shows the exit dialog and is reported as handled,
	// so the dialog decides whether to leave.
	if(keyCode==KeyEvent.KEYCODE_HOME){
		handled = true;
	}
	else
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{  
			// The dialog is made non-cancelable, so only its yes and no buttons close it; yes
			// leaves for MainMenu.
			ExitAl = new ExitAlert(Help.this);
			ExitAl.setCancelable(false);
			ExitAl.show();
			return(true);
		}
		handled = super.onKeyDown(keyCode, event);
	}
	return(handled);
}

/**
 * Stays 0 until the first onPause, so the onResume that follows onCreate neither restarts music
 * nor replaces the thread, since onCreate and surfaceCreated have already started both.
 */
int pause_1st_skip=0;
/**
 * Stops the render loop and pauses the music; surfaceDestroyed is where the thread is actually
 * joined.
 */
public void onPause(){
	pause_1st_skip=1;
	if (_thread != null) {

		// Only clears the loop flag; the thread finishes its current update and draw before run
		// returns.
		_thread.setRunning(false);
	}
	try{
		if (bg_sound != null)
			bg_sound.pause();
			
	}catch(IllegalStateException e){
		e.printStackTrace();
	}
	pause_start_time=System.currentTimeMillis();

	super.onPause();
}
public void onResume(){
	if(pause_1st_skip==1){
		// _thread is null once the surface is gone; surfaceCreated starts the thread then.
		if (_thread != null) {

			// A finished Java Thread cannot be started again, so resuming needs a new
			// TutorialThread on the same panel holder.
			_thread = new TutorialThread(_panelView.getHolder(), _panelView);
			_thread.setRunning(true);
			_thread.start();
		}
		
		//SOUND CODE

		if (bg_sound != null)
			bg_sound.release();
		// The player is released and rebuilt from the raw resource on each later resume, and
		// looping playback starts only when Settings.music is on.
		bg_sound = MediaPlayer.create(getBaseContext(), R.raw.bgsound);
		if (bg_sound != null && Settings.music) {
			try {
				bg_sound.setLooping(true);
				
				bg_sound.start();
				
			} catch (Exception e) {}
		}
	
	}
	super.onResume();
}

/**
 * Expected ingredient type codes for the current stage, in stacking order, filled by
 * Random_Order_Method_Burger through item_seq_counter. TabPositioning reads it at index item, the
 * current plate height, to place the pointer. Stage 1 writes 12 entries (ten layers, chips, soda)
 * and stage 2 writes 10, within the 15 slots.
 */
int item_sequence[]=new int[15];
int item_seq_counter=0;

Random rand=new Random();
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);    

  // These flags let the tutorial show over the keyguard and keep the screen on while it runs.
  getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
  getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
 
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
  
 // Android requires window features to be requested before setContentView, which this method calls
 // last.
 requestWindowFeature(Window.FEATURE_NO_TITLE);
 // Screen size in pixels; every position and size below is a fraction of these two values, and
 // copies go into Settings for code that reads Settings.width and Settings.height.
 Display display = getWindowManager().getDefaultDisplay(); 
 width = display.getWidth(); 
 height= display.getHeight();
 
 Settings.width=width;
 Settings.height=height;
 
 
 if(height>0 && width!=0){
	
 }else{
	 height=Settings.height;
	 width=Settings.width;
 }
 if(height==0 || width==0){
		height=Settings.height;
		width=Settings.width;
	 
 }

// Creating the panel here only registers its surface callback; surfaceCreated, and so the draw
// thread, comes after setContentView attaches the view, by which time every bitmap and plate below
// exists.
_panelView = new CustomView(this);

//SOUND CONE

mSoundManager=new SoundManager();
mSoundManager.initSounds(getBaseContext());
mSoundManager.addSound(1, R.raw.adding);
mSoundManager.addSound(2, R.raw.ordercancel);
mSoundManager.addSound(3, R.raw.ordercomplete);
mSoundManager.addSound(4, R.raw.nocheese);
mSoundManager.addSound(5, R.raw.noketchup);
mSoundManager.addSound(5, R.raw.button);


// Separate player loaded with a single clip at id 1.
ItemCancelSound=new SoundManager();
ItemCancelSound.initSounds(getBaseContext());
ItemCancelSound.addSound(1, R.raw.itemcomplete);


nocheese=new SoundManager();
nocheese.initSounds(getBaseContext());
nocheese.addSound(1, R.raw.nocheese);


    // Kept for Help_complete, which reads and writes the tutorial reward values through this
    // editor.
    myPref=getSharedPreferences(PREFS_PRIVATE,  MODE_PRIVATE);
	myPrefEditor = myPref.edit();
 
// Shared by the four paints set up below; the stage 1 dialog loads the same asset again for its
// own title.
tf = Typeface.createFromAsset(this.getAssets(), "ARTDS.TTF");


mustardbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mustardbottle);
// Each shelf image is scaled to a fixed share of the screen; on an 800x480 display mustard becomes
// (int)(3.981*800/100) = 31 px wide and (int)(11.875*480/100) = 57 px high.
mustardbitmap = Bitmap.createScaledBitmap(mustardbitmap, (int)(3.981*width/100), (int)(11.875*height/100), true);


chipsbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chips);
chipsbitmap = Bitmap.createScaledBitmap(chipsbitmap, (int)(6.557*width/100), (int)(13.750*height/100), true);

orangedrinkbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkorange);
orangedrinkbitmap = Bitmap.createScaledBitmap(orangedrinkbitmap, (int)(5.5035*width/100), (int)(16.0416*height/100), true);

reddrinkbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkred);
reddrinkbitmap = Bitmap.createScaledBitmap(reddrinkbitmap, (int)(5.269*width/100), (int)(16.666*height/100), true);


topbunbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.topbun);
topbunbitmap = Bitmap.createScaledBitmap(topbunbitmap, (int)(9.6019*width/100), (int)(6.0416*height/100), true);

softbunbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.softbun);
softbunbitmap = Bitmap.createScaledBitmap(softbunbitmap, (int)(10.6019*width/100), (int)(8.0416*height/100), true);


pattybitmap = BitmapFactory.decodeResource(getResources(),R.drawable.patty);
pattybitmap = Bitmap.createScaledBitmap(pattybitmap, (int)(9.836*width/100), (int)(8.125*height/100), true);

ketchupbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ketchupbottle);
ketchupbitmap = Bitmap.createScaledBitmap(ketchupbitmap, (int)(3.747*width/100), (int)(11.666*height/100), true);


lettuceplatebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.lettuceinplate);
lettuceplatebitmap = Bitmap.createScaledBitmap(lettuceplatebitmap, (int)(10.4215*width/100), (int)(8.333*height/100), true);

onionplatebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.onioninplate);
onionplatebitmap = Bitmap.createScaledBitmap(onionplatebitmap, (int)(10.4215*width/100), (int)(8.333*height/100), true);

tomatoplatebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.tomatoinplate);
tomatoplatebitmap = Bitmap.createScaledBitmap(tomatoplatebitmap, (int)(10.4215*width/100), (int)(8.333*height/100), true);

bottombunbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bottombun);
bottombunbitmap = Bitmap.createScaledBitmap(bottombunbitmap, (int)(10.304*width/100), (int)(5.833*height/100), true);

cheeseburgerbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.cheese);
cheeseburgerbitmap = Bitmap.createScaledBitmap(cheeseburgerbitmap, (int)(10.304*width/100), (int)(7.2916*height/100), true);

fishpattybitmap = BitmapFactory.decodeResource(getResources(),R.drawable.fishpatty);
fishpattybitmap = Bitmap.createScaledBitmap(fishpattybitmap, (int)(10.1874*width/100), (int)(10.625*height/100), true);


// Layer images stay at their decoded size, so a stacked burger looks the same on the order plate
// and the player's plate.
FoodOrderImages[0] = BitmapFactory.decodeResource(getResources(),R.drawable.ketchup1);
FoodOrderImages[1] = BitmapFactory.decodeResource(getResources(),R.drawable.lettuce1);
FoodOrderImages[2] = BitmapFactory.decodeResource(getResources(),R.drawable.onion1);
FoodOrderImages[3] = BitmapFactory.decodeResource(getResources(),R.drawable.tomato1);
FoodOrderImages[4] = BitmapFactory.decodeResource(getResources(),R.drawable.cheese1);
FoodOrderImages[5] = BitmapFactory.decodeResource(getResources(),R.drawable.fishpatty1);
FoodOrderImages[6] = BitmapFactory.decodeResource(getResources(),R.drawable.mustard1);
FoodOrderImages[7] = BitmapFactory.decodeResource(getResources(),R.drawable.patty1);

orangedrinkbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkorange1);


reddrinkbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.colddrinkred1);


chipsbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.chips1);



topbunbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.topbun1);

lockitembitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.lockeditem);


bottombunbitmaporder = BitmapFactory.decodeResource(getResources(),R.drawable.bottombun1);


orderboxbitmap  = BitmapFactory.decodeResource(getResources(),R.drawable.orderbox);
// The scaled size of this box feeds the order plate position and the chips offset below, so it
// must be computed before those objects are built.
orderboxbitmap = Bitmap.createScaledBitmap(orderboxbitmap, (int)(35.672*width/100), (int)(37.475*height/100), true);

ordermakingboxbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ordermakingbox);
ordermakingboxbitmap = Bitmap.createScaledBitmap(ordermakingboxbitmap, (int)(28.6885*width/100), (int)(37.875*height/100), true);


CustomerImages[0] = BitmapFactory.decodeResource(getResources(),R.drawable.customer2);
// The target width works out to 0.255*height because Settings.height was just set to height; on a
// 480 px high screen that is (int)(228 - 105.6) = 122 px, with the height following the aspect
// ratio in setScaleBitmap.
CustomerImages[0] = setScaleBitmap((int)((0.475*height) - (0.220*Settings.height)),CustomerImages[0]);


platebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.plate);
platebitmap = Bitmap.createScaledBitmap(platebitmap, (int) (21.250*width/100), (int)(6.458*height/100), true);


noketchupbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.noketchup);
nocheesebitmap = BitmapFactory.decodeResource(getResources(),R.drawable.nocheese);

// The star frames and the customer image go into the order plate constructor below; the player's
// plate gets only the plate image.
starsbg = BitmapFactory.decodeResource(getResources(),R.drawable.starsbg);
stars = BitmapFactory.decodeResource(getResources(),R.drawable.stars);
stars1 = BitmapFactory.decodeResource(getResources(),R.drawable.stars1);
stars2 = BitmapFactory.decodeResource(getResources(),R.drawable.stars2);
stars3 = BitmapFactory.decodeResource(getResources(),R.drawable.stars3);
stars4 = BitmapFactory.decodeResource(getResources(),R.drawable.stars4);
stars5 = BitmapFactory.decodeResource(getResources(),R.drawable.stars5);
stars6 = BitmapFactory.decodeResource(getResources(),R.drawable.stars6);
skipbtn = BitmapFactory.decodeResource(getResources(),R.drawable.skipon);
cross=BitmapFactory.decodeResource(getResources(),R.drawable.cross);

 
// Plate centre at 0.6*width + 0.408 of the making box width, and 0.218*height + 0.792 of the box
// height; on 800x480 with a 229x181 box this gives x = 480 + 93.4 = 573.4 and y = 104.6 + 181 -
// 37.6 = 248.0.
Plate_Object = new CustomerHelp ((float) (0.600*width+ (0.408*ordermakingboxbitmap.getWidth())), (float)(.218*height+ordermakingboxbitmap.getHeight() - (0.20800000000000002*ordermakingboxbitmap.getHeight() )), platebitmap);
// Same placement rule inside the order box, starting at 0.24*width and 0.555 of the box width
// across.
Plate_Order_Object = new CustomerHelp ((float) (0.240*width+ (0.555*orderboxbitmap.getWidth())), (float)(.218*height+orderboxbitmap.getHeight() - (0.20800000000000002*orderboxbitmap.getHeight() )), platebitmap,stars,stars1,stars2,stars3,stars4,stars5,stars6,CustomerImages[0]);
// Must follow both constructors, because the order builder reads Plate_Object.getY() to place the
// order's chips and drink.
Random_Order_Method_Burger();

// Text size follows screen width: 2.927% of 800 px gives (int)23.4 = 23 px.
tPaint.setTextSize((int)(2.927*width/100));  
tPaint.setFakeBoldText(true);

    tPaint.setAntiAlias(true);
    tPaint.setStyle(Paint.Style.FILL);
tPaint.setTypeface(tf);
tPaint.setColor(Color.BLACK);
tPaint.setFakeBoldText(true);

//order completion string

 
OrderCompPaint.setTextSize((int)(2.8*width/100));  
OrderCompPaint.setFakeBoldText(true);

OrderCompPaint.setAntiAlias(true);
OrderCompPaint.setStyle(Paint.Style.FILL);
OrderCompPaint.setTypeface(tf);
OrderCompPaint.setColor(Color.parseColor("#ff660033"));
OrderCompPaint.setFakeBoldText(true);

// dollar symbol show in the game play

 
DollarPaint.setTextSize((int)(3.7396*width/100));  
DollarPaint.setFakeBoldText(true);

DollarPaint.setAntiAlias(true);
DollarPaint.setStyle(Paint.Style.FILL);
DollarPaint.setTypeface(tf);
DollarPaint.setColor(Color.parseColor("#ffcc3300"));
DollarPaint.setFakeBoldText(true);



EarningsPaint.setTextSize((int)(4.096*width/100));  
EarningsPaint.setFakeBoldText(true);

EarningsPaint.setAntiAlias(true);
EarningsPaint.setStyle(Paint.Style.FILL);
EarningsPaint.setTypeface(tf);
EarningsPaint.setColor(Color.parseColor("#ffffffff"));
EarningsPaint.setFakeBoldText(true);


// Same start-up as onResume uses, but without a release first because no player exists yet.
bg_sound = MediaPlayer.create(getBaseContext(), R.raw.bgsound);
	if (bg_sound != null && Settings.music) {
		try {
			bg_sound.setLooping(true);
			bg_sound.start();
		} catch (Exception e) {}

	}

// Background is stretched to the exact display size and drawn at 0,0 as the first layer of every
// frame.
background=BitmapFactory.decodeResource(getResources(),R.drawable.bg);
background = Bitmap.createScaledBitmap(background, width, height, true);

 
// The pointer stays at decoded size because the pulse in onDraw resizes it frame by frame and
// reloads this resource to reset it.
pin=BitmapFactory.decodeResource(getResources(),R.drawable.arrow2);
excellent=BitmapFactory.decodeResource(getResources(),R.drawable.exellent);
// Centres the excellent banner: half the screen minus half the bitmap; onDraw draws it 20 px
// lower.
exc_x=(width/2)-(excellent.getWidth()/2);
exc_y=(height/2)-(excellent.getHeight()/2);
 
// Attaching the panel starts the surface lifecycle and therefore the draw thread.
setContentView(_panelView);
}
int 
exc_x=0,exc_y=0;

/**
 * Builds the target order for the current stage into Plate_Order_Object. Each layer goes into
 * food_Objects, which is drawn, and, if it is an expected layer, into temp_food_Objects, which
 * isEqual compares against; its type code is appended to item_sequence for the pointer. The list
 * is locked with the same monitor the draw pass uses.
 */
public void Random_Order_Method_Burger()
{
	synchronized(Plate_Order_Object.food_Objects){  
		// Stage 1 order: ten stacked layers from bottom bun to top bun, then chips and the red
		// soda beside the plate.
		if(MainMenu.help_order_count==1)
		{	
			//FOOD Objects - For Bottom bun of the burger (AS the burger will be built from the bottom up, So, Bottom bun is added first)
			
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),bottombunbitmaporder, Food.Bottombun, Plate_Order_Object.getY()));//0
				// The first layer's last argument is the plate's own y; every later layer gets the
				// previous layer's ending minus 0.02083*height, which is (int)9.998 = 9 px on a
				// 480 px high screen.
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(0));
				
				item_sequence[item_seq_counter++]=Food.Bottombun;
				
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[7], Food.Patty, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//1
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				
				item_sequence[item_seq_counter++]=Food.Patty;
				
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[0], Food.Ketchup, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//2
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				
				item_sequence[item_seq_counter++]=Food.Ketchup;
				
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[2], Food.Onion, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//3
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				
				item_sequence[item_seq_counter++]=Food.Onion;
				
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[6], Food.Mustard, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//4
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				
				item_sequence[item_seq_counter++]=Food.Mustard;
				
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[1], Food.Lettuce, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//5
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				
				item_sequence[item_seq_counter++]=Food.Lettuce;
				
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[3], Food.Tomato, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//6
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				
				item_sequence[item_seq_counter++]=Food.Tomato;
				
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[5], Food.FishPatty, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//7	
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				
				item_sequence[item_seq_counter++]=Food.FishPatty;
				
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[4], Food.Cheese, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//8
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				
				item_sequence[item_seq_counter++]=Food.Cheese;
				
				Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),topbunbitmaporder, Food.Hardbun, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//9
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				
				item_sequence[item_seq_counter++]=Food.Hardbun;
				
			// Chips sit right of the order plate at x + 1.03 plate widths, raised by 0.3 of the
			// order box height above the player's plate y.
			Plate_Order_Object.Chips =new Food((float) (Plate_Order_Object.getX()+(platebitmap.getWidth())+(0.03*platebitmap.getWidth())), (float)(Plate_Object.getY()-(0.3*orderboxbitmap.getHeight())), chipsbitmaporder, Food.Chips,(float) (Plate_Object.getY()-(0.3*orderboxbitmap.getHeight())));
			item_sequence[item_seq_counter++]=Food.Chips;	
			
			// The drink uses the same x as the chips at the player's plate y; because Drink is
			// set, isEqual requires a matching drink on the player's plate.
			Plate_Order_Object.Drink =new Food((float) (Plate_Order_Object.getX()+(platebitmap.getWidth())+(0.03*platebitmap.getWidth())), Plate_Object.getY(),reddrinkbitmaporder, Food.SodaDrink,Plate_Object.getY());
			item_sequence[item_seq_counter++]=Food.SodaDrink;
			
			
			//FOOD Objects End
		
		}
		else if(MainMenu.help_order_count==2)
		{
			//FOOD Objects - For Bottom bun of the burger (AS the burger will be built from the bottom up, So, Bottom bun is added first)
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),bottombunbitmaporder, Food.Bottombun, Plate_Order_Object.getY()));//0
							// Stage 2 order: nine expected layers with no chips or drink, so
							// isEqual flags any drink or chips the player adds for release.
							Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(0));
							
							item_sequence[item_seq_counter++]=Food.Bottombun;
							
							
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[7], Food.Patty, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//1
							Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
							
							item_sequence[item_seq_counter++]=Food.Patty;
							
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[0], Food.Ketchup, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//2
							Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
							
							item_sequence[item_seq_counter++]=Food.Ketchup;
							
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[2], Food.Onion, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//3
							Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
							
							item_sequence[item_seq_counter++]=Food.Onion;
							
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[6], Food.Mustard, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//4
							Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
							
							item_sequence[item_seq_counter++]=Food.Mustard;
							
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[1], Food.Lettuce, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//5
							Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
							
							item_sequence[item_seq_counter++]=Food.Lettuce;
							
							// Plays the no-cheese clip once, as the order is built.
							nocheese.playSound(1);
							
							// The badge (type code 4) is placed at the plate's horizontal centre
							// at 0.26*height; CustomerHelp.draw scales it once to 4% of screen
							// width before drawing.
							Plate_Order_Object.not_Required_item =new Food(Plate_Order_Object.getX()+(platebitmap.getWidth()/2), (float)(.26*height), nocheesebitmap, 4, (float)(.305*(height)));
							
							// cheese is only shown in the order, it is not part of the expected items
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[4], Food.Cheese, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//6
							
							// Tomato stacks on the cheese's ending because the cheese is in
							// food_Objects, while temp_food_Objects and item_sequence skip the
							// cheese, so tomato is expected at plate index 6.
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[3], Food.Tomato, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//7
							Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
							
							item_sequence[item_seq_counter++]=Food.Tomato;
							
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),FoodOrderImages[5], Food.FishPatty, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//8	
							Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
							
							item_sequence[item_seq_counter++]=Food.FishPatty;
							
							Plate_Order_Object.food_Objects.add(new Food((float) (0.385*width), (float)(0.18710000000000002*height),topbunbitmaporder, Food.Hardbun, Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(.02083*height)));//9
							Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
							
							item_sequence[item_seq_counter++]=Food.Hardbun;
						
							item_sequence[item_seq_counter++]=Food.Hardbun;
		}
		

	
	}
}



/**
 * Surface the game thread draws on; it also takes the player's taps and owns the pointer animation
 * state.
 */
public class CustomView extends SurfaceView implements SurfaceHolder.Callback 
{
		 private boolean flgpin;
		 private int pincount;
		 /**
		  * Frames left to show the cross over the cheese shelf slot; set to 30 by onDraw and
		  * counted down once per frame.
		  */
		 private int nocheese_count;
		
		private boolean flg_firstString;
		/**
		 * Set when the stage 2 order finishes through the empty-plate branch; it hides the bottom
		 * hint line.
		 */
		private boolean flg_ordercomplete;
		/**
		 * Number of layers on the player's plate, refreshed at the start of each frame. The touch
		 * handler compares it with stage 1 positions to decide on the excellent banner, and
		 * TabPositioning uses it as an index into item_sequence.
		 */
		int item=0;
		private int pinScalex=0;
		private int pinScaley=0;
		

		
		/**
		 * Registering this view as its own holder callback is what routes surface creation and
		 * destruction to the methods below.
		 */
		public CustomView(Context context) {
			super(context);
			// register our interest in hearing about changes to our surface
			SurfaceHolder holder = getHolder();
			holder.addCallback(this);

			setFocusable(true); // make sure we get key events
		}

		
		/**
		 * Size changes are ignored; all layout was fixed from the display size read in onCreate.
		 */
		@Override
		/* Callback invoked when the surface dimensions change. */
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			
		}
		
		
		
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// One thread per surface lifetime; surfaceDestroyed joins and drops it.
			_thread = new TutorialThread(getHolder(), this);
			_thread.setRunning(true);
			_thread.start();
		}
		
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) 
		{
			// Make sure the thread stops when the surface is gone
			boolean retry = true;
			// The loop exits after its current frame; join is retried on interrupt so the thread
			// has stopped using the holder before the surface is gone.
			_thread.setRunning(false);
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}
			// A null _thread tells onResume that surfaceCreated will start the next thread.
			_thread = null;
		}

		/**
		 * Called by the game thread up to five times per drawn frame. It lets the player's plate
		 * drop layers that have left the screen, then compares the plate with the order. The
		 * comparison can change the plate: the first mismatched layer is moved out of
		 * food_Objects, so a wrong tap disappears on the next tick.
		 */
		public void update_physics() 
		{
			
			// While paused, the plate is neither updated nor compared.
			if(!flgPause){
			
				Plate_Object.update(height, width);
			
			
			// Returns true only when every layer, the drink and the chips match the order and the
			// layer counts are equal.
			if(Plate_Object.isEqual(Plate_Order_Object))
				{
				// Stops the order timer and the customer drawing in CustomerHelp.draw, which run
				// only while this flag is false.
				Plate_Object.flg_order_complete=true;
				
				if(soundordercomplete){
					if(mSoundManager!=null)
						mSoundManager.playSound(3);
					soundordercomplete=false;
				}
				
			 }
			
		}
			
	}
		
		
		/**
		 * Paints one frame from back to front: background, skip button, the two boxes, shelf
		 * items, the order plate with customer, a few shelf items again on top, the pointer and
		 * hints, the player's plate, then the banner. Any exception is printed and the frame is
		 * still posted by the thread.
		 */
		public void onDraw(Canvas c) {
			try{
						
				c.drawBitmap(background, 0, 0, null);
				
				c.drawBitmap(skipbtn, (float)(.8*width), (float)(.02*height), null);
				c.drawBitmap(orderboxbitmap, (float)(0.24*width),(float) (.218*height), null);
				c.drawBitmap(ordermakingboxbitmap, (float)(0.600*width), (float)(.218*height), null);
				
				
				c.drawBitmap(orangedrinkbitmap, (float)(0.350*width),(float) (0.547*height), null);
				c.drawBitmap(reddrinkbitmap, (float)(0.4715*width),(float) (0.544*height), null);
				c.drawBitmap(topbunbitmap, (float)(0.5695*width),(float) (0.633*height), null);
				c.drawBitmap(softbunbitmap, (float)(0.6920000000000001*width),(float) (0.628*height), null);
				c.drawBitmap(pattybitmap, (float)(0.807*width),(float) (0.625*height), null);
				c.drawBitmap(ketchupbitmap, (float)(0.090*width),(float) (0.733*height), null);
				
				
				c.drawBitmap(lettuceplatebitmap, (float)(0.190*width), (float)(height*0.7646), null);
				c.drawBitmap(onionplatebitmap, (float)(0.32*width), (float)(height*0.7646), null);
				c.drawBitmap(tomatoplatebitmap, (float)(0.445*width), (float)(height*0.7646), null);
				c.drawBitmap(bottombunbitmap, (float)(0.58*width), (float)(0.7809999999999999*height), null);
				c.drawBitmap(cheeseburgerbitmap, (float)(0.708*width), (float)(0.772*height), null);
				c.drawBitmap(fishpattybitmap, (float)(0.845*width),(float) (height*0.7646), null);
				
				// Read once per frame, so taps handled between frames compare against the height
				// shown on screen.
				item=Plate_Object.food_Objects.size();
				
				if(Plate_Order_Object!=null)
					Plate_Order_Object.draw(c);
				
				// drawn after the order so they stay on top of the customer image
				c.drawBitmap(mustardbitmap, (float)(0.12*width), (float)(0.583*height), null);
				c.drawBitmap(orangedrinkbitmap, (float)(0.35*width), (float)(0.547*height), null);
				c.drawBitmap(chipsbitmap, (float)(0.225*width), (float)(0.5645*height), null);
				
				// Stage 1 guidance: the pointer follows the ten layers while fewer than ten are on
				// the plate, then moves to the red drink and, once that is taken, to the chips.
				if(MainMenu.help_order_count==1)
				{
					if(item<10)
					{
						// The pointer is drawn right of and above the target: x adds 3.512% of
						// width after centring, and y lifts by the pin height divided by 0.737% of
						// the screen height.
						c.drawBitmap(pin, (float)((tab_it_x-pin.getWidth()/2)+(3.512*width)/100), (float) ((tab_it_y-pin.getHeight()/((0.737*height)/100))), null);
						c.drawText("Tap Here", tab_it_x-(int)(0.03*width), tab_it_y+(int)(0.05*height), tPaint);
						
						/*animate the pin*/
						if(!flgpin){
							// Pulse cycle: the pin grows 2 px a frame until pincount passes 20,
							// then is reloaded at decoded size and shrinks 2 px a frame until
							// pincount drops below 10. From the second cycle on it moves between
							// 24 px smaller than decoded size and decoded size, covering 12 frames
							// each way.
							pin=Bitmap.createScaledBitmap(pin, pin.getWidth()+2, pin.getHeight()+2, true);
							pincount++;
							if(pincount>20){
								flgpin=true;
								pin=BitmapFactory.decodeResource(getResources(),R.drawable.arrow2);
							}
						}
						else{
							pin=Bitmap.createScaledBitmap(pin, pin.getWidth()-2, pin.getHeight()-2, true);
							pincount--;
							if(pincount<10){
								flgpin=false;
							}
						}
						// Run after drawing, so the position computed here is used on the next
						// frame.
						TabPositioning();
					}else{
						
						if(burgerComplete){
							
							// Points at the red drink first, then at the chips; once both are
							// tapped no pointer is drawn, but the pulse still runs.
							if(!reddrinkClicked){
								
								c.drawBitmap(pin, (float)(0.5015*width)-(pin.getWidth()/2), (float) (0.604*height)-(pin.getHeight()/2), null);
								c.drawText("Tap Here", (float)(0.5015*width)-(float)(width*0.05), (float)(0.564*height)+(float)(height*0.05), tPaint);
							
							}else if(!chipsClicked){
								
								c.drawBitmap(pin, (float)(0.250*width)-(pin.getWidth()/2), (float) (0.6045*height)-(pin.getHeight()/2), null);
								c.drawText("Tap Here", (float)(0.250*width)-(float)(width*0.05), (float)(0.5845*height)+(float)(height*0.05), tPaint);
							}
							/*animate the pin*/
							if(!flgpin){
								pin=Bitmap.createScaledBitmap(pin, pin.getWidth()+2, pin.getHeight()+2, true);
								pincount++;
								if(pincount>20){
									flgpin=true;
									pin=BitmapFactory.decodeResource(getResources(),R.drawable.arrow2);
								}
							}
							else{
								pin=Bitmap.createScaledBitmap(pin, pin.getWidth()-2, pin.getHeight()-2, true);
								pincount--;
								if(pincount<10){
									flgpin=false;
								}
							}
							
						
						}
					}
					
					
					
				}else if(MainMenu.help_order_count==2){
					// Stage 2 guidance: a fixed banner at the top, and the pointer over the first
					// nine expected layers while the burger is unfinished.
					c.drawText("Don't Select Cheese", (int)(.35*width), 20, tPaint);
					if(item<9 && !burgerComplete){
						c.drawBitmap(pin, (float)((tab_it_x-pin.getWidth()/2)+(3.512*width)/100), (float) ((tab_it_y-pin.getHeight()/((0.737*height)/100))), null);
						c.drawText("Tap Here", tab_it_x-(int)(0.03*width), tab_it_y+(int)(0.05*height), tPaint);
						
						/*animate the pin*/
						if(!flgpin){
							pin=Bitmap.createScaledBitmap(pin, pin.getWidth()+2, pin.getHeight()+2, true);
							pincount++;
							if(pincount>20){
								flgpin=true;
								pin=BitmapFactory.decodeResource(getResources(),R.drawable.arrow2);
							}
						}
						else{
							pin=Bitmap.createScaledBitmap(pin, pin.getWidth()-2, pin.getHeight()-2, true);
							pincount--;
							if(pincount<10){
								flgpin=false;
							}
						}
						TabPositioning();
					}
					// The touch handler sets the flag and zeroes the count; the count actually
					// starts here, on the draw thread, so the cross shows for the next 30 frames.
					if(flg_nocheese){	
						nocheese_count=30;
						flg_nocheese=false;
					}
					if(nocheese_count>0){
						// Offset 5 px left and 25 px up from the cheese shelf position so the
						// cross covers that slot.
						c.drawBitmap(cross, (int)(0.708*width)-5, (int)(0.772*height)-25, null);
						nocheese_count--;
					}
				}
				
				
				// Hidden once stage 2 completes through the empty-plate branch, so only the
				// completion dialog carries text.
				if(!flg_ordercomplete){
					c.drawText(messageString+"", (int)(0.030*width), (int)(0.980*height), tPaint);
				}
				// The long hint is shown for the first 500 drawn frames, then the short one.
				if(messageString_Count>500){
		    		messageString="Click On The Indicator";
		    	}else{
		    		messageString_Count=messageString_Count + 1;
		    		messageString="To Complete Customer's Order You Should Follow The Indicator..";
		    	}
				
				
				if(Plate_Object!=null)
				Plate_Object.draw(c);
				
				// The banner stays for 100 frames, and its text replaces the hint set just above,
				// so it is drawn on the next frame.
				if(flg_excelenct){
					c.drawBitmap(excellent, exc_x, exc_y+20, null);
					messageString="Excellent, Now Follow The indicator";
					exc_count++;
					if(exc_count>=100){
						flg_excelenct=false;
						exc_count=0;
					}
				}

			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		/**
		 * Moves the pointer to the shelf spot of the ingredient expected next,
		 * item_sequence[item]. Chips and any type code without a case leave the previous position
		 * unchanged.
		 */
		public void TabPositioning()
		{
			switch (item_sequence[item]) 
			{
			case Food.Ketchup:
				tab_it_x=(int)(0.075*width);
				tab_it_y=(int) (0.750*height);
				break;
			case Food.Lettuce:
				tab_it_x=(int)(0.210*width);
				tab_it_y=(int) (height*0.7646);
				break;
			case Food.Onion:
				tab_it_x=(int)(0.340*width);
				tab_it_y=(int) (height*0.7646);
				break;
			case Food.Tomato:
				tab_it_x=(int)(0.460*width);
				tab_it_y=(int) (height*0.7646);
				break;
			case Food.Cheese:
				tab_it_x=(int)(0.718*width);
				tab_it_y=(int) (0.780*height);
				break;
			case Food.FishPatty:
				tab_it_x=(int)(0.850*width);
				tab_it_y=(int) (height*0.7646);
				break;			
			case Food.Mustard:
				tab_it_x=(int)(0.110*width);
				tab_it_y=(int) (0.593*height);
				break;
			case Food.Patty:
				tab_it_x=(int)(0.820*width);
				tab_it_y=(int) (0.625*height);
				break;
			case Food.SodaDrink:
				tab_it_x=(int)(0.4715*width);
				tab_it_y=(int) (0.544*height);
				break;
			case Food.Hardbun:
				tab_it_x=(int)(0.585*width);
				tab_it_y=(int) (0.633*height);
				break;
			case Food.Bottombun:
				tab_it_x=(int)(0.600*width);
				tab_it_y=(int) (0.7709999999999999*height);
				break;
			}

			
		}

		
		/**
		 * Only ACTION_DOWN does anything; move and up are accepted and ignored so the view keeps
		 * receiving the gesture. Shelf hit regions are screen fractions in two rows: 57.58-73.7%
		 * of height for mustard, chips, orange drink, red drink, top bun, soft bun and patty, and
		 * 73.7-89.82% for ketchup, lettuce, onion, tomato, bottom bun, cheese and fish patty.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent evnt)
		{
			if(evnt.getAction()==MotionEvent.ACTION_DOWN)
			{				
				down_mX=evnt.getX();
				down_mY=evnt.getY();
				
				
			    // The skip region spans 79-94.5% of width and 1-15% of height, around the skip
			    // button drawn at 80% width and 2% height.
			    if(down_mX>(float)(0.79*width) && down_mX<(float)(0.945*width) && down_mY>(float)(.01*height) && down_mY<(float)(.15*height) && !flgPause){
			    	if(mSoundManager!=null)
				    	mSoundManager.playSound(5);
			    	ExitAl = new ExitAlert(Help.this);
					ExitAl.setCancelable(false);
					ExitAl.show();
				}
			    // Layer taps only count while the plate is shorter than the order's expected list;
			    // once the counts are equal, further layer taps are ignored, but drink and chips
			    // taps below still work.
			    if(
			    	Plate_Object.food_Objects.size()!=Plate_Order_Object.temp_food_Objects.size() && 
			    	Plate_Object.food_Objects.size()!=0
			    )
			    {
			    	// Each item==N test compares the tapped ingredient with its position in the
			    	// stage 1 order (bottom bun 0, patty 1, ketchup 2, onion 3, mustard 4, lettuce
			    	// 5, tomato 6, fish 7, cheese 8), so the banner appears when the tap matches
			    	// the pointer.
			    	if(down_mX>=(float)(0.0248*width) && down_mX<=(float)(0.2073*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==4){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
					    	
							 // New layers start at 0.695*width and take the current top layer's
							 // ending less 0.02083*height, the same overlap the order uses.
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[6], Food.Mustard, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							}
					}
					if(down_mX>=(float)(0.7948000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==1){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[7], Food.Patty, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							 
							}
					}
					if(down_mX>=(float)(0.0045000000000000005*width) && down_mX<=(float)(0.17629999999999998*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==2){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[0], Food.Ketchup, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
								
							}
					}
					
					if(down_mX>=(float)(0.17629999999999998*width) && down_mX<=(float)(0.3063*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==5){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[1], Food.Lettuce, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							}
						
						
					}
					
					if(down_mX>=(float)(0.3063*width) && down_mX<=(float)(0.4363*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==3){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[2], Food.Onion, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							}
					}
					
					if(down_mX>=(float)(0.4363*width) && down_mX<=(float)(0.5658*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==6){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[3], Food.Tomato, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							}
					}
					
					
					if(down_mX>=(float)(0.6962999999999999*width) && down_mX<=(float)(0.8298000000000001*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==8){
								 flg_excelenct=true;
									exc_count=0;
								}
							 // In stage 2 a cheese tap triggers the cross instead of the add
							 // sound, but the cheese is still stacked; isEqual then finds it where
							 // tomato is expected and removes it.
							 if(MainMenu.help_order_count==2){
								 flg_nocheese=true;
								 nocheese_count=0;
							 }else
							  if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[4], Food.Cheese, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							}
					}
					
					
					if(down_mX>=(float)(0.8298000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==7){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[5], Food.FishPatty, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							}
				
					}
					
					// A top bun tap finishes the burger: in stage 1 once nine layers are down,
					// setting burgerComplete and opening the dialog if drink and chips are already
					// taken; in stage 2 once eight are down, opening Help_complete. The top bun is
					// added in every case.
					if(down_mX>=(float)(0.5578*width) && down_mX<=(float)(0.6758*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{ 
							 if((MainMenu.help_order_count==1))
							 {
								 	if(item>=9){
							    		flg_excelenct=true;
							    		exc_count=0;
							    		burgerComplete=true;
							    		
							    		if ((MainMenu.help_order_count==1) && reddrinkClicked && chipsClicked) {
											h1_to_h2=new Help1_to_Help2(Help.this);
											h1_to_h2.setCancelable(false);
											h1_to_h2.show();
										}
							    		
							    	}
							    }
							else if((MainMenu.help_order_count==2))
								 if(item>=8){
							    HelpEl=new Help_complete(Help.this);
							    		HelpEl.setCancelable(false);
							    		HelpEl.show();
							    		
							    	}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 // The top bun starts lower, at 0.2515*height, than the 0.1871*height
							 // used for the other layers.
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(.2515*height),topbunbitmaporder, Food.Hardbun, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							}
					}
					if(down_mX>=(float)(0.5658*width) && down_mX<=(float)(0.6962999999999999*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==0){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null)  
							     mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),bottombunbitmaporder, Food.Bottombun, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							}
						
						
					}
					// Soft bun appears in neither order, so on the next physics tick isEqual sends
					// it off the plate.
					if(down_mX>=(float)(0.6758*width) && down_mX<=(float)(0.7948000000000001*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),softbunbitmap, Food.Softbun, Plate_Object.food_Objects.get(Plate_Object.food_Objects.size()-1).ending-(int)(.02083*height)));
							}
						
						
					} 
			    }
			    else if(Plate_Object.food_Objects.size()==0)
			    {
			    	if(down_mX>=(float)(0.0248*width) && down_mX<=(float)(0.2073*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==4){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							   	mSoundManager.playSound(1);
							 // With an empty plate every tapped layer takes the plate's own y as
							 // its last argument instead of a previous layer's ending.
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[6], Food.Mustard, Plate_Object.getY()));
								
							}
					}
					if(down_mX>=(float)(0.7948000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==1){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							   	mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[7], Food.Patty, Plate_Object.getY()));
							 
							}
					}
					if(down_mX>=(float)(0.0045000000000000005*width) && down_mX<=(float)(0.17629999999999998*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==2){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[0], Food.Ketchup, Plate_Object.getY()));
								
							}
					}
					
					if(down_mX>=(float)(0.17629999999999998*width) && down_mX<=(float)(0.3063*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==5){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[1], Food.Lettuce, Plate_Object.getY()));
							}
						
						
					}
					
					if(down_mX>=(float)(0.3063*width) && down_mX<=(float)(0.4363*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==3){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[2], Food.Onion, Plate_Object.getY()));
							}
					}
					
					if(down_mX>=(float)(0.4363*width) && down_mX<=(float)(0.5658*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==6){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[3], Food.Tomato, Plate_Object.getY()));
							}
					}
					
					
					if(down_mX>=(float)(0.6962999999999999*width) && down_mX<=(float)(0.8298000000000001*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==8){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(MainMenu.help_order_count==2){
								 flg_nocheese=true;
								 nocheese_count=0;
							 }else
							    if(mSoundManager!=null) 
							        mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[4], Food.Cheese, Plate_Object.getY()));
								
							}
					}
					
					
					if(down_mX>=(float)(0.8298000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==7){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							     mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),FoodOrderImages[5], Food.FishPatty, Plate_Object.getY()));
							}
					}
					
					if(down_mX>=(float)(0.5578*width) && down_mX<=(float)(0.6758*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{ 
					
							 // Same finish rules as the non-empty branch; stage 2 additionally
							 // shows the banner and sets flg_ordercomplete.
							 if((MainMenu.help_order_count==1))
							 {
								 	if(item>=9){
							    		flg_excelenct=true;
							    		exc_count=0;
							    		burgerComplete=true;
							    		if ((MainMenu.help_order_count==1) && reddrinkClicked && chipsClicked) {
											h1_to_h2=new Help1_to_Help2(Help.this);
											h1_to_h2.setCancelable(false);
											h1_to_h2.show();
										}
							    		
							    	}
							    }
							    else if((MainMenu.help_order_count==2))
								 if(item>=8){
							    		// In stage 2 the banner and completion dialog appear
							    		// together and the bottom hint stops drawing.
							    		flg_excelenct=true;
							    		exc_count=0;
							    		HelpEl=new Help_complete(Help.this);
							    		HelpEl.setCancelable(false);
							    		HelpEl.show();
							    		flg_ordercomplete=true;
							    	}
							 
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(.2515*height),topbunbitmaporder, Food.Hardbun, Plate_Object.getY()));
							}
					}
					if(down_mX>=(float)(0.5658*width) && down_mX<=(float)(0.6962999999999999*width) && down_mY>=(float)(.737*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(item==0){
								 flg_excelenct=true;
									exc_count=0;
								}
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),bottombunbitmaporder, Food.Bottombun, Plate_Object.getY()));
							}
						
						
					}
					if(down_mX>=(float)(0.6758*width) && down_mX<=(float)(0.7948000000000001*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height))
					{
						 synchronized(Plate_Object.food_Objects)
							{
							 if(mSoundManager!=null) 
							    mSoundManager.playSound(1);
							 Plate_Object.food_Objects.add(new Food((float) (0.695*width), (float)(0.18710000000000002*height),softbunbitmap, Food.Softbun, Plate_Object.getY()));
							}
						
						
					} 
			    }
			    //ORDER_MAKING_BOX DRINK

			   if(down_mX>=(float)(0.3243*width) && down_mX<=(float)(0.4413*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height) && !reddrinkClicked){
						 if(mSoundManager!=null) 
						    mSoundManager.playSound(1);
						 // The orange drink replaces whatever drink is on the plate, but only
						 // until the red drink is taken; the stage 1 order holds a SodaDrink, so
						 // isEqual flags orange for release.
						 Plate_Object.Drink =new Food((float) (Plate_Object.getX()+(platebitmap.getWidth())+(0.03*platebitmap.getWidth())), (float)(0.230*height), orangedrinkbitmaporder, Food.OrangeDrink,Plate_Object.getY());
				}
				
				if(down_mX>=(float)(0.4413*width) && down_mX<=(float)(0.5578*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height)){
						 if(mSoundManager!=null) 
						     mSoundManager.playSound(1);
							
						 // Taking the red drink is recorded permanently, which also disables the
						 // orange region above.
						 Plate_Object.Drink =new Food((float) (Plate_Object.getX()+(platebitmap.getWidth())+(0.03*platebitmap.getWidth())), (float)(0.230*height), reddrinkbitmaporder, Food.SodaDrink,Plate_Object.getY());
						 reddrinkClicked = true;
						 if ((MainMenu.help_order_count==1) && burgerComplete && chipsClicked) {
								h1_to_h2=new Help1_to_Help2(Help.this);
								h1_to_h2.setCancelable(false);
								h1_to_h2.show();
							}
				}
				
				
				
				if(down_mX>=(float)(0.2073*width) && down_mX<=(float)(0.3243*width) && down_mY>=(float)(.5758*height) && down_mY<=(float)(0.737*height))
				{
						 if(mSoundManager!=null) 
						    mSoundManager.playSound(1);
						 // The player's chips sit 0.3 of the making box height above the plate y,
						 // beside the plate at the same x rule as the drink.
						 Plate_Object.Chips =new Food((float) (Plate_Object.getX()+(platebitmap.getWidth())+(0.03*platebitmap.getWidth())), (float)(0.248*height), chipsbitmaporder, Food.Chips,(float) (Plate_Object.getY()-(0.3*ordermakingboxbitmap.getHeight())));
						   chipsClicked = true;
						   if ((MainMenu.help_order_count==1) && burgerComplete && reddrinkClicked) {
								h1_to_h2=new Help1_to_Help2(Help.this);
								h1_to_h2.setCancelable(false);
								h1_to_h2.show();
						   }
				}
			
			}
		
			//EVENT CODE FOR ACTION_MOVE
			else if(evnt.getAction()==MotionEvent.ACTION_MOVE){
			}
			//EVENT CODE FOR ACTION_MOVE OVER
			
			//EVENT CODE FOR ACTION_UP
			else if(evnt.getAction()==MotionEvent.ACTION_UP){
			
			}
			//EVENT CODE FOR ACTION_UP OVER
			
			return true;
			}
			
		}

		/**
		 * A plate holding a stack of Food layers plus an optional drink, chips and not-required
		 * badge. food_Objects is drawn; temp_food_Objects holds the expected layers when the
		 * object is an order; tempArrayListToAnimate keeps rejected layers until they leave the
		 * screen. The first constructor serves the player's plate, the second the order with stars
		 * and customer.
		 */
		public class CustomerHelp{
			float x,y;
			public boolean touched;
			boolean rescaleNotRequired=false;
			public boolean PauseStarBar=false;
			private final Paint OrderCompPaint = new Paint();
			Bitmap b1=null;
			Matrix matrix=null;
			
			public boolean flg_order_complete=false;
			public boolean order_served=false,TimeUp = false,HurryUp = false;
			
			int newWidth=150,count_not_Required_Food=0;
			/**
			 * The touch thread adds to this list and the game thread iterates and removes from it,
			 * so both sides lock on it.
			 */
			public ArrayList<Food> food_Objects=null;
			public ArrayList<Food> temp_food_Objects=null;
			public ArrayList<Food> tempArrayListToAnimate=null;
			/**
			 * Drawn right of the plate from getRight(); update drops them once their x passes the
			 * screen width after being flagged.
			 */
			Food Chips,Drink,not_Required_item;
			public SoundManager mSoundManager;
			/**
			 * Timer state: starts is when the plate was built, pause_mili_secs and
			 * total_pause_mili_secs accumulate paused time, and startpause is the last unpaused
			 * frame time.
			 */
			long starsts,startpause,pause_mili_secs=0,total_pause_mili_secs=0;
			int seconds,minutes;
			long miliseconds,starts;
			
			Bitmap stars=null,stars1=null,stars2=null,stars3=null,stars4=null,stars5=null,stars6=null;
			Bitmap customer1=null;
			
			public boolean flag_good,flag_awesome,flag_superb,flag_excellent,flag_poor;
			
			boolean soundordercomplete=false,flag_new_order=true;
			
			/**
			 * Reads the outer width for its text size, so it must be built after onCreate reads
			 * the display.
			 */
			CustomerHelp(float mX, float mY,Bitmap b1){
				try{
					flag_good=false;
					flag_awesome=false;	
					flag_superb=false;
					flag_excellent=false;
					flag_poor=false;
					food_Objects=new ArrayList<Food>();
					temp_food_Objects=new ArrayList<Food>();
					tempArrayListToAnimate=new ArrayList<Food>();
					x=mX;
					y=mY;
					this.b1=b1;
					seconds=0;
					miliseconds=0;
					minutes=0;
					starts = System.currentTimeMillis();
					
					OrderCompPaint.setTextSize((int)(3.1616*width/100));  
					OrderCompPaint.setFakeBoldText(true);

					OrderCompPaint.setAntiAlias(true);
					OrderCompPaint.setStyle(Paint.Style.FILL);
					OrderCompPaint.setTypeface(Typeface.SANS_SERIF);
					OrderCompPaint.setColor(Color.BLACK);
					OrderCompPaint.setFakeBoldText(true);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
			/**
			 * The order variant; it keeps references to the star frames and customer image passed
			 * in.
			 */
			CustomerHelp(float mX, float mY,Bitmap b1,Bitmap stars,Bitmap stars1,Bitmap stars2,Bitmap stars3,Bitmap stars4,Bitmap stars5,Bitmap stars6,Bitmap customer1){
				try{
					food_Objects=new ArrayList<Food>();
					temp_food_Objects=new ArrayList<Food>();
					tempArrayListToAnimate=new ArrayList<Food>();
					x=mX;
					y=mY;
					this.b1=b1;
					this.stars=stars;
					this.stars1=stars1;
					this.stars2=stars2;
					this.stars3=stars3;
					this.stars4=stars4;
					this.stars5=stars5;
					this.stars6=stars6;
					this.customer1=customer1;
					seconds=0;
					miliseconds=0;
					minutes=0;
					starts = System.currentTimeMillis();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
			

			public float getX() {
				return x;
			}

			public float getY() {
				return y;
			}

			public void setX(float x) {
				this.x = x;
			}

			public void setY(float y) {
				this.y = y;
			}
			public boolean isTouched() {
				return touched;
			}

			public void setTouched(boolean touched) {
				this.touched = touched;
			}

			public Bitmap getBitmap() {
				return b1;
			}

			public void setBitmap(Bitmap bitmap) {
				this.b1 = bitmap;
			}
			
			/**
			 * Draws the plate centred on x,y, the layer stack, then the drink, chips and badge at
			 * getRight(), and while the order is open updates the timer and draws the customer.
			 * This overload is the one onDraw calls for both plates.
			 */
			public void draw(Canvas c) 
			{
				try{
				
				simple_platedraw(c);
				
				 	synchronized(food_Objects){
						for(Food array_food : food_Objects)
							array_food.draw(x, c);
					}
				//	SHOWING ITEM ON TOP.
				 	 
				 	if(Drink!=null)
				 	Drink.draw(getRight(), c);
				 	
					if(Chips!=null)
				 	Chips.draw(getRight(), c);
					

					if(not_Required_item!=null){
						
						if(!rescaleNotRequired){
							
							// Scales the badge once to a square 4% of screen width, 32 px on an
							// 800 px display; the flag keeps later frames from rescaling it.
							not_Required_item.b1=Bitmap.createScaledBitmap(not_Required_item.b1, (int)(Settings.width*4/100.0), (int)(Settings.width*4/100.0), true);
							rescaleNotRequired=true;
						}
						
						not_Required_item.draw(getRight(), c);
					}
				 
				if(!flg_order_complete){
			
					// elapsed time, not counting the time spent paused
					if(!PauseStarBar){
						// Elapsed time excludes pauses: with starts 0, startpause 10000 and a
						// paused frame at 13000, pause_mili_secs becomes 3000, so the next
						// unpaused frame at 13020 gives 10020 ms and 10 seconds.
						miliseconds = System.currentTimeMillis() - (starts+pause_mili_secs);
						startpause=System.currentTimeMillis();
						seconds = (int) (miliseconds / 1000.0f);
						total_pause_mili_secs=pause_mili_secs;
						minutes = seconds / 60;
					}else{
						// While paused, paused time is the span since the last unpaused frame plus
						// the pauses already counted.
						pause_mili_secs=System.currentTimeMillis()-startpause+total_pause_mili_secs;
					}
					if(customer1!=null)
					c.drawBitmap(customer1, (float)(0.11*Settings.width), (float)(0.22*Settings.height), null);
					
					}
			}	catch(Exception e){
				e.printStackTrace();
			}
		}
			/**
			 * Centres the plate bitmap on x,y; failures are printed so the rest of the frame still
			 * draws.
			 */
			private void simple_platedraw(Canvas c){
				try{
				c.drawBitmap(b1, x-b1.getWidth()/2, y-b1.getHeight()/2, null);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
			/**
			 * Cleans up rejected items: layers in tempArrayListToAnimate and a flagged drink or
			 * chips are dropped once their x exceeds Settings.width. The parameters are not read.
			 */
			public void update(int height,int width) 
			{
				for(int i=0;i<tempArrayListToAnimate.size();i++)
				{
					if(tempArrayListToAnimate.get(i).flg_cancel_animate_food)
		            {
						//Automatically Remove the item after it goes off of the screen
		            	if(tempArrayListToAnimate.get(i).getX()> Settings.width){
		            		synchronized(tempArrayListToAnimate){
			            		tempArrayListToAnimate.remove(i);
								}
		            	}
		            }
				}
				
				
				if(Drink!=null){
				 if(Drink.flg_cancel_animate_food)
	             {

	            		//Automatically null the Object
	            		if(Drink.getX()>Settings.width){
	            			Drink=null;
	            		}
	            		
				}
				}
				if(Chips!=null){
					 if(Chips.flg_cancel_animate_food)
		             {

		            		//Automatically null the Object
		            		if(Chips.getX()>Settings.width){
		            			Chips=null;
		            		}
		            		
					}
				}
				
			}
			//isequal function is used for equality check of array list in two objects of CustomerHelp
			public boolean isEqual(CustomerHelp order){
				// Compares this plate with order layer by layer against order.temp_food_Objects.
				// The first mismatched layer is flagged, moved to tempArrayListToAnimate and
				// removed, and the method returns false at once without checking drink or chips. A
				// drink or chips present here but absent from the order is flagged without
				// affecting the result. For example, a stage 2 plate with cheese at index 6 meets
				// tomato there and loses the cheese.
				boolean isEqual=true;
				
				//If in food items
				for(int i=0;i<food_Objects.size();i++)
				{
					boolean flg_foodreached=false;
					synchronized(food_Objects){
						// The index reads the order's list at the same position, so only a plate
						// no longer than that list can be compared.
						if(!food_Objects.get(i).isEqual(order.temp_food_Objects.get(i))){
							//If food items are not equal then the food object is released
							food_Objects.get(i).flg_cancel_food=true;
							
							//Added into tempArrayListToAnimate to animate independently
							synchronized(tempArrayListToAnimate){
								tempArrayListToAnimate.add(food_Objects.get(i));
							}
							
							//Remove from the food_object as this item will not be available to user
							food_Objects.remove(i);
							
							isEqual=false;
							flg_foodreached=true;
						}	
					}
					//If food item equality fails then return (No need to check further)
					if(flg_foodreached)
						return isEqual;
				}
				
				//If in drink
				if(order.Drink!=null){
					// A differing drink is flagged for release but stays in Drink until update
					// sees it leave the screen.
					if(Drink!=null){
						if(!Drink.isEqual(order.Drink)){
							//If drink items are not equal then the drink is released
							Drink.flg_cancel_food=true;

							isEqual=false;
						}
					}else{
						//because orderbox drink is not null but plate's drink is null thats why false
						isEqual=false;
					}
					
				}else{
					if(Drink!=null){
						//becaues now orderbox drink is only null but plate's drink is not null
						//Now Plate's Drink should be released.
						Drink.flg_cancel_food=true;
					}
				}
				//If in chips
				if(order.Chips!=null){
					if(Chips!=null){
						if(!Chips.isEqual(order.Chips)){
							//If chips items are not equal then the chips are released
							Chips.flg_cancel_food=true;
							
							isEqual=false;
						}
					}else{
						//because orderbox chip is not null but plate's chip is null thats why false
						isEqual=false;
					}
					
				}else{
					if(Chips!=null){
						//becaues now orderbox chip is only null but plate's chip is not null
						//Now Plate's Chips should be released.
						Chips.flg_cancel_food=true;
					}
				}
				
				
				
				
				// Every layer can match and still fail while the plate is shorter than the order,
				// which is the normal state mid-build.
				if(food_Objects.size()!=order.temp_food_Objects.size()){
					isEqual=false;
				}
				
				return isEqual;
			}
			
			
			
			
			/*=========================
			 * CALCULATION OF RIGHT-BOARD BOUNDARY
			*/
			
			public float getRight() {
				// Right edge of the plate image plus a 10 px gap; drink, chips and badge are drawn
				// from here.
				return x + getBitmap().getWidth()/2 + 10;
			}
			
			/**
			 * Variant that also draws rejected layers in flight, and when the order is complete
			 * slides the plate left 25 px per call once the top layer and the drink (or chips)
			 * reach their ending. At x 573.4 it takes 14 calls to reach 223.4, and the next call
			 * sets order_served.
			 */
			public void draw(Canvas c,int extra) 
			{
				try{
				simple_platedraw(c);
				synchronized(food_Objects){
					for(Food array_food : food_Objects)
						array_food.draw(x, c);
				}
				//For the animating cancelled items
				synchronized(tempArrayListToAnimate)
				{
					for(Food temp_array_food_to_animate : tempArrayListToAnimate)
					{
						temp_array_food_to_animate.draw(x, c);
					}
				}
				
				
				//	SHOWING ITEM ON TOP.
				 	
				 	if(Drink!=null)
				 	Drink.draw(getRight(), c);
					if(Chips!=null)
				 	Chips.draw(getRight(), c);
					
					if(not_Required_item!=null){
						
						if(!rescaleNotRequired){
							not_Required_item.b1=Bitmap.createScaledBitmap(not_Required_item.b1, (int)(Settings.width*4/100.0), (int)(Settings.width*4/100.0), true);
							rescaleNotRequired=true;
						}
						
						not_Required_item.draw(getRight(), c);
					}
				 
				if(flg_order_complete)
				{
					if(x>230){
		            	 
		            	synchronized(food_Objects){
							
							// The slide waits until the top layer's y equals its ending, so it
							// begins only after the stack has landed.
							if(food_Objects.get(food_Objects.size()-1).y==food_Objects.get(food_Objects.size()-1).ending){
								
								if(Drink!=null)
								{
									if(Drink.y==Drink.ending){
										x-=25;	
										if(soundordercomplete){
											mSoundManager.playSound(3);
											soundordercomplete=false;
										}
									}
								}else if(Chips!=null)
								{
									if(Chips.y==Chips.ending){
										x-=25;	
										if(soundordercomplete){
											mSoundManager.playSound(3);
											soundordercomplete=false;
										}
									}
								}else 
								{
									x-=25;	
									if(soundordercomplete){
										mSoundManager.playSound(3);
										soundordercomplete=false;
									}
								}
							}
			            }	
					}                              
					else{
						order_served=true;
						  
					}
				}

				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	/**
	 * newWidth is the target width in pixels. The result is a new bitmap scaled by a matrix, and
	 * the source bitmap is left as it is.
	 */
	public Bitmap setScaleBitmap(int newWidth,Bitmap b1)
	{
		Matrix matrix = new Matrix();	
		int sizewidth=b1.getWidth();
		int sizeheight=b1.getHeight();
		
		// Target height keeps the source aspect ratio, computed in integer arithmetic before
		// widening to double. For example, newWidth 100 on a 200x300 bitmap gives 100*300/200 =
		// 150.
		double sizenewHeight=((newWidth)*b1.getHeight())/sizewidth;
		
		// Scale factors for the matrix; 200x300 scaled to width 100 gives 0.5 and 150/300 = 0.5,
		// keeping the proportions.
		float scaleWidth = ((float) newWidth) / sizewidth;
		float scaleHeight = ((float) sizenewHeight) / sizeheight;
		matrix.postScale(scaleWidth, scaleHeight);
		// Creates a new filtered bitmap from the whole source through the matrix.
		Bitmap resizedBitmap = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(),b1.getHeight(), matrix, true);
		return resizedBitmap;
	}

	 /**
	  * Game loop thread: fixed-step physics at a target of 50 updates per second (20 ms each), up
	  * to five catch-up steps per iteration, and one draw per iteration, all under the holder's
	  * lock.
	  */
	 class TutorialThread extends Thread  {


	private SurfaceHolder _surfaceHolder;

	private CustomView _panel;

	/**
	 * Volatile so a change from setRunning on the UI thread is seen by the loop on its next check.
	 */
	private volatile boolean _run = false;

	public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel) {
		_surfaceHolder = surfaceHolder;
		_panel = panel;
	}
	public void run() {
		int fps = 50;              // desired fps
				  
		int skip_ticks = 1000 / fps; // the number of ticks each frame should take
		int max_fps_skip = 5;    // the maximum number of frames that can be skipped
		  
		Canvas c;                  

		// Physics schedule; each update moves it forward by one 20 ms step whatever the real draw
		// rate.
		long next_tick = System.currentTimeMillis();

		while (_run) {

			   // lockCanvas can return null when the surface is not ready; onDraw then fails
			   // inside its own try and the unlock below is skipped.
			   c = _surfaceHolder.lockCanvas(null);
			// Loop until we need to update.
			int loops=0;
      	      
				synchronized (_surfaceHolder) {
					
					// If the loop is 70 ms late it runs four updates, moving next_tick 80 ms
					// ahead; if it is 200 ms late it runs only five, and the rest catch up on
					// later iterations.
					while( System.currentTimeMillis() > next_tick && loops < max_fps_skip) {
                        _panel.update_physics();
  
                        next_tick += skip_ticks;
                        loops++;
                    }
					 
					_panel.onDraw(c);
					
				}
			
			// A canvas is posted only if one was locked, and every locked canvas is posted before
			// the next lock.
			if (c != null) {
				_surfaceHolder.unlockCanvasAndPost(c);
			}
		}
	}
	/**
	 * Cleared by onPause and surfaceDestroyed; the loop ends after the frame in progress.
	 */
	public void setRunning(boolean run) {
		_run = run;
	}
}

		 /**
		  * Stage 1 completion dialog; its single button moves the tutorial to stage 2.
		  */
		 public class Help1_to_Help2 extends Dialog implements
	     android.view.View.OnClickListener {

		 Button yes;
	     TextView msg,congartulations;
	     Typeface tf;
	    public Help1_to_Help2(Context context) {
	    	
	         super(context);
	         try{
	             requestWindowFeature(Window.FEATURE_NO_TITLE);
	             setContentView(R.layout.help_to_help);
	             
	             // Loads the title typeface from the activity's assets, since the dialog has no
	             // paint of its own.
	             tf = Typeface.createFromAsset(Help.this.getAssets(), "ARTDS.TTF");
	            
	             congartulations=(TextView)findViewById(R.id.sure);
	             
	             msg=(TextView)findViewById(R.id.TextView01);
	             
	             
	         yes = (Button) findViewById(R.id.yes);
	               
	
	         yes.setOnClickListener(this);
	                 
	             setCancelable(false);
	             
	             congartulations.setTypeface(tf);
	            
	             congartulations.setText("Congratulations!");
	             
	             msg.setText("you have completed one type \nof order Now tryout an order\nwithout cheese and ketchup");
	     
	         }catch(Exception e){}
	     }
	     @Override
	     public void onClick(View v) {
	         if (v == yes) {
	             dismiss();
	             
	             // The stage lives in a static field, so the new Help activity started below
	             // builds the stage 2 order in its onCreate.
	             MainMenu.help_order_count=2;
	             item_sequence=null;
	             item_seq_counter=0;
	             // Finishing first and then starting a fresh Help gives stage 2 new plates,
	             // counters and item_sequence from onCreate.
	             Help.this.finish();
	             startActivity(new Intent(Help.this,Help.class));
	         }
	     }
	         
	 }
	 
	 /**
	  * Stage 2 completion dialog. The first completion, tracked by the welcomeDialog preference
	  * defaulting to true, clears that flag and adds one to goldBiscuit, so a stored 3 becomes 4;
	  * later completions only show the message.
	  */
	 public class Help_complete extends Dialog implements
	    android.view.View.OnClickListener {

		 Button ok;
		 TextView gameplay_text;
	    public Help_complete(Context context) {
	        super(context);
	         try{
	             requestWindowFeature(Window.FEATURE_NO_TITLE);
	           setContentView(R.layout.help_complete);
	        
	             ok = (Button) findViewById(R.id.yes);
	             gameplay_text=((TextView)findViewById(R.id.playgame));
	        ok.setOnClickListener(this);
	                 
	             setCancelable(false);
	        
	             if(myPref.getBoolean("welcomeDialog", true)){
		        		// Each value is committed on its own, so the flag is written even if the
		        		// coin update after it fails.
		        		myPrefEditor.putBoolean("welcomeDialog", false).commit();
		        		myPrefEditor.putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0)+1).commit();
		        		gameplay_text.setText("Congratulations on\nSuccessfully completing the tutorial\nand getting a free gold coin.\n Now you are ready to roll. ");
		        	}else{
		        		gameplay_text.setText("Congratulations on\nSuccessfully completing the tutorial.\n Now you are ready to roll. ");
		        	}
	             
	         }catch(Exception e){}
	    }
	    @Override
	    public void onClick(View v) {
	        if (v == ok) {
	            dismiss();
	        
	            // Resets the shared stage so the next tutorial run starts again at stage 1.
	            MainMenu.help_order_count=1;
	            Help.this.finish();
	            startActivity(new Intent(Help.this,MainMenu.class));
	        }
	    }
	 }




		 /**
		  * Leave-confirmation dialog used by the Back key and the skip button: yes finishes this
		  * activity and opens MainMenu, no only closes the dialog.
		  */
		 public class ExitAlert extends Dialog implements
	     android.view.View.OnClickListener {

			 FrameLayout exit;
			 Button yes,no;
	     public ExitAlert(Context context) {
	    	
	         super(context);
	         try{
	             requestWindowFeature(Window.FEATURE_NO_TITLE);
	             setContentView(R.layout.exitalert);

	         
	                 yes = (Button) findViewById(R.id.yes);
	                 no = (Button) findViewById(R.id.no);
		        
	                 // Sets the background of the dialog's frame from a drawable instead of the
	                 // layout's default.
	                 exit=((FrameLayout)findViewById(R.id.frameLayout2));
	        	        exit.setBackgroundResource(R.drawable.alertbg2);
		        
	                 no.setOnClickListener(this);
	                 yes.setOnClickListener(this);
	                 
	             setCancelable(false);
	             
	         }catch(Exception e){
	         }
	     }
	     @Override
	     public void onClick(View v) {
	         if (v == yes) {
	        	 dismiss();
	             Help.this.finish();
	             
	             startActivity(new Intent(Help.this,MainMenu.class));
	        	 
	         }  else if(v == no) {
	        	 dismiss();
	         }
	     }
	    
	 }

	
	
	/**
	 * While true, update_physics skips its work and skip-button taps are ignored.
	 */
	boolean flgPause=false;
	/**
	 * Static player filled in onCreate with a single clip at id 1.
	 */
	static SoundManager ItemCancelSound;
	/**
	 * Looping music, created in onCreate, paused in onPause, rebuilt in later onResume calls and
	 * released in onDestroy.
	 */
	MediaPlayer bg_sound=null;


	/**
	 * Coordinates of the latest ACTION_DOWN, tested against every hit region in onTouchEvent.
	 */
	private float down_mX;

	private float down_mY;

	/**
	 * Skip button image drawn at 80% width and 2% height; its touch region in onTouchEvent is
	 * slightly wider.
	 */
	Bitmap skipbtn;


}
