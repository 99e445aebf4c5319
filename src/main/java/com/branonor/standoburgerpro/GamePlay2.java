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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

/**
 * Activity whose fields are shared by the render thread (update_physics, onDraw, customersTimings)
 * and the UI thread (touch, key and dialog callbacks); each of the two slots uses a pair of
 * Customer objects, and both slots share the work plate Plate_Object.
 */
public class GamePlay2 extends Activity {
    /**
     * Name of the private SharedPreferences file holding day counters, earnings, gold biscuits,
     * sound settings and the patty lock.
     */
    public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
    CustomView _panelView;
    TutorialThread _thread;
    /**
     * Level length in seconds; onCreate sets it from the stored "level2day": days up to 5 keep 80,
     * days 6 to 10 give 100 and later days give 120.
     */
    int levelRandomSeconds = 80;
    /**
     * Seconds left on the level clock; update_physics lowers it by one whenever the elapsed whole
     * second grows, and it stops at 0. It is drawn as m:ss, so 80 shows as 1:20.
     */
    int time = levelRandomSeconds;
    /**
     * Last elapsed whole second already taken off time, so each second is counted once however
     * many ticks fall within it.
     */
    int lastSavedSecond = 0;
    /**
     * Speed score of the last served order, 100 minus the share of its allowed time used, then
     * clamped so that 100 or more becomes 80 and low values become 3; drives pay, tip and the
     * satisfaction sum.
     */
    private long percent;
    int height, width;
    /**
     * Latest exit and pause dialogs; ExitAlert's No button shows PauseAl again, and the pause menu
     * closes itself through PauseAl.
     */
    ExitAlert ExitAl;
    PauseAlert PauseAl;
    boolean animationFeedBack = false;
    private float down_mX, down_mY;
    /**
     * PauseBar freezes the level clock and the feedback animation; PauseAll keeps customersTimings
     * from spawning or ending the level while a served customer's feedback plays.
     */
    boolean PauseBar = false, PauseAll = false, orderLostFlag = false, noCheeseSoundFlag = false, noKetchupSoundFlag = false;
    private final Paint EarningsPaint = new Paint();
    private final Paint DollarPaint = new Paint();
    private final Paint OrderCompPaint = new Paint();
    private final Paint customerfeedbackPaint = new Paint();
    private final Paint tPaint = new Paint();
    private FrameLayout rl;
    private NumberFormat formatter;
    /**
     * Where the rating word, earned amount and tip text of the served customer are drawn; copied
     * from the slot 1 or slot 2 feedback positions when the plate arrives, after which the earned
     * and tip tops move up as the text scrolls.
     */
    double All_FeedBacksEarning_Left_Position = 0.0, All_FeedBacksEarning_Top_Position = 0.0,
            All_FeedBacksTip_Left_Position = 0.0, All_FeedBacksTip_Top_Position = 0.0,
            All_FeedBacksComments_Left_Position = 0.0, All_FeedBacksComments_Top_Position = 0.0;
    /**
     * Scratch state used by setScaleBitmap while it builds a scaled copy.
     */
    Matrix matrix;
    float scaleWidth, scaleHeight;
    /*
    * SharedPreferences Found
    * */
    SharedPreferences myPref;
    /**
     * X position the served plate must reach before the feedback branch of onDraw runs; set when
     * an order is served and reset to 0 after the result is booked.
     */
    int sizewidth, sizeheight, sizenewHeight, currentMatchedCustomerStandingPlace = 0;
    SharedPreferences.Editor myPrefEditor;
    /*
    * Music File Found
    * */
    MediaPlayer bg_sound;

    /**
     * Frames the unlock banner has been drawn; onDraw shows it for 200 frames and then clears
     * flag_display_unlock_Text.
     */
    private int counter_to_display_unlock = 0;
    boolean flag_display_unlock_Text = false;
    /**
     * Lets the hurry-up sound play once; cleared when it plays and set again when an order is
     * served or lost.
     */
    boolean fshurryup = true;

    /**
     * Frames of the current feedback animation; at 10 the served slot is freed, and on each
     * multiple of 5 the texts rise.
     */
    private int counter_to_display_feedback = 0;
    /**
     * flgPause stops the order updates in update_physics and keeps order star bars paused; every
     * pause path sets it together with PauseBar, and only the Resume button clears it.
     */
    boolean flgPause = false;
    /**
     * Set to 1 by onPause so onResume knows it follows a pause rather than the first start.
     */
    int pause_1st_skip = 0;
    boolean flagcustomerfeedback = false;
    double feedearn = 0.0;
    double feedtip = 0.0;
    int ketchupcount = 0, cheesecount = 0;
    /**
     * noKetchupFlag and noCheeseFlag record that placeOrder put ketchup or cheese on the order,
     * which allows the matching refusal sign; noKetchupCheck and noCheeseCheck record that the
     * sign was chosen, so the item is left out of the plate the player must build.
     */
    boolean noKetchupFlag = false, noCheeseFlag = false,
            noKetchupCheck = false, noCheeseCheck = false;

    Bitmap pattybitmap, pattylockedbitmap, mustardbitmap, chipsbitmap, orangedrinkbitmap, reddrinkbitmap, topbunbitmap, softbunbitmap, platebitmap, patty_unlock1 = null, patty_unlock2 = null, temp_unlockBitmap1 = null, temp_unlockBitmap2 = null;
    Bitmap ketchupbitmap, lettuceplatebitmap, onionplatebitmap, tomatoplatebitmap, bottombunbitmap, cheeseburgerbitmap, fishpattybitmap, level3_unlock1 = null, level3_unlock2 = null;
    /*
    * Shop Keeper Bitmaps
    * */
    Bitmap mustardbitmaporder, chipsbitmaporder, orangedrinkbitmaporder, reddrinkbitmaporder, topbunbitmaporder, softbunbitmaporder, lockitembitmaporder, pattybitmaporder;
    Bitmap ketchupbitmaporder, lettuceplatebitmaporder, onionplatebitmaporder, tomatoplatebitmaporder, bottombunbitmaporder, cheeseburgerbitmaporder, fishpattybitmaporder;
    Bitmap orderboxbitmap, orderboxbitmap2, ordermakingboxbitmap, stars7, stars, stars1, stars2, stars3, stars4, stars5, stars6, noketchupbitmap, nocheesebitmap, pausebtn;
    /**
     * Food type codes kept position for position with orderSelect; placeOrder removes from and
     * appends to both lists in pairs, so entry i here is the type of bitmap i there.
     */
    ArrayList<Integer> integerBitmapArray;
    /**
     * Bitmaps a middle order layer can be picked from; the patty bitmap joins once the patty is
     * unlocked.
     */
    ArrayList<Bitmap> orderSelect = null;
    /*
    * Customers Bitmap
    * */
    public Bitmap level2Hurryup1 = null;
    public Bitmap level2Hurryup2 = null;
    Bitmap customerbitmap1 = null, customerbitmap2 = null, customerbitmap3 = null, customerbitmap4 = null, customerbitmap1angry = null, customerbitmap2angry = null, customerbitmap3angry = null, customerbitmap4angry = null, customerbitmap1annoyed = null, customerbitmap2annoyed = null, customerbitmap3annoyed = null, customerbitmap4annoyed = null, customerbitmap1smiling = null, customerbitmap2smiling = null, customerbitmap3smiling = null, customerbitmap4smiling = null;
    ArrayList<Bitmap> customerImagesRandomBitmaps = null, customerImagesRandomBitmapsAngry = null, customerImagesRandomBitmapsAnnoyed = null, customerImagesRandomBitmapsSmiling = null;
    /**
     * ran is replaced by a new Random in several methods; rand stays the same and draws the top
     * bun and the random field.
     */
    Random ran;
    /**
     * Current Matached order
     */
    Customer currentMatchedOrder = null;
    /**
     * Slot numbers (1 and 2) free to receive the next customer; starts with only 2 because
     * onCreate fills slot 1, and a slot is added back when its order is served, lost or found
     * empty.
     */
    ArrayList<Integer> totalCustomerImagesRandomNumber = null, level2CustNum;
    /**
     * Customer number last given to slot 1 (index 0) and slot 2 (index 1), so getCustomerImage can
     * avoid the same face in both slots.
     */
    int[] lastSavedImageNumberArray;
    /**
     * Start of the level clock; elapsed play time is measured from here minus
     * customer_pause_mili_secs.
     */
    long customerStarts = System.currentTimeMillis();
    long customersMiliseconds;
    /**
     * customer_pause_mili_secs is the paused time so far, starting at 10 ms; while paused it is
     * the time since customer_pause_start_time plus total_pause_mili_secs, the total saved at the
     * last running tick.
     */
    long customer_pause_mili_secs = 10, customer_pause_start_time, total_pause_mili_secs = 0;
    int customerSeconds;
    /*
    * Text Size
    * */
    int textSize;
    double OrderMakingBox_Top_Position, OrderBox_Top_Position, All_Customers_Top_Position, All_Order_Plates_Top_Position, All_Stars_BG_Top_Position, All_Stars_Top_Position;
    double OrderMakingBox_Left_Position, OrderBox1_Left_Position, OrderBox2_Left_Position, Plate_Order1_Customers_left_Pos, Plate_Order2_Customers_left_Pos;
    /*
    * Customer CREATION
    * */
    double Plate_Order1_left_Pos, Plate_Order2_left_Pos, Plate_Order1_Stars_left_Pos, Plate_Order2_Stars_left_Pos;
    double FeedBacksEarning1_Left_Position, FeedBacksTip1_Left_Position, FeedBacksComments1_Left_Position, FeedBacksEarning_left_Pos;
    double FeedBacksTip_left_Pos, FeedBacksComments_left_Pos, FeedBacksEarning2_Left_Position, FeedBacksTip2_Left_Position, FeedBacksComments2_Left_Position;
    double FeedBacksEarning1_Top_Position, FeedBacksTip1_Top_Position, FeedBacksComments1_Top_Position, FeedBacksEarning2_Top_Position, FeedBacksTip2_Top_Position, FeedBacksComments2_Top_Position;
    /**
     * Orders the plate being built could still become; narrowed on finger-up, restored when a
     * layer is rejected, and reset by createNewMatchedCustomer.
     */
    ArrayList<Customer> matchedCustomer;
    /**
     * Plate_Order_ObjectN is the order shown for slot N, tempPlate_Order_ObjectN the plate the
     * player must match, temp2 a work object used between them, and Plate_Object the plate being
     * built in the order-making box.
     */
    Customer Plate_Order_Object, Plate_Order_Object1, Plate_Order_Object2, tempPlate_Order_Object1, tempPlate_Order_Object2, temp2, Plate_Object;
    /**
     * Occupied slots: key "Order1" or "Order2" maps to that slot's tempPlate_Order_Object, and the
     * key's presence is what marks the slot as having a customer.
     */
    public Hashtable<String, Customer> CustomerBitmapContainer;
    /**
     * customersTotalNumberFinal is the number of customers already seated when the latest one
     * arrived, at least 1; a serve on finger-up needs it to be at least 1.
     */
    int custCount, noOfCustomers, customersTotalNumberFinal;
    /**
     * Customers Numbers and Bitmap Varible
     * */
    int lastCustNum;
    /**
     * Image index, 0 to 3, of the customer in slot 1 and slot 2, as returned by getCustomerImage.
     */
    int cust1Numb, cust2Numb;
    boolean cust1Checked, cust2Checked;
    /**
     * flag arms a spawn: set at an elapsed second that is 7 modulo 8 and used and cleared at the
     * next second that is 0 modulo 8. levelCompleteFlag lets the game-over message go out once.
     */
    boolean flag = false, levelCompleteFlag = false;
    Random rand = new Random();
    public int random;
    Typeface tf;

    /**
     * 1 once the order in slot 1 (index 0) or slot 2 (index 1) is served, 0 while it waits; blocks
     * a second serve and the time-up loss for a served order.
     */
    int[] customersCompletedOrders = new int[2];
    /**
     * Size every food layer is drawn at: 11% of screen width by 5% of height, so 88 by 24 on an
     * 800 by 480 screen.
     */
    int foodScaledWidth, foodScaledHeight;
    /*
    * Background Bitmap
    * */
    Bitmap background = null;
    Bitmap superbBitmap = null, awesomeBitmap = null, excellentBitmap = null, goodBitmap = null, poorBitmap = null;

    /**
     * Percentage Customer Satisfaction Variables
     */
    int order_complete_counter = 0, order_lost_counter = 0;
    double earnings = 0, Total_earnings = 0, tip = 0, avgsatisfaction = 0;
    public SoundManager mSoundManager;
    int All_Customers_Scale;
    /**
     * Time Variables
     */
    int customerMinutes;

    /**
     * Stops and releases the music player, then recycles every loaded bitmap and drops the
     * references. All of it sits in one try, so the first exception ends the cleanup and is
     * swallowed; the collector request and super.onDestroy run after it either way.
     */
    @Override
    public void onDestroy() {
        try {
            if (bg_sound != null) {
                try {
                    bg_sound.stop();
                    bg_sound.release();
                    bg_sound = null;
                } catch (Exception e) {
                }
            }
            // Recycles the order-layer bitmaps through the list, which holds the same objects as
            // the ...bitmaporder fields recycled below.
            for (int i = 0; i < orderSelect.size(); i++) {
                orderSelect.get(i).recycle();
            }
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
            softbunbitmap.recycle();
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
            softbunbitmaporder.recycle();
            lockitembitmaporder.recycle();
            platebitmap.recycle();
            orderboxbitmap.recycle();
            orderboxbitmap2.recycle();
            ordermakingboxbitmap.recycle();
            patty_unlock1.recycle();
            patty_unlock2.recycle();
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
            softbunbitmap = null;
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
            softbunbitmaporder = null;

            lockitembitmaporder = null;
            platebitmap = null;
            orderboxbitmap = null;
            orderboxbitmap2 = null;
            ordermakingboxbitmap = null;
            patty_unlock1 = null;
            patty_unlock2 = null;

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


        }catch (Exception e){

        }
        System.gc();
        super.onDestroy();
    }

    /**
     * Home is consumed. Back does not leave the level: it plays the button sound, freezes the star
     * bars of occupied slots and of the work plate, sets both pause flags and shows a new
     * PauseAlert. Other keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME: {
                return true;
            }
            case KeyEvent.KEYCODE_BACK: {
                if (mSoundManager != null) {
                    mSoundManager.playSound(7);
                }
                // Slot objects are touched only while the slot is occupied; slot 2's objects are
                // still null until its first customer arrives.
                if (CustomerBitmapContainer.containsKey("Order1")) {
                    Plate_Order_Object1.PauseStarBar = true;
                    tempPlate_Order_Object1.PauseStarBar = true;
                }
                if (CustomerBitmapContainer.containsKey("Order2")) {
                    Plate_Order_Object2.PauseStarBar = true;
                    tempPlate_Order_Object2.PauseStarBar = true;
                }
                Plate_Object.PauseStarBar = true;
                PauseAl = new PauseAlert(GamePlay2.this);
                PauseAl.setCancelable(false);
                PauseBar = true;
                flgPause = true;
                PauseAl.dismiss();
                PauseAl.show();
                // Start of the pause; while PauseBar is set, update_physics adds the time from
                // here to the paused total.
                customer_pause_start_time = System.currentTimeMillis();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ends the render loop, closes any pause dialog and pauses the music, then freezes the game as
     * the pause button does; onResume later starts a new loop and shows the pause dialog, so play
     * continues only through the Resume button.
     */
    @Override
    public void onPause() {
        pause_1st_skip = 1;
        if (_thread != null) {
            // The loop leaves after its current pass; the thread is not joined here.
            _thread.setRunning(false);
        }
        if (PauseAl != null) {
            PauseAl.dismiss();
        }
        try {
            if (bg_sound != null) {
                bg_sound.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (CustomerBitmapContainer.containsKey("Order1")) {
            Plate_Order_Object1.PauseStarBar = true;
            tempPlate_Order_Object1.PauseStarBar = true;
        }
        if (CustomerBitmapContainer.containsKey("Order2")) {
            Plate_Order_Object2.PauseStarBar = true;
            tempPlate_Order_Object2.PauseStarBar = true;
        }
        Plate_Object.PauseStarBar = true;
        customer_pause_start_time = System.currentTimeMillis();
        PauseBar = true;
        flgPause = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        /* Only after coming back from a pause */
        if (pause_1st_skip == 1) {
            // The loop ended at onPause and a finished thread cannot start again: while the
            // surface is alive a new one replaces it, as surfaceCreated does; otherwise
            // surfaceCreated comes with the new surface.
            if (_thread != null && _panelView.getHolder().getSurface().isValid()) {
                _panelView.surfaceDestroyed(_panelView.getHolder());
                _panelView.surfaceCreated(_panelView.getHolder());
            }
            // The paused player is released and a new one created on resume.
            if (bg_sound != null) {
                bg_sound.release();
            }
            bg_sound = MediaPlayer.create(getBaseContext(), R.raw.bgsound);
            if (bg_sound != null) {
                if (Settings.music == true) {
                    try {
                        bg_sound.setLooping(true);
                        bg_sound.start();
                    } catch (Exception e) {
                    }
                }
            }
            // The level comes back paused: onPause left both pause flags set, and only this
            // dialog's Resume button clears them.
            PauseAl = new PauseAlert(GamePlay2.this);
            PauseAl.setCancelable(false);
            PauseAl.show();
            pause_1st_skip = 0;
        }
        super.onResume();
    }

    /*
    * Pause Alert Dialog
    * Resume
    **/
    public class PauseAlert extends Dialog implements View.OnClickListener {
        Button resume;
        Button mainmenu;
        Button soundbtn;
        Button soundsonoff;

        /**
         * Builds the pause menu from R.layout.pausealert and shows the music and sound buttons in
         * the state stored in preferences, both on by default; any failure while building is
         * swallowed and leaves the dialog partly set up.
         */
        public PauseAlert(Context context) {
            super(context);
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.pausealert);
                FrameLayout fl = (FrameLayout) findViewById(R.id.frameLayout1);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                resume = (Button) findViewById(R.id.resume);
                mainmenu = (Button) findViewById(R.id.mainmenu);

                soundsonoff = (Button) findViewById(R.id.soundsonoff);
                soundbtn = (Button) findViewById(R.id.soundbtn);

                resume.setOnClickListener(this);
                mainmenu.setOnClickListener(this);

                soundbtn.setOnClickListener(this);
                soundsonoff.setOnClickListener(this);
                setCancelable(false);
                if (myPref.getBoolean("musicon/off", true)) {
                    soundbtn.setBackgroundResource(R.drawable.musicon);
                } else if (!myPref.getBoolean("musicon/off", true)) {
                    soundbtn.setBackgroundResource(R.drawable.musicoff);
                }
                if (myPref.getBoolean("soundon/off", true)) {
                    soundsonoff.setBackgroundResource(R.drawable.soundson);
                } else if (!myPref.getBoolean("soundon/off", true)) {
                    soundsonoff.setBackgroundResource(R.drawable.soundsoff);
                }
            } catch (Exception e) {

            }
        }

        /**
         * Main menu swaps this dialog for the exit confirmation; Resume closes it and clears both
         * pause flags and the star-bar pauses; the two sound buttons each flip their stored
         * setting, their icon and the matching Settings field.
         */
        public void onClick(View v) {


            if (v == mainmenu) {


                // Closes through PauseAl, which holds this dialog because every pause path stores
                // the new dialog there before showing it.
                PauseAl.dismiss();
                if (mSoundManager != null) {
                    mSoundManager.playSound(7);
                }

                ExitAl = new ExitAlert(GamePlay2.this);
                ExitAl.setCancelable(false);

                ExitAl.show();

            } else if (v == resume) {
                // Clearing flgPause also lets update_physics clear the order star-bar pauses on
                // its next tick.
                dismiss();
                flgPause = false;
                PauseBar = false;
                if (mSoundManager != null) {
                    mSoundManager.playSound(7);
                }

                if (CustomerBitmapContainer.containsKey("Order1")) {
                    Plate_Order_Object1.PauseStarBar = false;
                    tempPlate_Order_Object1.PauseStarBar = false;
                }
                if (CustomerBitmapContainer.containsKey("Order2")) {
                    Plate_Order_Object2.PauseStarBar = false;
                    tempPlate_Order_Object2.PauseStarBar = false;
                }
                Plate_Object.PauseStarBar = false;
            } else if (v == soundbtn) {
                if (mSoundManager != null) {
                    mSoundManager.playSound(7);
                }
                // Music on stores true, restarts the player and sets Settings.music, which
                // onCreate and onResume check before playing; music off stores false and pauses
                // the player.
                if (!myPref.getBoolean("musicon/off", true)) {
                    myPref.edit().putBoolean("musicon/off", true).commit();
                    soundbtn.setVisibility(View.VISIBLE);
                    soundbtn.setBackgroundResource(R.drawable.musicon);
                    try {
                        if (bg_sound != null) {
                            bg_sound.start();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    Settings.music = true;

                } else if (myPref.getBoolean("musicon/off", true)) {
                    myPref.edit().putBoolean("musicon/off", false).commit();
                    soundbtn.setVisibility(View.VISIBLE);
                    soundbtn.setBackgroundResource(R.drawable.musicoff);
                    try {
                        if (bg_sound != null) {
                            bg_sound.pause();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    Settings.music = false;
                }

            } else if (v == soundsonoff) {
                if (mSoundManager != null) {
                    mSoundManager.playSound(7);
                }
                // Toggles the stored sound-effect setting, its icon and Settings.sounds; no sound
                // manager call is made here.
                if (!myPref.getBoolean("soundon/off", true)) {
                    myPref.edit().putBoolean("soundon/off", true).commit();
                    soundsonoff.setVisibility(View.VISIBLE);
                    soundsonoff.setBackgroundResource(R.drawable.soundson);
                    Settings.sounds = true;
                } else if (myPref.getBoolean("soundon/off", true)) {
                    myPref.edit().putBoolean("soundon/off", false).commit();
                    soundsonoff.setVisibility(View.VISIBLE);
                    soundsonoff.setBackgroundResource(R.drawable.soundsoff);
                    Settings.sounds = false;
                }

            }
        }
    }

    /**
     * Application Create
     *
     * @param savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the window, screen size, sounds, preferences and day counters, decodes and
        // scales every bitmap to fixed shares of the screen, computes the layout, seats the first
        // customer in slot 1, prepares the work plate and paints, starts the music and shows the
        // game view. The surface callback then starts the render loop, so every field the loop
        // reads has to be set before setContentView.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // Full screen with no title; requestWindowFeature has to come before setContentView, which
        // is the last step here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth(); // deprecated
        height = display.getHeight(); // deprecated
        Settings.height = height;
        Settings.width = width;
        if (height <= 0 || width == 0) {
            height = Settings.height;
            width = Settings.width;
        } else if (height != 0 && width != 0) {
        } else {
            height = Settings.height;
            width = Settings.width;
        }
        // Base text size, 2.927% of screen width: on 800 px that is (int) 23.4 = 23. onDraw sets
        // customerfeedbackPaint to it during feedback and the feedback end restores it.
        textSize = (int) (2.927 * width / 100.);
        _panelView = new CustomView(this);
        // Money shows two decimals and at least two integer digits, so 4.8 is drawn as 04.80.
        formatter = new DecimalFormat("#00.00");


        // Sound ids used throughout: 1 adding food, 2 order lost, 3 order complete, 4 no cheese, 5
        // no ketchup, 6 unlock, 7 button, 8 hurry up, 9 level over.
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
        myPref = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
        myPrefEditor = myPref.edit();
        ran = new Random();

        /**
         * Loading Day Number
         */
        myPrefEditor.putInt("day", ((myPref.getInt("day", 1)) + 1)).commit();

        // Level length from the stored level day; see levelRandomSeconds. The "day" counter above
        // rises on every start of this level, while "level2day" rises only in gameover.
        if (myPref.getInt("level2day", 1) >= 6 && myPref.getInt("level2day", 1) <= 10) {
            levelRandomSeconds = 100;
        } else if (myPref.getInt("level2day", 1) > 10) {
            levelRandomSeconds = 120;
        }
        time = levelRandomSeconds;
        // Slot 2 is the only free slot at the start, because slot 1 is filled below.
        level2CustNum = new ArrayList<Integer>(Arrays.asList(2));
        foodScaledWidth = 11 * width / 100;
        foodScaledHeight = (int) (5 * height / 100.);
        mustardbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mustardbottle);
        // Each counter item is decoded at full size and replaced by a copy scaled to a fixed share
        // of the screen; the mustard bottle on 800 by 480 becomes (int) 31.8 = 31 by 57.
        mustardbitmap = Bitmap.createScaledBitmap(mustardbitmap, (int) (3.981 * width / 100.), (int) (11.875 * height / 100.), true);


        chipsbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chips);
        chipsbitmap = Bitmap.createScaledBitmap(chipsbitmap, (int) (6.557 * width / 100.), (int) (13.75 * height / 100.), true);


        orangedrinkbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.colddrinkorange);
        orangedrinkbitmap = Bitmap.createScaledBitmap(orangedrinkbitmap, (int) (5.5035 * width / 100.), (int) (16.0416 * height / 100.), true);


        reddrinkbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.colddrinkred);
        reddrinkbitmap = Bitmap.createScaledBitmap(reddrinkbitmap, (int) (5.269 * width / 100.), (int) (16.666 * height / 100.), true);


        topbunbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.topbun);
        topbunbitmap = Bitmap.createScaledBitmap(topbunbitmap, (int) (9.6019 * width / 100.), (int) (6.0416 * height / 100.), true);


        softbunbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.softbun);
        softbunbitmap = Bitmap.createScaledBitmap(softbunbitmap, (int) (10.6019 * width / 100.), (int) (8.0416 * height / 100.), true);

        /** Super Good Bad Awesome Word Bitmap Initiliazation **/
        superbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.superb);

        awesomeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.awesome);

        excellentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.exellent);

        goodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.good);

        poorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.poor);


        pattybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.patty);
        pattybitmap = Bitmap.createScaledBitmap(pattybitmap, (int) (9.836 * width / 100.), (int) (8.125 * height / 100.), true);


        pattylockedbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pattylocked);
        pattylockedbitmap = Bitmap.createScaledBitmap(pattylockedbitmap, (int) (9.836 * width / 100.), (int) (8.125 * height / 100.), true);


        ketchupbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ketchupbottle);
        ketchupbitmap = Bitmap.createScaledBitmap(ketchupbitmap, (int) (3.747 * width / 100.), (int) (11.666 * height / 100.), true);


        lettuceplatebitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lettuceinplate);
        lettuceplatebitmap = Bitmap.createScaledBitmap(lettuceplatebitmap, (int) (10.4215 * width / 100.), (int) (8.333 * height / 100.), true);


        onionplatebitmap = BitmapFactory.decodeResource(getResources(), R.drawable.onioninplate);
        onionplatebitmap = Bitmap.createScaledBitmap(onionplatebitmap, (int) (10.4215 * width / 100.), (int) (8.333 * height / 100.), true);


        tomatoplatebitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tomatoinplate);
        tomatoplatebitmap = Bitmap.createScaledBitmap(tomatoplatebitmap, (int) (10.4215 * width / 100.), (int) (8.333 * height / 100.), true);


        bottombunbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bottombun);
        bottombunbitmap = Bitmap.createScaledBitmap(bottombunbitmap, (int) (10.304 * width / 100.), (int) (5.833 * height / 100.), true);


        cheeseburgerbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cheese);
        cheeseburgerbitmap = Bitmap.createScaledBitmap(cheeseburgerbitmap, (int) (10.304 * width / 100.), (int) (7.2916 * height / 100.), true);


        fishpattybitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fishpatty);
        fishpattybitmap = Bitmap.createScaledBitmap(fishpattybitmap, (int) (10.1874 * width / 100.), (int) (10.625 * height / 100.), true);



		/* Order Items	*/


        mustardbitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.mustard1);

        chipsbitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.chips1);
        // Order chips and drinks are scaled by width only, keeping their aspect ratio through
        // setScaleBitmap; the other order bitmaps keep their decoded size here.
        chipsbitmaporder = setScaleBitmap(31, chipsbitmaporder);

        orangedrinkbitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.colddrinkorange1);
        orangedrinkbitmaporder = setScaleBitmap(28, orangedrinkbitmaporder);


        reddrinkbitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.colddrinkred1);
        reddrinkbitmaporder = setScaleBitmap(28, reddrinkbitmaporder);

        softbunbitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.softtopbun1);


        topbunbitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.topbun1);

        lockitembitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.lockeditem);

        pattybitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.patty1);

        ketchupbitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.ketchup1);

        lettuceplatebitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.lettuce1);

        onionplatebitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.onion1);

        tomatoplatebitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.tomato1);

        bottombunbitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.bottombun1);

        cheeseburgerbitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.cheese1);

        fishpattybitmaporder = BitmapFactory.decodeResource(getResources(), R.drawable.fishpatty1);
		/**
         * Order Box
		 */
        orderboxbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.orderbox2);
        orderboxbitmap = Bitmap.createScaledBitmap(orderboxbitmap, (int) (21.1944 * width / 100.), (int) (28.125 * height / 100.), true);
        // Only computes percentages into locals; it has no effect on the layout.
        printHeightWidthWithRespectToScreen("orderboxbitmap 1 ", orderboxbitmap.getWidth(), orderboxbitmap.getHeight());

        orderboxbitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.nd2orderbox2);
        orderboxbitmap2 = Bitmap.createScaledBitmap(orderboxbitmap2, (int) (21.1944 * width / 100.), (int) (28.125 * height / 100.), true);
        printHeightWidthWithRespectToScreen("orderboxbitmap 2 ", orderboxbitmap2.getWidth(), orderboxbitmap2.getHeight());


        ordermakingboxbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ordermakingbox2);
        ordermakingboxbitmap = Bitmap.createScaledBitmap(ordermakingboxbitmap, (int) (17.213 * width / 100.), (int) (28.125 * height / 100.), true);
        printHeightWidthWithRespectToScreen("ordermakingboxbitmap ", ordermakingboxbitmap.getWidth(), ordermakingboxbitmap.getHeight());


        // Top half layout: the order-making box top at 27.95% of height and the order boxes at
        // 22%; for 480 px height these are 134.16 and 105.6.
        OrderMakingBox_Top_Position = (27.95) * height / 100;
        OrderBox_Top_Position = 0.22 * height;

        // The customer top is offset by 20% of the order box width, not its height, with integer
        // division: a 169 px box gives 105.6 + 3380 / 100 = 105.6 + 33 = 138.6.
        All_Customers_Top_Position = OrderBox_Top_Position + (orderboxbitmap.getWidth() * 20) / 100;
        All_Customers_Scale = (int) (0.50 * height - All_Customers_Top_Position);
        // Order plates sit 12.33% of the box height above its bottom edge; star backgrounds and
        // stars sit a few percent of the box height above its top.
        All_Order_Plates_Top_Position = OrderBox_Top_Position + (orderboxbitmap.getHeight()) - (12.33 * orderboxbitmap.getHeight()) / 100;
        All_Stars_BG_Top_Position = OrderBox_Top_Position - ((4.8) * orderboxbitmap.getHeight()) / 100;
        All_Stars_Top_Position = OrderBox_Top_Position - ((3.46) * orderboxbitmap.getHeight()) / 100;

		/* Customers */
        totalCustomerImagesRandomNumber = new ArrayList<Integer>(Arrays.asList(0, 1, 2));
        // Both entries start at 0, which matches no customer number (1 to 4), so the first picks
        // are not shifted.
        lastSavedImageNumberArray = new int[2];
        // Faces 1 to 3 are 11.4754% of width wide and face 4 is 9.6651%; all are 30.65% of height
        // tall, and each face has normal, angry, annoyed and smiling versions.
        customerbitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.customer1);
        customerbitmap1 = Bitmap.createScaledBitmap(customerbitmap1, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);
        printHeightWidthWithRespectToScreen("customerbitmap1 ", customerbitmap1.getWidth(), customerbitmap1.getHeight());

        customerbitmap1angry = BitmapFactory.decodeResource(getResources(), R.drawable.customer12);
        customerbitmap1angry = Bitmap.createScaledBitmap(customerbitmap1angry, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);

        customerbitmap1annoyed = BitmapFactory.decodeResource(getResources(), R.drawable.customer13);
        customerbitmap1annoyed = Bitmap.createScaledBitmap(customerbitmap1annoyed, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);

        customerbitmap1smiling = BitmapFactory.decodeResource(getResources(), R.drawable.customer14);
        customerbitmap1smiling = Bitmap.createScaledBitmap(customerbitmap1smiling, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);

        customerbitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.customer2);
        customerbitmap2 = Bitmap.createScaledBitmap(customerbitmap2, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);
        printHeightWidthWithRespectToScreen("customerbitmap2 ", customerbitmap2.getWidth(), customerbitmap2.getHeight());


        customerbitmap2angry = BitmapFactory.decodeResource(getResources(), R.drawable.customer22);
        customerbitmap2angry = Bitmap.createScaledBitmap(customerbitmap2angry, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);


        customerbitmap2annoyed = BitmapFactory.decodeResource(getResources(), R.drawable.customer23);
        customerbitmap2annoyed = Bitmap.createScaledBitmap(customerbitmap2annoyed, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);


        customerbitmap2smiling = BitmapFactory.decodeResource(getResources(), R.drawable.customer24);
        customerbitmap2smiling = Bitmap.createScaledBitmap(customerbitmap2smiling, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);

        customerbitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.customer4);
        customerbitmap3 = Bitmap.createScaledBitmap(customerbitmap3, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);
        printHeightWidthWithRespectToScreen("customerbitmap3 ", customerbitmap3.getWidth(), customerbitmap3.getHeight());

        customerbitmap3angry = BitmapFactory.decodeResource(getResources(), R.drawable.customer42);
        customerbitmap3angry = Bitmap.createScaledBitmap(customerbitmap3angry, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);

        customerbitmap3annoyed = BitmapFactory.decodeResource(getResources(), R.drawable.customer43);
        customerbitmap3annoyed = Bitmap.createScaledBitmap(customerbitmap3annoyed, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);

        customerbitmap3smiling = BitmapFactory.decodeResource(getResources(), R.drawable.customer44);
        customerbitmap3smiling = Bitmap.createScaledBitmap(customerbitmap3smiling, (int) (11.4754 * width / 100.), (int) (30.65 * height / 100.), true);


        customerbitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.customer);
        customerbitmap4 = Bitmap.createScaledBitmap(customerbitmap4, (int) (9.6651 * width / 100.), (int) (30.65 * height / 100.), true);
        printHeightWidthWithRespectToScreen("customerbitmap4 ", customerbitmap4.getWidth(), customerbitmap4.getHeight());


        customerbitmap4angry = BitmapFactory.decodeResource(getResources(), R.drawable.customerp2);
        customerbitmap4angry = Bitmap.createScaledBitmap(customerbitmap4angry, (int) (9.6651 * width / 100.), (int) (30.65 * height / 100.), true);

        customerbitmap4annoyed = BitmapFactory.decodeResource(getResources(), R.drawable.customerp3);
        customerbitmap4annoyed = Bitmap.createScaledBitmap(customerbitmap4annoyed, (int) (9.6651 * width / 100.), (int) (30.65 * height / 100.), true);

        customerbitmap4smiling = BitmapFactory.decodeResource(getResources(), R.drawable.customerp4);
        customerbitmap4smiling = Bitmap.createScaledBitmap(customerbitmap4smiling, (int) (9.6651 * width / 100.), (int) (30.65 * height / 100.), true);

        // The four mood lists share index order, so one index from getCustomerImage picks the same
        // person in every mood.
        customerImagesRandomBitmaps = new ArrayList<Bitmap>(Arrays.asList(customerbitmap1, customerbitmap2, customerbitmap3, customerbitmap4));
        customerImagesRandomBitmapsAngry = new ArrayList<Bitmap>(Arrays.asList(customerbitmap1angry, customerbitmap2angry, customerbitmap3angry, customerbitmap4angry));
        customerImagesRandomBitmapsAnnoyed = new ArrayList<Bitmap>(Arrays.asList(customerbitmap1annoyed, customerbitmap2annoyed, customerbitmap3annoyed, customerbitmap4annoyed));
        customerImagesRandomBitmapsSmiling = new ArrayList<Bitmap>(Arrays.asList(customerbitmap1smiling, customerbitmap2smiling, customerbitmap3smiling, customerbitmap4smiling));
        // lastCustNum starts at 1, 2 or 3 and is the next customer number getCustomerImage will
        // consider.
        lastCustNum = ran.nextInt(3);

        lastCustNum += 1;
        // Face for the first slot 1 customer.
        cust1Numb = getCustomerImage(0);

        cust1Checked = false;
        cust2Checked = false;
        /* Plate Creation */
        platebitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plate);
        platebitmap = Bitmap.createScaledBitmap(platebitmap, (int) (13.466 * width / 100.), (int) (4.166 * height / 100.), true);
        printHeightWidthWithRespectToScreen("platebitmap ", platebitmap.getWidth(), platebitmap.getHeight());


        /* No Ketchup */
        noketchupbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noketchup);

        /* No Cheeseburger */
        nocheesebitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nocheese);


        /**
         * Patty Locked and Unlocked
         */

        patty_unlock1 = BitmapFactory.decodeResource(getResources(), R.drawable.pattyunlocked1);

        patty_unlock2 = BitmapFactory.decodeResource(getResources(), R.drawable.pattyunlocked2);


        /**
         * level 3 locked and unlocked
         */
        level3_unlock1 = BitmapFactory.decodeResource(getResources(), R.drawable.levelunlocked1);

        level3_unlock2 = BitmapFactory.decodeResource(getResources(), R.drawable.levelunlocked2);


        /**
         * Level Bitmap Loading
         */
        level2Hurryup1 = BitmapFactory.decodeResource(getResources(), R.drawable.hurryup);
        level2Hurryup2 = BitmapFactory.decodeResource(getResources(), R.drawable.hurryup1);
		/* Stars */
        stars7 = BitmapFactory.decodeResource(getResources(), R.drawable.starsbg);
        stars = BitmapFactory.decodeResource(getResources(), R.drawable.stars);
        stars1 = BitmapFactory.decodeResource(getResources(), R.drawable.stars1);
        stars2 = BitmapFactory.decodeResource(getResources(), R.drawable.stars2);
        stars3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars3);
        stars4 = BitmapFactory.decodeResource(getResources(), R.drawable.stars4);
        stars5 = BitmapFactory.decodeResource(getResources(), R.drawable.stars5);
        stars6 = BitmapFactory.decodeResource(getResources(), R.drawable.stars6);
        pausebtn = BitmapFactory.decodeResource(getResources(), R.drawable.pause);
		/*
		 * Order Plates
		 */
        integerBitmapArray = new ArrayList<Integer>(Arrays.asList(Food.Mustard, Food.Ketchup, Food.Lettuce, Food.Onion, Food.Tomato, Food.Cheese, Food.FishPatty));
        // After the unlock the patty joins the pickable layers; placeOrder and generateRandomOrder
        // repeat this check so an unlock during the level also takes effect.
        if (!myPref.getBoolean("pattyLocked", true)) {
            if(!integerBitmapArray.contains(Food.Patty)){
            integerBitmapArray.add(Food.Patty);}
        }
        // Same order as integerBitmapApp above, entry for entry: mustard, ketchup, lettuce, onion,
        // tomato, cheese, fish patty, then patty if unlocked.
        orderSelect = new ArrayList<Bitmap>(Arrays.asList(mustardbitmaporder, ketchupbitmaporder, lettuceplatebitmaporder, onionplatebitmaporder, tomatoplatebitmaporder, cheeseburgerbitmaporder, fishpattybitmaporder));
        if (!myPref.getBoolean("pattyLocked", true)) {
            if (!orderSelect.contains(pattybitmaporder)) {
                orderSelect.add(pattybitmaporder);
            }
        }
        ran = new Random();
        CustomerBitmapContainer = new Hashtable<String, Customer>();
        noOfCustomers = ran.nextInt(3);
        noOfCustomers += 1;
        // Counts one customer present for the serve checks on finger-up.
        customersTotalNumberFinal = 1;


        // Horizontal layout, left to right: order box 1, customer 1, customer 2, order box 2,
        // order-making box. On 800 by 480 with a 169 px box and a 91 px customer: box 1 at 62.24,
        // customer 1 at 62.24 + 169 - 10 = 221.24, customer 2 at 221.24 + 91 + 25 = 337.24, box 2
        // at 337.24 + 91 - 23 = 405.24, making box at 405.24 + 169 + 13 = 587.24.
        OrderBox1_Left_Position = (7.78) * width / 100;
        Plate_Order1_Customers_left_Pos = ((OrderBox1_Left_Position + (orderboxbitmap.getWidth())) - (orderboxbitmap.getWidth() * 6) / 100);
        // The order plate sits 32.18% into box 1 but 52.18% into box 2; for box 1 above that is
        // 62.24 + 54.38 = 116.62.
        Plate_Order1_left_Pos = ((OrderBox1_Left_Position) + (32.18) * orderboxbitmap.getWidth() / 100);

        Plate_Order1_Stars_left_Pos = Plate_Order1_Customers_left_Pos;
        Plate_Order2_Customers_left_Pos = (Plate_Order1_Customers_left_Pos + customerbitmap1.getWidth()) + ((orderboxbitmap.getWidth()) * 15) / 100;
        OrderBox2_Left_Position = (Plate_Order2_Customers_left_Pos + customerbitmap1.getWidth()) - ((orderboxbitmap.getWidth()) * 14) / 100;
        Plate_Order2_left_Pos = ((OrderBox2_Left_Position) + (52.18) * orderboxbitmap.getWidth() / 100);


        Plate_Order2_Stars_left_Pos = Plate_Order2_Customers_left_Pos;
        OrderMakingBox_Left_Position = (OrderBox2_Left_Position + (orderboxbitmap.getWidth())) + ((orderboxbitmap.getWidth()) * 8) / 100;
        // Earned and tip texts start at the served customer's left edge, 15% and 30% of the box
        // height below the customer top (138.6 + 20 and 138.6 + 40 in the example); the rating
        // word sits 10% into the order box and just above its top.
        FeedBacksEarning1_Left_Position = Plate_Order1_Customers_left_Pos;
        FeedBacksEarning2_Left_Position = Plate_Order2_Customers_left_Pos;
        FeedBacksTip1_Left_Position = Plate_Order1_Customers_left_Pos;
        FeedBacksTip2_Left_Position = Plate_Order2_Customers_left_Pos;
        FeedBacksComments1_Left_Position = OrderBox1_Left_Position + ((orderboxbitmap.getWidth()) * 10) / 100;
        FeedBacksComments2_Left_Position = OrderBox2_Left_Position + ((orderboxbitmap.getWidth()) * 10) / 100;
        FeedBacksEarning1_Top_Position = (All_Customers_Top_Position) + ((orderboxbitmap.getHeight()) * 15) / 100;
        FeedBacksEarning2_Top_Position = (All_Customers_Top_Position) + ((orderboxbitmap.getHeight()) * 15) / 100;
        FeedBacksTip1_Top_Position = (All_Customers_Top_Position) + ((orderboxbitmap.getHeight()) * 30) / 100;
        FeedBacksTip2_Top_Position = (All_Customers_Top_Position) + ((orderboxbitmap.getHeight()) * 30) / 100;
        FeedBacksComments1_Top_Position = (OrderBox_Top_Position) - (((orderboxbitmap.getHeight())) * 3) / 100;
        FeedBacksComments2_Top_Position = (OrderBox_Top_Position) - (((orderboxbitmap.getHeight())) * 3) / 100;

        // Seats the first customer in slot 1: three Customer objects share position and face, then
        // the shown order is randomised and copied, less any refused items, into the plate to
        // match.
        matchedCustomer = new ArrayList<Customer>();
        // plateTime is size + 1 = 1 here because the container is still empty.
        Plate_Order_Object1 = createOrderPlates(Plate_Order_Object1, Plate_Order1_left_Pos, All_Order_Plates_Top_Position, All_Stars_Top_Position, Plate_Order1_Stars_left_Pos, (float) (CustomerBitmapContainer.size() + 1), customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb), customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb), Plate_Order1_Customers_left_Pos, All_Customers_Top_Position);
        tempPlate_Order_Object1 = createOrderPlates(tempPlate_Order_Object1, Plate_Order1_left_Pos, All_Order_Plates_Top_Position, All_Stars_Top_Position, Plate_Order1_Stars_left_Pos, (float) (CustomerBitmapContainer.size() + 1), customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb), customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb), Plate_Order1_Customers_left_Pos, All_Customers_Top_Position);
        temp2 = createOrderPlates(temp2, Plate_Order1_left_Pos, All_Order_Plates_Top_Position, All_Stars_Top_Position, Plate_Order1_Stars_left_Pos, (float) (CustomerBitmapContainer.size() + 1), customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb), customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb), Plate_Order1_Customers_left_Pos, All_Customers_Top_Position);
        customersCompletedOrders[0] = 0;
        Plate_Order_Object1 = generateRandomOrder(Plate_Order_Object1);
        // generateRandomOrder has just set noCheeseCheck and noKetchupCheck: without a sign the
        // layers are copied as they are, otherwise cheese and then ketchup are filtered out, with
        // temp2 as the middle step.
        if (noCheeseCheck != true) {
            synchronized (temp2.food_Objects) {
                temp2.food_Objects.addAll(Plate_Order_Object1.food_Objects);
            }
        } else {
            temp2 = removeCheeseFromOrder(Plate_Order_Object1, temp2);
        }
        if (noKetchupCheck != true) {
            synchronized (tempPlate_Order_Object1.food_Objects) {
                tempPlate_Order_Object1.food_Objects.addAll(temp2.food_Objects);
            }
        } else {
            tempPlate_Order_Object1 = removeKetchupFromOrder(temp2, tempPlate_Order_Object1);
        }
        // Drink, chips and refusal sign are the same objects as in the shown order.
        tempPlate_Order_Object1.Drink = Plate_Order_Object1.Drink;
        tempPlate_Order_Object1.Chips = Plate_Order_Object1.Chips;
        tempPlate_Order_Object1.not_Required_item = Plate_Order_Object1.not_Required_item;
        // The new order becomes a match candidate, and its key marks slot 1 as occupied.
        matchedCustomer.add(tempPlate_Order_Object1);
        CustomerBitmapContainer.put("Order1", tempPlate_Order_Object1);
        custCount++;
        // With only this customer present the candidate list is rebuilt to hold just it.
        if (CustomerBitmapContainer.size() == 1) {
            createNewMatchedCustomer();
        }
        tempPlate_Order_Object1.name = "Plate 1";
        Plate_Order_Object1.name = "Plate 1";


        // The plate's layer count is compared with this order while tapping.
        currentMatchedOrder = tempPlate_Order_Object1;

        // Creates Plate_Object, which onDraw and the touch handlers rely on from here on.
        createNewPlateObject();
        // Text paints, each sized as a share of screen width in the ARTDS typeface: tPaint black,
        // OrderCompPaint for the bottom status line, customerfeedbackPaint for feedback amounts,
        // DollarPaint for the dollar sign and EarningsPaint in white for the earnings figure.
        tPaint.setTextSize((int) (3.627 * width / 100.));
        tPaint.setFakeBoldText(true);
        tPaint.setAntiAlias(true);
        tPaint.setStyle(Style.FILL);
        tPaint.setTypeface(tf);
        tPaint.setColor(Color.BLACK);
        tPaint.setFakeBoldText(true);

        OrderCompPaint.setTextSize((int) (2.8 * width / 100.));
        OrderCompPaint.setFakeBoldText(true);
        OrderCompPaint.setAntiAlias(true);
        OrderCompPaint.setStyle(Style.FILL);
        OrderCompPaint.setTypeface(tf);
        OrderCompPaint.setColor(Color.parseColor("#ff660033"));
        OrderCompPaint.setFakeBoldText(true);

        customerfeedbackPaint.setTextSize((int) (3.276 * width / 100.));
        customerfeedbackPaint.setFakeBoldText(true);
        customerfeedbackPaint.setAntiAlias(true);
        customerfeedbackPaint.setStyle(Style.FILL);
        customerfeedbackPaint.setTypeface(tf);
        customerfeedbackPaint.setColor(Color.parseColor("#ff000000"));
        customerfeedbackPaint.setFakeBoldText(true);

        DollarPaint.setTextSize((int) (3.7396 * width / 100.));
        DollarPaint.setFakeBoldText(true);
        DollarPaint.setAntiAlias(true);
        DollarPaint.setStyle(Style.FILL);
        DollarPaint.setTypeface(tf);
        DollarPaint.setColor(Color.parseColor("#ffcc3300"));
        DollarPaint.setFakeBoldText(true);

        EarningsPaint.setTextSize((int) (4.096 * width / 100.));
        EarningsPaint.setFakeBoldText(true);
        EarningsPaint.setAntiAlias(true);
        EarningsPaint.setStyle(Style.FILL);
        EarningsPaint.setTypeface(tf);
        EarningsPaint.setColor(Color.parseColor("#ffffffff"));
        EarningsPaint.setFakeBoldText(true);

        // Music loops only when Settings.music is on; MediaPlayer.create can return null, which
        // skips playback.
        bg_sound = MediaPlayer.create(getBaseContext(), R.raw.bgsound);
        if (bg_sound != null) {
            if (Settings.music == true) {
                try {
                    bg_sound.setLooping(true);
                    bg_sound.start();
                } catch (Exception e) {
                }
            }
        }
        background = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);
        // The background is stretched to the full screen.
        background = Bitmap.createScaledBitmap(background, width, height, true);


        // Showing the view starts the surface callbacks, and surfaceCreated starts the render
        // loop.
        setContentView(_panelView);
    }

    /**
     * Returns a copy of bitmap scaled to newWidth with its height reduced in the same ratio; it
     * writes matrix and the size fields as scratch space and leaves the input bitmap as it is.
     */
    public Bitmap setScaleBitmap(int newWidth, Bitmap bitmap) {
        matrix = new Matrix();
        sizewidth = bitmap.getWidth();
        sizeheight = bitmap.getHeight();
        // New height keeps the aspect ratio for the target width; e.g. a 200x100 bitmap at
        // newWidth 31 gives 100*31/200 = 15 (integer division), so the result is 31x15.
        sizenewHeight = (sizeheight * newWidth) / sizewidth;
        scaleWidth = ((float) newWidth / sizewidth);
        scaleHeight = ((float) sizenewHeight / sizeheight);
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Custom View
     */
    public class CustomView extends SurfaceView implements SurfaceHolder.Callback {

        /**
         * Panel
         *
         * @param context
         */
        public CustomView(Context context) {
            // Registers for its own surface callbacks and takes focus so it receives key and touch
            // events.
            super(context);
            getHolder().addCallback(this);
            setFocusable(true);
        }

        /**
         * Size changes are ignored; the layout comes from the sizes read in onCreate.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        /**
         * surface Created Method
         *
         * @param holder
         */
        public void surfaceCreated(SurfaceHolder holder) {
            // Each new surface gets a new thread, since a Thread that has finished cannot be
            // started again.
            _thread = new TutorialThread(getHolder(), this);
            _thread.setRunning(true);
            _thread.start();
        }

        /**
         * surface Destroyed Method
         *
         * @param holder
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Stops the loop and blocks until the thread exits, retrying after an interrupt, so no
            // frame is drawn after the surface is gone.
            boolean retry = true;
            _thread.setRunning(false);
            while (retry) {
                try {
                    _thread.join();
                    retry = false;
                } catch (InterruptedException e) {
                }
            }
        }

        /**
         * One game tick, run by the render loop up to 5 times per frame. It moves the level clock
         * without counting paused time; when not paused it updates the work plate, plays the
         * hurry-up sound and drops an unserved slot whose TimeUp flag is set; when paused it holds
         * the star bars of occupied slots. Finally it lets customersTimings spawn customers or end
         * the level.
         */
        public void update_physics() {

            if (!PauseBar) {
                // Elapsed play time. Example: after 10 s of play and a 5 s pause the paused total
                // is about 5010 ms, so at 15 s wall time the elapsed value is about 9990 ms, 9
                // whole seconds.
                customersMiliseconds = System.currentTimeMillis() - (customerStarts + customer_pause_mili_secs);
                // The pause start follows every running tick, so a pause is measured from the last
                // tick; the pause paths also set it at the moment they pause.
                customer_pause_start_time = System.currentTimeMillis();
                customerSeconds = (int) ((float) customersMiliseconds / (float) 1000);
                total_pause_mili_secs = customer_pause_mili_secs;
                // At most one second comes off per tick, and the clock stops at 0.
                if (customerSeconds > lastSavedSecond && time != 0) {
                    time--;
                    lastSavedSecond = customerSeconds;
                }
            } else {
                // Paused: total pause equals the time since the pause started plus the total saved
                // before it.
                customer_pause_mili_secs = System.currentTimeMillis() - customer_pause_start_time + total_pause_mili_secs;
            }
            if (!flgPause) {
                // Once unpaused, any star-bar pause still set on an occupied slot is cleared.
                if (CustomerBitmapContainer.containsKey("Order1")) {
                    if (Plate_Order_Object1.PauseStarBar || tempPlate_Order_Object1.PauseStarBar) {
                        Plate_Order_Object1.PauseStarBar = false;
                        tempPlate_Order_Object1.PauseStarBar = false;
                    }
                }
                if (CustomerBitmapContainer.containsKey("Order2")) {
                    if (Plate_Order_Object2.PauseStarBar || tempPlate_Order_Object2.PauseStarBar) {
                        Plate_Order_Object2.PauseStarBar = false;
                        tempPlate_Order_Object2.PauseStarBar = false;
                    }
                }
                // The work plate is updated with the screen size on every running tick.
                Plate_Object.update(height, width);
                if (Plate_Order_Object1 != null) {
                    // fshurryup lets one hurry-up sound play, for whichever unserved slot shows
                    // HurryUp first, until a serve or a loss sets it again.
                    if (Plate_Order_Object1.HurryUp && customersCompletedOrders[0] == 0 && fshurryup) {
                        if(mSoundManager!=null){
                            mSoundManager.playSound(8);
                        }
                        fshurryup = false;
                    }
                }
                if (Plate_Order_Object2 != null) {
                    if (Plate_Order_Object2.HurryUp && customersCompletedOrders[1] == 0 && fshurryup) {
                        if(mSoundManager!=null){
                            mSoundManager.playSound(8);
                        }
                        fshurryup = false;
                    }
                }
                // Slot 1's time-up is checked only while the work plate is not marked served; slot
                // 2's is checked below either way. A lost order frees its slot, leaves the
                // candidates, plays the cancel sound and counts as lost.
                if (!Plate_Object.order_served) {
                    if (Plate_Order_Object1.TimeUp && customersCompletedOrders[0] == 0) {
                        CustomerBitmapContainer.remove("Order1");
                        // The lost slot goes back on the free list.
                        if (!level2CustNum.contains(1)) {
                            level2CustNum.add(1);
                        }

                        PauseAll = false;
                        matchedCustomer.remove(tempPlate_Order_Object1);

                        if(mSoundManager!=null){
                            mSoundManager.playSound(2);
                        }
                        // If the player was building for this order, the plate is emptied and
                        // replaced and the candidates reset to the remaining slot.
                        if (currentMatchedOrder == tempPlate_Order_Object1) {
                            Plate_Object.food_Objects.clear();
                            createNewPlateObject();
                            createNewMatchedCustomer();
                        }
                        random = rand.nextInt(4);
                        Plate_Order_Object1.TimeUp = false;
                        tempPlate_Order_Object1.TimeUp = false;
                        fshurryup = true;
                        order_lost_counter++;
                    }

                }
                if (Plate_Order_Object2 != null) {
                    if (Plate_Order_Object2.TimeUp && customersCompletedOrders[1] == 0) {
                        CustomerBitmapContainer.remove("Order2");
                        if (!level2CustNum.contains(2)) {
                            level2CustNum.add(2);
                        }

                        PauseAll = false;
                        matchedCustomer.remove(tempPlate_Order_Object2);
                        if(mSoundManager!=null){
                            mSoundManager.playSound(2);
                        }
                        if (currentMatchedOrder == tempPlate_Order_Object2) {
                            Plate_Object.food_Objects.clear();
                            createNewPlateObject();
                            createNewMatchedCustomer();
                        }
                        Plate_Order_Object2.TimeUp = false;
                        tempPlate_Order_Object2.TimeUp = false;
                        fshurryup = true;
                        order_lost_counter++;
                    }

                }
            } else {
                // Paused: keeps the star bars of occupied slots frozen on every tick.
                if (CustomerBitmapContainer.containsKey("Order1")) {
                    if (!Plate_Order_Object1.PauseStarBar || !tempPlate_Order_Object1.PauseStarBar) {
                        Plate_Order_Object1.PauseStarBar = true;
                        tempPlate_Order_Object1.PauseStarBar = true;
                    }
                }
                if (CustomerBitmapContainer.containsKey("Order2")) {
                    if (!Plate_Order_Object2.PauseStarBar || !tempPlate_Order_Object2.PauseStarBar) {
                        Plate_Order_Object2.PauseStarBar = true;
                        tempPlate_Order_Object2.PauseStarBar = true;
                    }
                }
            }
            // Spawning and the end-of-level check stop while a served customer's feedback plays.
            if (!PauseAll) {
                customersTimings();
            }
        }

        /**
         * On Draw Method
         *
         * @param c
         */
        public void onDraw(Canvas c) {
            // Draws one frame back to front: background, order boxes and orders of occupied slots,
            // order-making box and work plate, counter items, pause button, earnings and status
            // texts, unlock banner, then the served customer's feedback. The feedback part also
            // advances its animation and at its end books the money and prepares the next plate,
            // so game state changes here too. Any exception, including one from a null canvas, is
            // printed and the rest of the frame is skipped.
            try {


                c.drawBitmap(background, 0, 0, null);

                // The loop runs once per occupied slot and draws the boxes of all occupied slots
                // each time, at the same spots; it also sets each order's hurry-up position to its
                // customer's left edge.
                for (int i = 0; i < CustomerBitmapContainer.size(); i++) {
                    if (CustomerBitmapContainer.containsKey("Order1")) {

                        if (orderboxbitmap != null) {

                            c.drawBitmap(orderboxbitmap, (float) (OrderBox1_Left_Position), (float) (OrderBox_Top_Position), null);
                        }

                        Plate_Order_Object1.hurryUpLeftPosition = Plate_Order1_Customers_left_Pos;

                    }
                    if (CustomerBitmapContainer.containsKey("Order2")) {

                        if (orderboxbitmap2 != null) {
                            c.drawBitmap(orderboxbitmap2, (float) (OrderBox2_Left_Position), (float) (OrderBox_Top_Position), null);
                        }

                        Plate_Order_Object2.hurryUpLeftPosition = Plate_Order2_Customers_left_Pos;
                    }
                }
                    /*
                     * Customer Orders
                     */


                    if (CustomerBitmapContainer.containsKey("Order1")) {
                        // An order is drawn only while its slot key is present, so a served order
                        // disappears once feedback removes the key.
                        Plate_Order_Object1.draw(c);
                    }
                    if (CustomerBitmapContainer.containsKey("Order2")) {
                        Plate_Order_Object2.draw(c);
                    }
                    /*
                     * Order Making Box
                     */

                    c.drawBitmap(ordermakingboxbitmap, (float) (OrderMakingBox_Left_Position), (float) (OrderMakingBox_Top_Position), null);


                    /*
                     * Move Plate And Food Objects. Customer is ShopKeeper.
                     */
                    if (!animationFeedBack) {
                        // The work plate is hidden while animationFeedBack is set, from feedback
                        // frame 10 until the money is booked.
                        Plate_Object.draw(c, 0);
                    }

                    // Counter items at fixed fractions of the screen; the matching touch
                    // rectangles are in onTouchEvent.
                    c.drawBitmap(mustardbitmap, (float) (0.1225 * width), (float) (0.577000 * height), null);
                    c.drawBitmap(chipsbitmap, (float) (0.2275 * width), (float) (0.5585 * height), null);
                    c.drawBitmap(orangedrinkbitmap, (float) (0.35100 * width), (float) (0.5392 * height), null);
                    c.drawBitmap(reddrinkbitmap, (float) (0.47950000 * width), (float) (0.53579999 * height), null);
                    c.drawBitmap(topbunbitmap, (float) (0.5705 * width), (float) (0.638 * height), null);
                    c.drawBitmap(softbunbitmap, (float) (0.6850 * width), (float) (0.626 * height), null);
                    // The patty spot shows the locked image until "pattyLocked" is stored as
                    // false.
                    if (myPref.getBoolean("pattyLocked", true)) {
                        c.drawBitmap(pattylockedbitmap, (float) (0.8110000 * width), (float) (0.620 * height), null);
                    } else {
                        c.drawBitmap(pattybitmap, (float) (0.811 * width), (float) (0.620 * height), null);
                    }
                    c.drawBitmap(ketchupbitmap, (float) (0.078 * width), (float) (0.723 * height), null);
                    c.drawBitmap(lettuceplatebitmap, (float) (0.1900 * width), (float) (0.7606 * height), null);
                    c.drawBitmap(onionplatebitmap, (float) (0.32 * width), (float) (0.7606 * height), null);
                    c.drawBitmap(tomatoplatebitmap, (float) (0.4490 * width), (float) (0.7606 * height), null);
                    c.drawBitmap(bottombunbitmap, (float) (0.5830 * width), (float) (0.7836 * height), null);
                    c.drawBitmap(cheeseburgerbitmap, (float) (0.7080 * width), (float) (0.7766 * height), null);
                    c.drawBitmap(fishpattybitmap, (float) (0.8450 * width), (float) (0.7666 * height), null);
                    c.drawBitmap(pausebtn, (float) (0.9 * width), (float) (0.13 * height), null);

                    c.drawText("$", (float) (0.129 * width), (float) (0.055 * height), DollarPaint);
                    c.drawText("" + formatter.format(earnings), (float) (0.154 * width), (float) (0.055 * height), EarningsPaint);
                    // Clock as minutes:seconds with a leading zero for seconds under 10: 65 gives
                    // 1:05 and 80 gives 1:20.
                    c.drawText("" + "Time : " + (time / 60 + (time % 60 < 10 ? ":0" : ":") + time % 60 + ""), (float) (0.02 * width), (float) (0.975 * height), OrderCompPaint);
                    c.drawText("Customers Served : " + order_complete_counter, (float) (0.71 * width), (float) (0.975 * height), OrderCompPaint);
                    // Shows the stored level earnings, which include tips, unlike the session
                    // earnings drawn at the top.
                    c.drawText("Level Earnings : " + formatter.format(myPref.getFloat("level2Earnings", 0)), (float) (0.31 * width), (float) (0.975 * height), OrderCompPaint);

                    if (flag_display_unlock_Text == true) {

                        // The banner runs for 200 frames: remainders mod 50 from 0 to 25 draw the
                        // first image and 26 to 49 the second, so they alternate about every 25
                        // frames; then the counter and flag reset.
                        if (counter_to_display_unlock <= 200) {
                            counter_to_display_unlock++;
                            if (counter_to_display_unlock % 50 >= 0 && counter_to_display_unlock % 50 <= 25) {
                                c.drawBitmap(temp_unlockBitmap1, width / 2 - temp_unlockBitmap1.getWidth() / 2, height / 2 - temp_unlockBitmap1.getHeight() / 2, null);

                            } else if (counter_to_display_unlock % 50 >= 25 && counter_to_display_unlock % 50 <= 50) {
                                c.drawBitmap(temp_unlockBitmap2, width / 2 - temp_unlockBitmap2.getWidth() / 2, height / 2 - temp_unlockBitmap2.getHeight() / 2, null);
                            }
                        } else {
                            counter_to_display_unlock = 0;
                            flag_display_unlock_Text = false;

                        }
                    }

                    /*
                     * Earnings
                     */

                    if (Plate_Object.x <= currentMatchedCustomerStandingPlace) {
                        // The enclosing test passes once the served plate has moved to the
                        // customer's standing place. For a served slot (customersCompletedOrders
                        // 1) the feedback positions are copied from that slot, and the star bars
                        // of every occupied slot freeze while feedback shows.
                        if (CustomerBitmapContainer.containsKey("Order1")) {
                            if (customersCompletedOrders[0] == 1) {
                                All_FeedBacksEarning_Left_Position = FeedBacksEarning1_Left_Position;
                                All_FeedBacksTip_Left_Position = FeedBacksTip1_Left_Position;
                                All_FeedBacksComments_Left_Position = FeedBacksComments1_Left_Position;
                                All_FeedBacksEarning_Top_Position = FeedBacksEarning1_Top_Position;
                                All_FeedBacksTip_Top_Position = FeedBacksTip1_Top_Position;
                                All_FeedBacksComments_Top_Position = FeedBacksComments1_Top_Position;
                            }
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
                                All_FeedBacksComments_Top_Position = FeedBacksComments2_Top_Position;
                            }
                            Plate_Order_Object2.PauseStarBar = true;
                            tempPlate_Order_Object2.PauseStarBar = true;
                        }
                        if (!animationFeedBack) {
                            Customer feedbackobj;
                            // Rating flags are read from the shown order of the current
                            // candidate's slot; the first true flag, from superb down to poor,
                            // picks the word.
                            feedbackobj = (currentMatchedOrder == tempPlate_Order_Object1) ? Plate_Order_Object1 : (currentMatchedOrder == tempPlate_Order_Object2) ? Plate_Order_Object2 : currentMatchedOrder;
                            if (feedbackobj.flag_superb == true) {
                                c.drawBitmap(superbBitmap, (float) (All_FeedBacksComments_Left_Position), (float) (All_FeedBacksComments_Top_Position), null);
                            } else if (feedbackobj.flag_awesome == true) {
                                c.drawBitmap(awesomeBitmap, (float) (All_FeedBacksComments_Left_Position), (float) (All_FeedBacksComments_Top_Position), null);
                            } else if (feedbackobj.flag_excellent == true) {
                                c.drawBitmap(excellentBitmap, (float) (All_FeedBacksComments_Left_Position), (float) (All_FeedBacksComments_Top_Position), null);
                            } else if (feedbackobj.flag_good == true) {
                                c.drawBitmap(goodBitmap, (float) (All_FeedBacksComments_Left_Position), (float) (All_FeedBacksComments_Top_Position), null);
                            } else if (feedbackobj.flag_poor == true) {
                                c.drawBitmap(poorBitmap, (float) (All_FeedBacksComments_Left_Position), (float) (All_FeedBacksComments_Top_Position), null);
                            }
                        }
                        // While the tip text is below the top edge the feedback animates; once it
                        // reaches 0 or above the screen, the else branch books the result once and
                        // resets.
                        if (All_FeedBacksTip_Top_Position > 0) {
                            if (!PauseBar) {
                                counter_to_display_feedback += 1;
                                // At frame 10 spawning stops, the plate is hidden and the served
                                // slot is freed, which removes its box and order from later
                                // frames.
                                if (counter_to_display_feedback == 10) {
                                    PauseAll = true;
                                    animationFeedBack = true;
                                    if (currentMatchedOrder == tempPlate_Order_Object1) {
                                        CustomerBitmapContainer.remove("Order1");
                                    } else if (currentMatchedOrder == tempPlate_Order_Object2) {
                                        CustomerBitmapContainer.remove("Order2");
                                    }

                                }
                                customerfeedbackPaint.setTextSize(textSize);
                            }

                            c.drawText("Ern " + formatter.format(feedearn) + "  $", (float) (All_FeedBacksEarning_Left_Position), (float) (All_FeedBacksEarning_Top_Position), customerfeedbackPaint);
                            c.drawText("Tip  " + formatter.format(feedtip) + "  $", (float) (All_FeedBacksTip_Left_Position), (float) (All_FeedBacksTip_Top_Position), customerfeedbackPaint);


                            if (!PauseBar) {
                                // On each multiple of 5 both texts rise by 3.7% of height; from
                                // the 800 by 480 tip top of 178.6 with 17.76 per step, 11 steps,
                                // ending at frame 55, bring it to 0 or less.
                                if (counter_to_display_feedback % 5 == 0) {
                                    All_FeedBacksEarning_Top_Position = All_FeedBacksEarning_Top_Position - ((3.7 * height) / 100);
                                    All_FeedBacksTip_Top_Position = All_FeedBacksTip_Top_Position - ((3.7 * height) / 100);
                                }
                            }
                        } else {

                            // Session earnings get the order's pay: 8 times percent / 100, at
                            // least 3; percent 60 pays 4.8 and percent 30 pays 3.
                            earnings += (percent / 100.0f) * 8 < 3 ? 3 : (percent / 100.0f) * 8;

                            // Stored level and total earnings get the pay plus the tip of 2.5
                            // times percent / 100; percent 60 adds 4.8 + 1.5 = 6.3.
                            myPrefEditor.putFloat("level2Earnings", (float) (((percent / 100.0f) * 8 < 3 ? 3 : (percent / 100.0f) * 8) + percent / 100.0f * 2.5) + myPref.getFloat("level2Earnings", 0)).commit();
                            myPrefEditor.putFloat("totalEarnings", (float) (myPref.getFloat("totalEarnings", 0) + (((percent / 100.0f) * 8 < 3 ? 3 : (percent / 100.0f) * 8) + percent / 100.0f * 2.5))).commit();

                            // When total earnings pass the stored mark lastGoldEarnings, 1000 at
                            // first, one gold biscuit is added and the mark rises by 1000; the
                            // check runs once per booked order, so at most one biscuit per order.
                            if (myPref.getFloat("totalEarnings", 0) > myPref.getFloat("lastGoldEarnings", 1000)) {
                                myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0) + 1).commit();
                                myPref.edit().putFloat("lastGoldEarnings", (int) (myPref.getFloat("lastGoldEarnings", 1000) + 1000)).commit();
                            }
                            PauseAll = false;
                            animationFeedBack = false;
                            // Reaching 350 in stored level earnings unlocks the patty once: the
                            // flags are stored, the unlock sound plays and the banner starts;
                            // later orders may then include the patty.
                            if (myPref.getFloat("level2Earnings", 0) >= 350.0f) {
                                if (myPref.getBoolean("pattyLocked", true)) {
                                    myPrefEditor.putBoolean("pattyLocked", false).commit();
                                    myPrefEditor.putBoolean("Pattyunlock", true).commit();
                                    if(mSoundManager!=null){
                                        mSoundManager.playSound(6);
                                    }
                                    temp_unlockBitmap1 = patty_unlock1;
                                    temp_unlockBitmap2 = patty_unlock2;
                                    flag_display_unlock_Text = true;
                                }
                            }
                            // Resets feedback state and star bars, restores the text size, and
                            // gives a fresh plate and candidate list; setting the standing place
                            // back to 0 keeps this branch from running again.
                            counter_to_display_feedback = 0;
                            flagcustomerfeedback = false;
                            if (CustomerBitmapContainer.containsKey("Order1")) {
                                Plate_Order_Object1.PauseStarBar = false;
                                tempPlate_Order_Object1.PauseStarBar = false;
                            }
                            if (CustomerBitmapContainer.containsKey("Order2")) {
                                Plate_Order_Object2.PauseStarBar = false;
                                tempPlate_Order_Object2.PauseStarBar = false;
                            }
                            textSize = (int) (2.927 * width / 100.);
                            createNewPlateObject();
                            createNewMatchedCustomer();
                            currentMatchedCustomerStandingPlace = 0;
                        }
                    }

            } catch (Exception e) {
               e.printStackTrace();
            }
        }

        /**
         * Finger-down checks the pause button, then, with any customer present, adds the tapped
         * ingredient, drink or chips to the work plate. Finger-up compares the plate with the
         * candidates: it narrows them, serves a slot whose order the plate now equals, or, with no
         * candidate left, takes the last layer back off. Every event is consumed.
         */
        public boolean onTouchEvent(MotionEvent evnt) {
            /* If i Press an order x1 x2 y1 y2 */
            if (evnt.getAction() == MotionEvent.ACTION_DOWN) {
                down_mX = evnt.getX();
                down_mY = evnt.getY();
                // Pause button area is 90% to 97.5% of width and 13% to 31% of height; taps there
                // are ignored while already paused.
                if (down_mX > (0.9 * width) && down_mX < (0.975 * width) && down_mY > (0.13 * height) && down_mY < (0.31 * height)) {
                    if (!flgPause) {

                            if(mSoundManager!=null){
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
                        Plate_Object.PauseStarBar = true;
                        PauseAl = new PauseAlert(GamePlay2.this);
                        PauseAl.setCancelable(false);
                        PauseBar = true;
                        flgPause = true;
                        PauseAl.dismiss();
                        PauseAl.show();
                        customer_pause_start_time = System.currentTimeMillis();
                    }
                }
                // Nothing can be added while no customer is seated.
                if (CustomerBitmapContainer.size() > 0) {
                    // Layers are added only while the plate's layer count differs from the current
                    // candidate's; once they match, ingredient taps are ignored.
                    if (Plate_Object.food_Objects.size() != currentMatchedOrder.food_Objects.size()) {
                        Customer.waitForFoodAddition = true;
                        if ((down_mX >= (0.7948 * width) && down_mX <= (0.9903 * width))
                                && (down_mY >= (0.5758 * height) && down_mY <= (0.737 * height))) {

                            // The patty area adds a patty only after the unlock; otherwise a toast
                            // says how to unlock it.
                            if (!myPref.getBoolean("pattyLocked", true)) {
                                prepareShopKeeperOrder(pattybitmaporder, Food.Patty);
                            } else {
                                Toast.makeText(GamePlay2.this, "Earn 350$ in Beach View To Unlock", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if ((down_mX >= (0.6963 * width) && down_mX <= (0.8298 * width))
                                && (down_mY >= (0.737 * height) && down_mY <= (0.8982 * height))) {
                            prepareShopKeeperOrder(cheeseburgerbitmaporder, Food.Cheese);
                        }
                        if ((down_mX >= (0.5578 * width) && down_mX <= (0.6758 * width))
                                && (down_mY >= (0.5758 * height) && down_mY <= (0.737 * height))) {
                            prepareShopKeeperOrder(topbunbitmaporder, Food.Hardbun);
                        }
                        if ((down_mX >= (0.5658 * width) && down_mX <= (0.6963 * width))
                                && (down_mY >= (0.737 * height) && down_mY <= (0.8982 * height))) {
                            prepareShopKeeperOrder(bottombunbitmaporder, Food.Bottombun);
                        }
                        if ((down_mX >= (0.8298 * width) && down_mX <= (0.9903 * width))
                                && (down_mY >= (0.737 * height) && down_mY <= (0.8982 * height))) {
                            prepareShopKeeperOrder(fishpattybitmaporder, Food.FishPatty);
                        }
                        if ((down_mX >= (0.6758 * width) && down_mX <= (0.7948 * width))
                                && (down_mY >= (0.5758 * height) && down_mY <= (0.737 * height))) {
                            prepareShopKeeperOrder(softbunbitmaporder, Food.Softbun);
                        }
                        if ((down_mX >= (0.4363 * width) && down_mX <= (0.5658 * width))
                                && (down_mY >= (0.737 * height) && down_mY <= (0.8982 * height))) {
                            prepareShopKeeperOrder(tomatoplatebitmaporder, Food.Tomato);
                        }
                        if ((down_mX >= (0.3063 * width) && down_mX <= (0.4363 * width))
                                && (down_mY >= (0.737 * height) && down_mY <= (0.8982 * height))) {
                            prepareShopKeeperOrder(onionplatebitmaporder, Food.Onion);
                        }
                        if ((down_mX >= (0.1763 * width) && down_mX <= (0.3063 * width))
                                && (down_mY >= (0.737 * height) && down_mY <= (0.8982 * height))) {
                            prepareShopKeeperOrder(lettuceplatebitmaporder, Food.Lettuce);
                        }
                        if ((down_mX >= (0.0248 * width) && down_mX <= (0.2073 * width))
                                && (down_mY >= (0.5758 * height) && down_mY <= (0.737 * height))) {
                            prepareShopKeeperOrder(mustardbitmaporder, Food.Mustard);
                        }
                        if ((down_mX >= (0.0045 * width) && down_mX <= (0.1763 * width))
                                && (down_mY >= (0.737 * height) && down_mY <= (0.8982 * height))) {
                            prepareShopKeeperOrder(ketchupbitmaporder, Food.Ketchup);
                        }
                    }
                    /* Drinks On table */
                    if ((Plate_Object.food_Objects.size() != currentMatchedOrder.food_Objects.size()) || (Plate_Object.Drink == null && Plate_Object.Chips == null) && (currentMatchedOrder.Drink != null || currentMatchedOrder.Chips != null)) {
                        Customer.waitForFoodAddition = true;
                        if ((down_mX >= (0.3243 * width) && down_mX <= (0.4413 * width)) && (down_mY >= (0.5758 * height) && down_mY <= (0.737 * height))) {
                            if (Plate_Object.Drink != null && Plate_Object.Drink.x < width) {
                                Toast.makeText(GamePlay2.this, "Already Placed ", Toast.LENGTH_SHORT).show();
                            } else {
                                if(mSoundManager!=null){
                                    mSoundManager.playSound(1);
                                }
                                // The drink starts in the making box, 10% of the plate width right
                                // of the plate, with the plate's y as its end position.
                                Plate_Object.Drink = new Food(orangedrinkbitmaporder, Plate_Object.getX() + platebitmap.getWidth() + (platebitmap.getWidth() * 10) / 100,
                                        (float) OrderMakingBox_Top_Position + ((ordermakingboxbitmap.getHeight() * 10)) / 100, Food.OrangeDrink, Plate_Object.getY(), foodScaledWidth, foodScaledHeight);

                            }
                        }
                        if ((down_mX >= (0.4413 * width) && down_mX <= (0.5578 * width)) && (down_mY >= (0.5758 * height) && down_mY <= (0.737 * height))) {
                            if (Plate_Object.Drink != null && Plate_Object.Drink.x < width) {
                                Toast.makeText(GamePlay2.this, "Already Placed ", Toast.LENGTH_SHORT).show();
                            } else {
                                if(mSoundManager!=null){
                                    mSoundManager.playSound(1);
                                }
                                Plate_Object.Drink = new Food(reddrinkbitmaporder, Plate_Object.getX() + platebitmap.getWidth() + (platebitmap.getWidth() * 10) / 100,
                                        (float) OrderMakingBox_Top_Position + ((ordermakingboxbitmap.getHeight() * 10)) / 100, Food.SodaDrink, Plate_Object.getY(), foodScaledWidth, foodScaledHeight);
                            }
                        }
                    }
                    /* Chips */
                    if ((Plate_Object.food_Objects.size() != currentMatchedOrder.food_Objects.size()) || (Plate_Object.Chips == null && Plate_Object.Drink == null) && (currentMatchedOrder.Chips != null || currentMatchedOrder.Drink != null)) {
                        Customer.waitForFoodAddition = true;
                        if ((down_mX >= (0.2073 * width) && down_mX <= (0.3243 * width)) && (down_mY >= (0.5758 * height) && down_mY <= (0.737 * height))) {
                            if (Plate_Object.Chips != null && Plate_Object.Chips.x < width) {
                                Toast.makeText(GamePlay2.this, "Already Placed ", Toast.LENGTH_SHORT).show();
                            } else {
                                if(mSoundManager!=null){
                                    mSoundManager.playSound(1);
                                }
                                Plate_Object.Chips = new Food(chipsbitmaporder, Plate_Object.getX() + platebitmap.getWidth() + (platebitmap.getWidth() * 10) / 100,
                                        (float) OrderMakingBox_Top_Position + ((ordermakingboxbitmap.getHeight() * 10)) / 100, Food.Chips, Plate_Object.getY(), foodScaledWidth, foodScaledHeight);

                            }
                        }
                    }


                }
            } else if (evnt.getAction() == MotionEvent.ACTION_UP) {
                // temp keeps the candidates as they were before this touch, so they can be
                // restored if the last layer is rejected.
                ArrayList<Customer> temp = new ArrayList<Customer>();
                temp.addAll(matchedCustomer);
                // Narrowing runs only with more than one candidate; a single candidate is kept as
                // is.
                if (matchedCustomer.size() > 1) {
                    // With the plate as tall as the current candidate, only the first candidate is
                    // kept.
                    if (Plate_Object.food_Objects.size() == currentMatchedOrder.food_Objects.size()) {
                        matchedCustomer.remove(1);
                    } else {
                        ArrayList<Customer> temp2 = new ArrayList<Customer>();
                        temp2.addAll(temp);
                        ArrayList<Customer> plateWithMatchingDrinks = new ArrayList<Customer>();
                        for (int i = 0; i < matchedCustomer.size(); i++) {
                            // doesMatch is called for its effect on the candidate's
                            // matchedCustomerFlag, read right after; candidates whose flag is
                            // false are dropped.
                            Plate_Object.doesMatch(matchedCustomer.get(i));
                            if (matchedCustomer.get(i).matchedCustomerFlag == false) {
                                if (temp2.contains(matchedCustomer.get(i))) {
                                    temp2.remove(matchedCustomer.get(i));
                                }
                            } else {
                                // With exactly one of drink and chips on the plate, candidates
                                // that also match on it are preferred; with both on the plate the
                                // current candidate is taken.
                                if (Plate_Object.Drink == null && Plate_Object.Chips != null || Plate_Object.Drink != null && Plate_Object.Chips == null) {
                                    if (Plate_Object.haveMatchingDrinks(matchedCustomer.get(i))) {
                                        plateWithMatchingDrinks.add(matchedCustomer.get(i));
                                    }
                                } else if (Plate_Object.Drink != null && Plate_Object.Chips != null) {
                                    plateWithMatchingDrinks.add(currentMatchedOrder);
                                }
                            }
                        }
                        // Preferred candidates replace the plain matches only if there are any.
                        if (plateWithMatchingDrinks.size() != 0) {
                            temp2.clear();
                            temp2.addAll(plateWithMatchingDrinks);
                        }
                        matchedCustomer = new ArrayList<Customer>();
                        if (temp2.size() != 0) {
                            matchedCustomer = new ArrayList<Customer>();
                            for (int i = 0; i < temp2.size(); i++) {
                                // Hashtable.contains tests values, so only orders still seated in
                                // a slot remain candidates.
                                if (CustomerBitmapContainer.contains(temp2.get(i))) {
                                    matchedCustomer.add(temp2.get(i));
                                }
                            }
                        }
                    }
                }
                // Slot 1 is tested first, then slot 2; when both remain, currentMatchedOrder ends
                // on slot 2.
                if (matchedCustomer != null && matchedCustomer.size() != 0) {
                    if (matchedCustomer.contains(tempPlate_Order_Object1)) {
                        currentMatchedOrder = tempPlate_Order_Object1;

                        // A slot is served once, and only when the plate equals that slot's
                        // expected order.
                        if (customersCompletedOrders[0] == 0 && customersTotalNumberFinal >= 1) {
                            if (Plate_Object.isEqual(tempPlate_Order_Object1)) {
                                if (CustomerBitmapContainer.size() > 1) {
                                    // The plate travels at 40 when two customers are seated and 20
                                    // when one is.
                                    Plate_Object.plateSpeed = 40;
                                } else {
                                    Plate_Object.plateSpeed = 20;
                                }

                                Plate_Object.flg_order_complete = true;
                                Plate_Order_Object1.flg_order_complete = true;
                                // The plate stops half a customer width left of customer 1's left
                                // edge, and is given that place minus one.
                                currentMatchedCustomerStandingPlace = (int) ((Plate_Order1_Customers_left_Pos) - (customerbitmap1.getWidth() * 50) / 100);
                                Plate_Object.customerStandingPlace = currentMatchedCustomerStandingPlace - 1;
                                customersCompletedOrders[0] = 1;
                                if (!level2CustNum.contains(1)) {
                                    level2CustNum.add(1);
                                }
                                Plate_Object.mSoundManager = mSoundManager;
                                Plate_Object.soundordercomplete = true;

                                // Score: percent = 100 - elapsed * 100 / allowed, allowed being
                                // 15000, 30000 or 45000 ms. Example: 6000 ms of 15000 gives 60;
                                // 100 or more becomes 80 and a negative result becomes 3.
                                int divider = getPercentageDivider(Plate_Order_Object1);
                                {
                                    percent = 100 - (Plate_Order_Object1.miliseconds * 100) / divider;
                                    if (percent >= 100) {
                                        percent = 80;
                                    }
                                    if (percent < 0) {
                                        percent = 3;
                                    }
                                    // Pay and tip shown in the feedback, rounded to cents: percent
                                    // 60 gives 4.80 and 1.50.
                                    feedearn = (percent / 100.0f) * 8 < 3 ? 3 : (percent / 100.0f) * 8;
                                    feedearn = Math.round(feedearn * 100.0) / 100.0;
                                    feedtip = (percent / 100.0f) * 2.5;
                                    feedtip = Math.round(feedtip * 100.0) / 100.0;
                                    tip += (percent / 100.0f) * 2.5;
                                    // avgsatisfaction holds the sum of percents and is passed to
                                    // Gameover as it is.
                                    avgsatisfaction += percent;
                                    flagcustomerfeedback = true;
                                    Plate_Order_Object1.HurryUp = false;
                                    Plate_Order_Object1.orderCompletePlate = true;
                                    fshurryup = true;
                                    order_complete_counter++;
                                }
                            }
                        }
                    }
                    if (matchedCustomer.contains(tempPlate_Order_Object2)) {
                        currentMatchedOrder = tempPlate_Order_Object2;
                        if (customersCompletedOrders[1] == 0 && customersTotalNumberFinal >= 1) {
                            if (Plate_Object.isEqual(tempPlate_Order_Object2)) {
                                if (CustomerBitmapContainer.size() > 1) {
                                    Plate_Object.plateSpeed = 40;
                                } else {
                                    Plate_Object.plateSpeed = 20;
                                }

                                Plate_Object.flg_order_complete = true;
                                Plate_Order_Object2.flg_order_complete = true;
                                // The plate stops at customer 2's left edge plus two customer
                                // widths.
                                currentMatchedCustomerStandingPlace = (int) ((Plate_Order2_Customers_left_Pos) + (customerbitmap1.getWidth() * 200) / 100);
                                Plate_Object.customerStandingPlace = currentMatchedCustomerStandingPlace - 1;
                                customersCompletedOrders[1] = 1;
                                if (!level2CustNum.contains(2)) {
                                    level2CustNum.add(2);
                                }


                                Plate_Object.mSoundManager = mSoundManager;
                                Plate_Object.soundordercomplete = true;

                                int divider = getPercentageDivider(Plate_Order_Object2);
                                {

                                    percent = 100 - (Plate_Order_Object2.miliseconds * 100) / divider;
                                    if (percent >= 100) {
                                        percent = 80;
                                    }
                                    // Slot 2 raises any score below 3 to 3.
                                    if (percent < 3) {
                                        percent = 3;
                                    }

                                    feedearn = (percent / 100.0f) * 8 < 3 ? 3 : (percent / 100.0f) * 8;
                                    feedearn = Math.round(feedearn * 100.0) / 100.0;
                                    feedtip = (percent / 100.0f) * 2.5;
                                    feedtip = Math.round(feedtip * 100.0) / 100.0;
                                    tip += (percent / 100.0f) * 2.5;
                                    avgsatisfaction += percent;
                                    flagcustomerfeedback = true;
                                    Plate_Order_Object2.HurryUp = false;
                                    Plate_Order_Object2.orderCompletePlate = true;
                                    fshurryup = true;
                                    order_complete_counter++;
                                }
                            }
                        }
                    }
                    // Clears the shared Customer.waitForFoodAddition flag that the finger-down
                    // branches set.
                    Customer.waitForFoodAddition = false;
                } else {
                    // No candidate fits: the last layer is marked cancelled, handed to the shared
                    // animation list and removed from the plate, all under the plate's list lock.
                    if (Plate_Object.food_Objects.size() > 0) {
                        synchronized (Plate_Object.food_Objects) {
                            Plate_Object.food_Objects.get(Plate_Object.food_Objects.size() - 1).flg_cancel_food = true;
                            synchronized (Customer.tempArrayListToAnimate) {
                                Customer.tempArrayListToAnimate.add(Plate_Object.food_Objects.get(Plate_Object.food_Objects.size() - 1));
                            }
                            Plate_Object.food_Objects.remove(Plate_Object.food_Objects.size() - 1);
                        }
                    }

                    // Candidates return to the pre-touch list, limited to orders still seated,
                    // with their match flags set again.
                    matchedCustomer = new ArrayList<Customer>();
                    for (int i = 0; i < temp.size(); i++) {
                        if (CustomerBitmapContainer.contains(temp.get(i))) {
                            temp.get(i).matchedCustomerFlag = true;
                            matchedCustomer.add(temp.get(i));
                        }
                    }
                }

            }
            return true;
        }
    }

    /**
     * Adds one layer of foodType to the work plate, starting in the making box and ending on the
     * stack: at the plate's y for the first layer, otherwise 1.87% of screen height above the
     * previous layer's end; on 480 px height the step is (int) 8.976 = 8.
     */
    public void prepareShopKeeperOrder(Bitmap shopOrderBitmap, int foodType) {
        synchronized (Plate_Object.food_Objects) {
            if(mSoundManager!=null){
                mSoundManager.playSound(1);}

            float x = Plate_Object.getX() + (platebitmap.getWidth() * 2) / 100;
            float y = (float) OrderMakingBox_Top_Position + ((ordermakingboxbitmap.getHeight() * 10)) / 100;
            float ending = Plate_Object.food_Objects.size() == 0 ? Plate_Object.getY() : Plate_Object.food_Objects.get(Plate_Object.food_Objects.size() - 1).ending - ((int) (1.87 * height / 100.0));
            Plate_Object.food_Objects.add(new Food(shopOrderBitmap, x, y, foodType, ending, foodScaledWidth, foodScaledHeight));
        }
    }

    /*
    * Generate Random Order For Order Plate
    *
    * */
    public Customer generateRandomOrder(Customer orderObject) {
        // Fills orderObject with a random burger: bottom bun, a day-dependent number of middle
        // layers, a hard or soft top bun, then at most one drink or chips and at most one refusal
        // sign. It resets the four cheese and ketchup flags, and placeOrder and
        // generateRandomDrinks set them again for the caller, which builds the plate to match from
        // them.
        int stop = 3;
        synchronized (orderObject.food_Objects) {
            // The bottom bun's end position is the order's own y, so the stack grows upward from
            // there.
            orderObject.food_Objects.add(new Food(bottombunbitmaporder, (orderObject.getX()) + (platebitmap.getWidth() * 3) / 100,
                    (orderObject.getY()), Food.Bottombun, orderObject.getY(), foodScaledWidth, foodScaledHeight));
        }
        ran = new Random();
        // Middle layers by level day: up to 3 keeps 3; 4 to 6 gives 3 and 7 to 10 gives 4, the
        // random draws in those branches being replaced by fixed counts; above 10 gives 6, 7 or 8.
        if (myPref.getInt("level2day", 1) > 3 && myPref.getInt("level2day", 1) <= 6) {
            stop = ran.nextInt(2);
            stop = 3;
        } else if (myPref.getInt("level2day", 1) > 6 && myPref.getInt("level2day", 1) <= 10) {
            stop = ran.nextInt(3);
            stop = 4;
        } else if (myPref.getInt("level2day", 1) > 10) {
            stop = ran.nextInt(3);
            stop += 6;
        }
        if (!myPref.getBoolean("pattyLocked", true)) {
            if (!orderSelect.contains(pattybitmaporder)) {
                orderSelect.add(pattybitmaporder);
            }
        }
        // Fresh flags per order; they describe only the order being built.
        noCheeseFlag = false;
        noKetchupFlag = false;
        noCheeseCheck = false;
        noKetchupCheck = false;
        orderObject = placeOrder(stop, orderObject);
        // Top bun is hard or soft with equal chance, one step above the last layer.
        int bun = rand.nextInt(2);
        if (bun == 0) {
            synchronized (orderObject.food_Objects) {
                orderObject.food_Objects.add(new Food(topbunbitmaporder, (orderObject.getX()) + (platebitmap.getWidth() * 3) / 100,
                        (orderObject.food_Objects.get(orderObject.food_Objects.size() - 1).ending) - (int) (1.87 * height / 100.0), Food.Hardbun, (orderObject.food_Objects.get(orderObject.food_Objects.size() - 1).ending) - (int) (1.87 * height / 100.0), foodScaledWidth, foodScaledHeight));
            }
        } else {
            synchronized (orderObject.food_Objects) {
                orderObject.food_Objects.add(new Food(softbunbitmaporder, (orderObject.getX()) + (platebitmap.getWidth() * 3) / 100,
                        (orderObject.food_Objects.get(orderObject.food_Objects.size() - 1).ending) - (int) (1.87 * height / 100.0), Food.Softbun, (orderObject.food_Objects.get(orderObject.food_Objects.size() - 1).ending) - (int) (1.87 * height / 100.0), foodScaledWidth, foodScaledHeight));
            }
        }
        /*
         * Drinks
         */
        for (int i = 1; i <= 2; i++) {
            // Pass 1 draws 0 to 3: nothing, soda, orange drink or chips. Pass 2 draws 3 to 6 with
            // 3 turned into 4, so 4 (no cheese) has chance 1/2, 5 (no ketchup) 1/4 and 6 (nothing)
            // 1/4.
            int generate = 0;
            /**
             * Generate Order for Chips of Drinks
             */
            generate = ran.nextInt(4);
            float end = orderObject.getY();
            if (i == 2) {
                generate += 3;
                if (generate == 3) {
                    generate = 4;
                }
            }
            // A refusal sign stays only if its item is on the order; otherwise the value becomes
            // 0, which adds nothing. A kept sign sits 45 units above the order's y.
            if (generate == 5) {
                if (noKetchupFlag != true) {
                    generate = 0;
                } else {
                    end -= 45;
                }
            }
            if (generate == 4) {
                if (noCheeseFlag != true) {
                    generate = 0;
                } else {
                    end -= 45;
                }
            }
            /*
             * Drinks with 4 including no Cheese no Ketchup
			 * (also 5 item)
			 */
            generateRandomDrinks(orderObject, generate, end);
        }
        // The caller keeps this returned object as its shown order.
        return orderObject;

    }

    /*
    *Generate Random Drinks
    * */
    public void generateRandomDrinks(Customer orderObject, int generate, float end) {
        // 1 and 2 set Drink, 3 sets Chips, 4 and 5 set not_Required_item with type 2000, play the
        // matching voice and set noCheeseCheck or noKetchupCheck so callers leave that item out of
        // the plate to match; 0 and 6 add nothing. Items sit right of the plate with y and end
        // position end.
        if (generate == 1) {
            orderObject.Drink = new Food(reddrinkbitmaporder, (orderObject.getX()) + (platebitmap.getWidth()) + (platebitmap.getWidth() * 10) / 100, end, Food.SodaDrink, end, foodScaledWidth, foodScaledHeight);

        } else if (generate == 2) {
            orderObject.Drink = new Food(orangedrinkbitmaporder, (orderObject.getX()) + (platebitmap.getWidth()) + (platebitmap.getWidth() * 10) / 100, end, Food.OrangeDrink, end, foodScaledWidth, foodScaledHeight);

        } else if (generate == 3) {
            orderObject.Chips = new Food(chipsbitmaporder, (orderObject.getX()) + (platebitmap.getWidth()) + (platebitmap.getWidth() * 10) / 100, end, Food.Chips, end, foodScaledWidth, foodScaledHeight);

        } else if (generate == 4) {
            orderObject.not_Required_item = new Food(nocheesebitmap, (orderObject.getX()) + (platebitmap.getWidth()) + (platebitmap.getWidth() * 10) / 100, end, 2000, end, foodScaledWidth, foodScaledHeight);
            noCheeseCheck = true;
            if(mSoundManager!=null){
                mSoundManager.playSound(4);
            }
            noCheeseFlag = false;
        } else if (generate == 5) {
            orderObject.not_Required_item = new Food(noketchupbitmap, (orderObject.getX()) + (platebitmap.getWidth()) + (platebitmap.getWidth() * 10) / 100, end, 2000, end, foodScaledWidth, foodScaledHeight);
            noKetchupCheck = true;
            if(mSoundManager!=null){
                mSoundManager.playSound(5);
            }
            noKetchupFlag = false;
        }
    }


    /**
     * Adds stop middle layers above order's last layer, each 1.87% of screen height above the one
     * before. One random position gets the fish patty unless the layer below already is one. Each
     * pick is held out of orderSelect and integerBitmapArray until the next pick, so two
     * neighbouring middle layers are never the same; the held pick returns at the end.
     */
    public Customer placeOrder(int stop, Customer order) {
        int temp, pattyNo, tempBitmapType = 0;
        Bitmap pickedBitmap, tempBitmap = null;
        // Keeps the type list in step with the patty bitmap that generateRandomOrder adds to
        // orderSelect.
        if (!myPref.getBoolean("pattyLocked", true)) {
            if(!integerBitmapArray.contains(Food.Patty)){
            integerBitmapArray.add(Food.Patty);}
        }
        // pattyNo is 1 to stop; for stop 3 it is 1, 2 or 3.
        pattyNo = ran.nextInt(stop);
        pattyNo += 1;
        for (int i = 1; i <= stop; i++) {
            ran = new Random();
            temp = ran.nextInt(orderSelect.size());
            // At the patty position the fish patty is picked by index; it is in the list unless it
            // was the previous pick, and then the layer below is a fish patty and the random pick
            // stands.
            if (i == pattyNo) {
                if (order.food_Objects.size() != 0) {
                    synchronized (order.food_Objects) {
                        temp = order.food_Objects.get(order.food_Objects.size() - 1).obj_type != Food.FishPatty ? orderSelect.indexOf(fishpattybitmaporder) : temp;
                    }
                } else {
                    temp = orderSelect.indexOf(fishpattybitmaporder);
                }
            }
            pickedBitmap = orderSelect.get(temp);
            // Ketchup or cheese on the order allows the matching refusal sign in
            // generateRandomOrder.
            if (pickedBitmap.equals(ketchupbitmaporder)) {
                noKetchupFlag = true;
            }
            if (pickedBitmap.equals(cheeseburgerbitmaporder)) {
                noCheeseFlag = true;
            }
            synchronized (order.food_Objects) {
                // The type comes from integerBitmapArray at the same index as the bitmap.
                order.food_Objects.add(new Food(pickedBitmap, (order.getX()) + (platebitmap.getWidth() * 3) / 100, (order.food_Objects.get(order.food_Objects.size() - 1).ending) - (int) (1.87 * height / 100.0), integerBitmapArray.get(temp), (order.food_Objects.get(order.food_Objects.size() - 1).ending) - (int) (1.87 * height / 100.0), foodScaledWidth, foodScaledHeight));
            }
            /* Keep the picked item out of the next pick; the previous one goes back */
            if (tempBitmap == null) {
                tempBitmap = pickedBitmap;
                tempBitmapType = integerBitmapArray.get(temp);
            } else {
                // Appends go to the end, so index temp still names this pick when it is read and
                // removed below. Example with [M, K, L]: pick K at 1, hold it, leaving [M, L];
                // next pick L at 1 puts K back as [M, L, K], holds L and removes it, leaving [M,
                // K].
                orderSelect.add(tempBitmap);
                tempBitmap = pickedBitmap;
                integerBitmapArray.add(tempBitmapType);
                tempBitmapType = integerBitmapArray.get(temp);
            }
            orderSelect.remove(temp);
            integerBitmapArray.remove(temp);
        }
        // Returns the last held pick, so both lists regain all entries, possibly in a new order;
        // [M, K] with L held becomes [M, K, L].
        integerBitmapArray.add(tempBitmapType);
        orderSelect.add(tempBitmap);

        return order;
    }

    /**
     * Confirmation shown from the pause menu's main-menu button: Yes unfreezes the star bars,
     * closes this level and opens MainMenu; No closes it and shows the pause dialog again.
     */
    public class ExitAlert extends Dialog implements View.OnClickListener {
        Button no, yes;

        public ExitAlert(Context context) {
            super(context);
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.exitalert);

                FrameLayout fl = (FrameLayout) findViewById(R.id.frameLayout2);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                no = (Button) findViewById(R.id.no);
                yes = (Button) findViewById(R.id.yes);


                no.setOnClickListener(this);
                yes.setOnClickListener(this);
                setCancelable(false);
            } catch (Exception e) {

            }
        }

        public void onClick(View v) {


            if (v == yes) {
                dismiss();
                if (mSoundManager != null) {
                    mSoundManager.playSound(7);
                }
                if (CustomerBitmapContainer.containsKey("Order1")) {
                    Plate_Order_Object1.PauseStarBar = false;
                    tempPlate_Order_Object1.PauseStarBar = false;
                }
                if (CustomerBitmapContainer.containsKey("Order2")) {
                    Plate_Order_Object2.PauseStarBar = false;
                    tempPlate_Order_Object2.PauseStarBar = false;
                }
                Plate_Object.PauseStarBar = false;
                finish();
                startActivity(new Intent(GamePlay2.this, MainMenu.class));
            } else if (v == no) {

                ExitAl.dismiss();
                if (mSoundManager != null) {
                    mSoundManager.playSound(7);
                }
                PauseAl.show();
            }
        }
    }

    /**
     * Render loop thread: while running it locks the canvas, runs as many 20 ms game ticks as are
     * due, up to 5, draws one frame and posts it.
     */
    class TutorialThread extends Thread {
        private SurfaceHolder _surfaceHolder;
        private CustomView _panel;
        /**
         * Volatile so setRunning(false) from another thread is seen by the loop.
         */
        private volatile boolean _run = false;

        /**
         * @param surfaceHolder
         * @param panel
         */
        public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel) {
            _surfaceHolder = surfaceHolder;
            _panel = panel;
        }

        @Override
        public void run() {
            Canvas c;
            /**
             * Variables for Frames per seconds
             */

            long next_game_tick;
            /*
             * Defines how many frames per second the game tries to acquire
             */
            int fps = 50;
            /*
             * Constant which defines how many loops the game can skip without
             * drawing if the the game can't update itself as quickly as the
             * fps-Constant specifies
             */
            int max_fps_skip = 5;
            next_game_tick = System.currentTimeMillis();
            int loops;

            // 50 fps gives 20 ms per tick. If a frame took 90 ms, about 4 to 5 ticks are due and
            // run before the next draw; anything beyond 5 is carried to later frames.
            int skip_ticks = 1000 / fps;
            while (_run) {
                c = null;
                loops = 0;
                {
                    // lockCanvas can return null, for example before the surface is ready; the
                    // ticks still run, onDraw's catch takes the failed draw, and posting is
                    // skipped.
                    c = _surfaceHolder.lockCanvas(null);

                    {
                        // Ticks and drawing run under the holder's lock.
                        synchronized (_surfaceHolder) {
                            while (System.currentTimeMillis() > next_game_tick
                                    && loops < max_fps_skip) {
                                _panel.update_physics();
                                next_game_tick += skip_ticks;
                                loops++;
                            }
                            _panel.onDraw(/* Canvas */c);
                        }
                    }
                }
                {
                    if (c != null) {
                        _surfaceHolder.unlockCanvasAndPost(c);
                    }
                }
            }
        }

        /**
         * Sets the flag only; the loop ends after its current pass.
         */
        public void setRunning(boolean run) {
            _run = run;
        }
    }

    /**
     * Created with the activity, so it handles messages on the main thread; message 0 from
     * customersTimings ends the level there rather than on the render thread.
     */
    Handler alertH = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mSoundManager != null) {
                        mSoundManager.playSound(9);
                    }
                    // Total passed to Gameover is session pay plus tips.
                    Total_earnings = earnings + tip;
                    gameover();
                    break;
            }

        }

    };

    /**
     * Stops the render loop and music, sends the level results to Gameover, raises the stored
     * level day, then finishes this activity and starts the next one.
     */
    public void gameover() {
        try {
            /* Stop Thread Now */
            _thread.setRunning(false);
            try {
                if (bg_sound != null) {
                    bg_sound.setLooping(false);
                    bg_sound.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent ScoreIntent = new Intent(GamePlay2.this, Gameover.class);
            ScoreIntent.putExtra("orderCompleted", order_complete_counter);
            ScoreIntent.putExtra("orderLost", order_lost_counter);
            ScoreIntent.putExtra("avgSatisfaction", avgsatisfaction);
            ScoreIntent.putExtra("tip", tip);
            ScoreIntent.putExtra("todayEarning", earnings);
            ScoreIntent.putExtra("totalEarning", Total_earnings);
            // Raising "level2day" lengthens later levels and enlarges their orders, per onCreate
            // and generateRandomOrder.
            myPrefEditor.putInt("level2day", (myPref.getInt("level2day", 1)) + 1).commit();
            GamePlay2.this.finish();
            startActivity(ScoreIntent);
        } catch (IllegalStateException e) {

            e.printStackTrace();
        }
    }


    /**
     * Runs each tick unless feedback holds PauseAll. When a spawn is due (a second 0 modulo 8
     * after an armed 7, or no slot occupied) it either ends the level, with the clock at 0 and no
     * customers, or seats a new customer in a random free slot; the newcomer gets plateTime 1.7
     * when another customer is seated and 1 otherwise.
     */
    public void customersTimings() {
        orderLostFlag = true;
        if (!PauseAll) {
            // With no customer seated this runs every tick, so an empty counter is refilled at
            // once while time remains.
            if ((customerSeconds % 8 == 0 && flag) || CustomerBitmapContainer.size() == 0) {
                if (time <= 0) {
                    // levelCompleteFlag sends the game-over message once; the loop stops and both
                    // pause flags are set so nothing else changes.
                    if (CustomerBitmapContainer.size() < 1 && !levelCompleteFlag) {

                        alertH.sendEmptyMessage(0);
                        _thread.setRunning(false);
                        flgPause = true;
                        PauseBar = true;
                        levelCompleteFlag = true;
                    }
                } else {
                    // Empty slots are put on the free list before the draw if they are not already
                    // there.
                    if (!CustomerBitmapContainer.containsKey("Order1") && !level2CustNum.contains(1)) {
                        level2CustNum.add(1);
                    }
                    if (!CustomerBitmapContainer.containsKey("Order2") && !level2CustNum.contains(2)) {
                        level2CustNum.add(2);
                    }
                    // Picks a random free slot and takes it off the list; with an empty list cNum
                    // stays 0 and no one is seated.
                    int t = ran.nextInt((level2CustNum.size() == 0) ? 1 : level2CustNum.size());
                    int cNum = 0;
                    if (level2CustNum.size() != 0) {
                        cNum = level2CustNum.get(t);
                        level2CustNum.remove(t);
                    }
                    if (cNum == 2) {
                        if (!CustomerBitmapContainer.containsKey("Order2")) {
                            cust2Numb = getCustomerImage(1);
                            // Three Customer objects for slot 2 share the face from
                            // getCustomerImage(1); the steps then follow the slot 1 setup in
                            // onCreate.
                            Plate_Order_Object2 = createOrderPlates(Plate_Order_Object2, Plate_Order2_left_Pos, All_Order_Plates_Top_Position, All_Stars_Top_Position, Plate_Order2_Stars_left_Pos, (float) ((CustomerBitmapContainer.size() + 1 == 2) ? 1.7 : 1), customerImagesRandomBitmaps.get(cust2Numb), customerImagesRandomBitmapsAngry.get(cust2Numb), customerImagesRandomBitmapsAnnoyed.get(cust2Numb), customerImagesRandomBitmapsSmiling.get(cust2Numb), Plate_Order2_Customers_left_Pos, All_Customers_Top_Position);
                            Plate_Order_Object2.name = "Plate 2";
                            tempPlate_Order_Object2 = createOrderPlates(tempPlate_Order_Object2, Plate_Order2_left_Pos, All_Order_Plates_Top_Position, All_Stars_Top_Position, Plate_Order2_Stars_left_Pos, (float) ((CustomerBitmapContainer.size() + 1 == 2) ? 1.7 : 1), customerImagesRandomBitmaps.get(cust2Numb), customerImagesRandomBitmapsAngry.get(cust2Numb), customerImagesRandomBitmapsAnnoyed.get(cust2Numb), customerImagesRandomBitmapsSmiling.get(cust2Numb), Plate_Order2_Customers_left_Pos, All_Customers_Top_Position);
                            temp2 = createOrderPlates(temp2, Plate_Order2_left_Pos, All_Order_Plates_Top_Position, All_Stars_Top_Position, Plate_Order2_Stars_left_Pos, (float) ((CustomerBitmapContainer.size() + 1 == 2) ? 1.7 : 1), customerImagesRandomBitmaps.get(cust2Numb), customerImagesRandomBitmapsAngry.get(cust2Numb), customerImagesRandomBitmapsAnnoyed.get(cust2Numb), customerImagesRandomBitmapsSmiling.get(cust2Numb), Plate_Order2_Customers_left_Pos, All_Customers_Top_Position);
                            customersCompletedOrders[1] = 0;
                            Plate_Order_Object2 = generateRandomOrder(Plate_Order_Object2);
                            if (noCheeseCheck != true) {
                                synchronized (temp2.food_Objects) {
                                    synchronized (Plate_Order_Object2.food_Objects) {
                                        temp2.food_Objects.addAll(Plate_Order_Object2.food_Objects);
                                    }
                                }
                            } else {
                                temp2 = removeCheeseFromOrder(Plate_Order_Object2, temp2);
                            }
                            if (noKetchupCheck != true) {
                                synchronized (tempPlate_Order_Object2.food_Objects) {
                                    synchronized (temp2.food_Objects) {
                                        tempPlate_Order_Object2.food_Objects.addAll(temp2.food_Objects);
                                    }
                                }
                            } else {
                                tempPlate_Order_Object2 = removeKetchupFromOrder(temp2, tempPlate_Order_Object2);
                            }
                            tempPlate_Order_Object2.Drink = Plate_Order_Object2.Drink;
                            tempPlate_Order_Object2.Chips = Plate_Order_Object2.Chips;
                            tempPlate_Order_Object2.not_Required_item = Plate_Order_Object2.not_Required_item;
                            matchedCustomer.add(tempPlate_Order_Object2);
                            // Number already seated before this customer, at least 1.
                            customersTotalNumberFinal = (CustomerBitmapContainer.size());
                            if (customersTotalNumberFinal == 0) {
                                customersTotalNumberFinal = 1;
                            }
                            CustomerBitmapContainer.put("Order2", tempPlate_Order_Object2);
                            // If this is now the only customer, the candidate list becomes just
                            // this order.
                            if (CustomerBitmapContainer.size() == 1) {
                                createNewMatchedCustomer();
                            }
                            tempPlate_Order_Object2.name = "Plate 2";
                            custCount++;
                        }
                    } else if (cNum == 1) {
                        if (!CustomerBitmapContainer.containsKey("Order1")) {
                            cust1Numb = getCustomerImage(0);
                            Plate_Order_Object1 = createOrderPlates(Plate_Order_Object1, Plate_Order1_left_Pos, All_Order_Plates_Top_Position, All_Stars_Top_Position, Plate_Order1_Stars_left_Pos, (float) ((CustomerBitmapContainer.size() + 1 == 2) ? 1.7 : 1), customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb), customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb), Plate_Order1_Customers_left_Pos, All_Customers_Top_Position);
                            Plate_Order_Object1.name = "Plate 1";
                            tempPlate_Order_Object1 = createOrderPlates(tempPlate_Order_Object1, Plate_Order1_left_Pos, All_Order_Plates_Top_Position, All_Stars_Top_Position, Plate_Order1_Stars_left_Pos, (float) ((CustomerBitmapContainer.size() + 1 == 2) ? 1.7 : 1), customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb), customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb), Plate_Order1_Customers_left_Pos, All_Customers_Top_Position);
                            temp2 = createOrderPlates(temp2, Plate_Order1_left_Pos, All_Order_Plates_Top_Position, All_Stars_Top_Position, Plate_Order1_Stars_left_Pos, (float) ((CustomerBitmapContainer.size() + 1 == 2) ? 1.7 : 1), customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb), customerImagesRandomBitmapsAnnoyed.get(cust1Numb), customerImagesRandomBitmapsSmiling.get(cust1Numb), Plate_Order1_Customers_left_Pos, All_Customers_Top_Position);
                            customersCompletedOrders[0] = 0;
                            Plate_Order_Object1 = generateRandomOrder(Plate_Order_Object1);
                            if (noCheeseCheck != true) {
                                synchronized (temp2.food_Objects) {
                                    synchronized (Plate_Order_Object1.food_Objects) {
                                        temp2.food_Objects.addAll(Plate_Order_Object1.food_Objects);
                                    }
                                }
                            } else {
                                temp2 = removeCheeseFromOrder(Plate_Order_Object1, temp2);
                            }
                            if (noKetchupCheck != true) {
                                synchronized (Plate_Order_Object1.food_Objects) {
                                    synchronized (temp2.food_Objects) {
                                        tempPlate_Order_Object1.food_Objects.addAll(temp2.food_Objects);
                                    }
                                }
                            } else {
                                tempPlate_Order_Object1 = removeKetchupFromOrder(temp2, tempPlate_Order_Object1);
                            }
                            tempPlate_Order_Object1.Drink = Plate_Order_Object1.Drink;
                            tempPlate_Order_Object1.Chips = Plate_Order_Object1.Chips;
                            tempPlate_Order_Object1.not_Required_item = Plate_Order_Object1.not_Required_item;
                            matchedCustomer.add(tempPlate_Order_Object1);
                            customersTotalNumberFinal = (CustomerBitmapContainer.size());
                            if (customersTotalNumberFinal == 0) {
                                customersTotalNumberFinal = 1;
                            }
                            CustomerBitmapContainer.put("Order1", tempPlate_Order_Object1);
                            if (CustomerBitmapContainer.size() == 1) {
                                createNewMatchedCustomer();
                            }
                            tempPlate_Order_Object1.name = "Plate 1";
                            custCount++;
                        }
                    }
                }
                // Disarms the spawn until the next second that is 7 modulo 8.
                flag = false;
            } else if (customerSeconds % 8 == 7) {
                flag = true;
            }
        }
    }

    /**
     * Appends every layer of actual except cheese to temp's list and returns temp; the Food
     * objects are the same ones, not copies, and only actual's list is locked.
     */
    public Customer removeCheeseFromOrder(Customer actual, Customer temp) {
        synchronized (actual.food_Objects) {
            for (int j = 0; j < actual.food_Objects.size(); j++) {
                if (actual.food_Objects.get(j).obj_type == Food.Cheese) {
                    continue;
                }
                temp.food_Objects.add(actual.food_Objects.get(j));
            }
        }
        return temp;
    }

    /**
     * Same as removeCheeseFromOrder, leaving out ketchup instead.
     */
    public Customer removeKetchupFromOrder(Customer actual, Customer temp) {
        synchronized (actual.food_Objects) {
            for (int j = 0; j < actual.food_Objects.size(); j++) {
                if (actual.food_Objects.get(j).obj_type == Food.Ketchup) {
                    continue;
                }
                temp.food_Objects.add(actual.food_Objects.get(j));
            }
        }
        return temp;
    }

    /**
     * Builds a new Customer for a slot with the plate, star and mood bitmaps, sets customer
     * position, hurry-up images and star placement, and returns it; callers assign the returned
     * object.
     */
    public Customer createOrderPlates(Customer plate, double plateLeft, double plateTop, double plateStarsHeight, double plateStarsWidth, float plateTime, Bitmap cus1, Bitmap cus2, Bitmap cus3, Bitmap cusSmile, double customerLeft, double customerTop) {
        Customer plate1 = new Customer((float) plateLeft, (float) plateTop, platebitmap, stars, stars1, stars2, stars3, stars4, stars5, stars6, stars7, cus1, cus2, cus3, cusSmile, plateTime);
        plate1.All_Customers_left_Pos = customerLeft;
        plate1.All_Customers_Top_Position = customerTop;
        plate1.hurryUp1 = level2Hurryup1;
        plate1.hurryUp2 = level2Hurryup2;
        plate1.setStarsHeight(plateStarsHeight);
        plate1.setStarsWidth(plateStarsWidth);
        return plate1;

    }

    /**
     * Replaces the work plate with a new empty one 42.18% into the order-making box and 15.18% of
     * its height above its bottom; on 800 by 480 that is about 645.03 by 248.67.
     */
    public void createNewPlateObject() {
        double left = (OrderMakingBox_Left_Position + (ordermakingboxbitmap.getWidth() * 42.18) / 100);
        double top = (OrderMakingBox_Top_Position + (ordermakingboxbitmap.getHeight()) - (ordermakingboxbitmap.getHeight() * 15.18) / 100);
        Plate_Object = new Customer((float) left, (float) top, platebitmap);

    }

    /**
     * Resets candidates to the expected plates of the occupied slots, slot 1 first, with their
     * match flags set.
     */
    public void createNewMatchedCustomer() {
        matchedCustomer = new ArrayList<Customer>();
        if (CustomerBitmapContainer.containsKey("Order1")) {
            matchedCustomer.add(tempPlate_Order_Object1);
            tempPlate_Order_Object1.matchedCustomerFlag = true;
        }
        if (CustomerBitmapContainer.containsKey("Order2")) {
            matchedCustomer.add(tempPlate_Order_Object2);
            tempPlate_Order_Object2.matchedCustomerFlag = true;
        }
    }

    /**
     * Allowed time in ms for the score: starsTime 1, 2 or 3 gives 15000, 30000 or 45000, and any
     * other value gives 15000.
     */
    public int getPercentageDivider(Customer plateOrderObj) {
        int divider = 15 * 1000;
        if (plateOrderObj.starsTime == 1.0f) {
            divider = 15 * 1000;
        }
        if (plateOrderObj.starsTime == 2.0f) {
            divider = 15 * 2 * 1000;
        }
        if (plateOrderObj.starsTime == 3.0f) {
            divider = 15 * 3 * 1000;
        }
        return divider;
    }

    /**
     * Returns the next face index, 0 to 3, for slot callingNum (0 or 1), stepping one number ahead
     * if it equals the face saved for the other slot. Example: lastCustNum 3 for slot 1 while slot
     * 0 holds 3 steps to 4, saves 4, returns 3, and the next call wraps 5 to 1. Synchronized
     * because onCreate and the render thread both call it.
     */
    public synchronized int getCustomerImage(int callingNum) {
        if (lastCustNum == 5) {
            lastCustNum = 1;
        }
        if (callingNum == 0) {
            if (lastSavedImageNumberArray[1] == lastCustNum) {
                if (lastCustNum <= 3) {
                    lastCustNum++;
                } else if (lastCustNum == 4) {
                    lastCustNum = 1;
                }
            }
        } else if (callingNum == 1) {
            if (lastSavedImageNumberArray[0] == lastCustNum) {
                if (lastCustNum <= 3) {
                    lastCustNum++;
                } else if (lastCustNum == 4) {
                    lastCustNum = 1;
                }
            }
        }
        // Saves the number for this slot, then moves on, so the returned index is the saved number
        // minus 1.
        lastSavedImageNumberArray[callingNum] = lastCustNum;
        lastCustNum++;
        return lastCustNum - 2;
    }

    /**
     * Computes the size as a percentage of the screen into locals; nothing is stored or returned.
     */
    public void printHeightWidthWithRespectToScreen(String name, double wid, double high) {
        double widthPercent = (wid * 100) / width;
        double heightPercent = (high * 100) / height;
    }
}
