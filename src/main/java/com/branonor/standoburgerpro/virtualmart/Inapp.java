/*
 * Runs a shop screen where gold coins, stored as the "goldBiscuit" int in the PREFS_PRIVATE
 * preferences, unlock six items once the "Level3Unlock" flag is true, and where more coins can be
 * bought through VMService. onCreate builds the views, connects a billing observer and service,
 * starts a thread that blinks the buy buttons, and hides rows whose "...Locked" flag is already
 * false. A buy button records the pending item in item and opens BuyItemAlert, which on "yes"
 * clears that item's flag, subtracts its price and hides its row. The earn button opens
 * PurchaseAlertert, which requests a purchase by SKU; results arrive through
 * DungeonsPurchaseObserver, registered with ResponseHandler in onCreate and onStart and
 * unregistered in onStop.
 */
package com.branonor.standoburgerpro.virtualmart;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branonor.standoburgerpro.MainMenu;
import com.branonor.standoburgerpro.R;
import com.branonor.standoburgerpro.SoundManager;
import com.branonor.standoburgerpro.virtualmart.Consts.PurchaseState;
import com.branonor.standoburgerpro.virtualmart.Consts.ResponseCode;
import com.branonor.standoburgerpro.virtualmart.VMService.RequestPurchase;
import com.branonor.standoburgerpro.virtualmart.VMService.RestoreTransactions;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Inapp extends Activity {
	private SoundManager mSoundManager;
	private VMService mBillingService;
	private DungeonsPurchaseObserver mDungeonsPurchaseObserver;
	private static final String TAG = "INApp Activity";
	Typeface tf;
	private NumberFormat formatter;
	/**
	 * mHandler is created when the activity object is constructed on the main thread, so runnables
	 * the animation thread posts to it run on the UI thread; mHandler2 is replaced in onCreate and
	 * handed to the billing observer.
	 */
	Handler mHandler = new Handler(), mHandler2 = new Handler();
	Button btn_ok, Backbtn;
	Thread btnanimThread;
	/**
	 * Keeps the animation thread looping; the Back button sets it false, and each posted update
	 * checks it again so nothing changes after that.
	 */
	boolean flg_anim = true;
	/**
	 * counter is the blink phase advanced on every animation tick; item names the unlock that
	 * BuyItemAlert will apply (1 cheese, 2 fish patty, 3 fries, 4 mustard, 5 drinks, 6 lettuce)
	 * and is set by a buy handler just before the dialog is shown.
	 */
	int counter=0,item=0;
	
	
	TextView cheesegoldcointext,
	fishpattygoldcointext,
	friesgoldcointext,
	mustardgoldcointext,
	drinksgoldcointext,
	lettucegoldcointext;
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
	SharedPreferences myPref;
	SharedPreferences.Editor myPrefEditor;
	
	ImageView cheesegoldcoin,
	fishpattygoldcoin,
	chipsgoldcoin,
	mustardgoldcoin,
	drinksgoldcoin,
	lettucegoldcoin;
	
	TextView totalgoldcointext;
	
	Button cheesebuybtn,
	fishpattybuybtn,
	friesbuybtn,
	mustardbuybtn,
	drinksbuybtn,
	lettucebuybtn,
	earngoldcoin;

	/**
	 * Hold the most recently shown dialogs; their own back and "no" buttons dismiss through these
	 * fields.
	 */
	PurchaseAlertert PurchaseAlert; 
	BuyItemAlert BuyItemAl;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
		
		Intent i=new Intent(this, MainMenu.class);
		finish();
		startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags let the shop appear over the lock screen and keep the display on while it is
		// open.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	// Must come before setContentView, because the platform rejects window feature requests once
	// content has been set.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.inapp);


		mHandler2 = new Handler();
		mDungeonsPurchaseObserver = new DungeonsPurchaseObserver(mHandler2);
		mBillingService = new VMService();
		mBillingService.setContext(this);

		// Registered before the support check so billing callbacks can reach this screen; if the
		// check fails, dialog id 1 is built by onCreateDialog.
		ResponseHandler.register(mDungeonsPurchaseObserver);
		if (!mBillingService.checkBillingSupported()) {
			showDialog(DIALOG_CANNOT_CONNECT_ID);
		}
		// Font read from the app assets and applied to every price label; BuyItemAlert later
		// reassigns this same field.
		tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
		myPref = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
		myPrefEditor = myPref.edit();
		
		
		cheesegoldcointext=(TextView)this.findViewById(R.id.cheesegoldcointext);
		fishpattygoldcointext=(TextView)this.findViewById(R.id.fishpattygoldcointext);
		friesgoldcointext=(TextView)this.findViewById(R.id.chipsgoldcointext);
		mustardgoldcointext=(TextView)this.findViewById(R.id.mustardgoldcointext);
		drinksgoldcointext=(TextView)this.findViewById(R.id.drinksgoldcointext);
		lettucegoldcointext=(TextView)this.findViewById(R.id.lettucegoldcointext);
		totalgoldcointext=(TextView)this.findViewById(R.id.totalgoldcointext);
		
		cheesegoldcoin=(ImageView) this.findViewById(R.id.cheesegoldcoin);
		fishpattygoldcoin=(ImageView) this.findViewById(R.id.fishpattygoldcoin);
		chipsgoldcoin=(ImageView) this.findViewById(R.id.chipsgoldcoin);
		mustardgoldcoin=(ImageView) this.findViewById(R.id.mustardgoldcoin);
		drinksgoldcoin=(ImageView) this.findViewById(R.id.drinksgoldcoin);
		lettucegoldcoin=(ImageView) this.findViewById(R.id.lettucegoldcoin);
		cheesegoldcointext.setTypeface(tf);
		fishpattygoldcointext.setTypeface(tf);
		friesgoldcointext.setTypeface(tf);
		mustardgoldcointext.setTypeface(tf);
		drinksgoldcointext.setTypeface(tf);
		lettucegoldcointext.setTypeface(tf);
		totalgoldcointext.setTypeface(tf);
		
		// Starting here works although the buy buttons are looked up further down: each update is
		// posted to the main thread, so none can run until onCreate has returned.
		btn_animation();

		formatter = new DecimalFormat("#00.00");
		mSoundManager=new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		mSoundManager.addSound(1, R.raw.button);
		total() ;
	

		cheesebuybtn=(Button) findViewById(R.id.cheeseconveyerbuybtn);	
		cheesebuybtn.setOnClickListener(new OnClickListener() {


			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
					//play a sound based on the event just happened.
					mSoundManager.playSound(1);
				}
				
				// Opens the confirm dialog only with at least 2 coins, the item still locked (a
				// missing flag counts as locked) and Level 3 unlocked. Otherwise Level 3 being
				// locked gives its own toast, and every remaining case, too few coins or an item
				// already unlocked, gets the coins toast; e.g. goldBiscuit 1 with Level3Unlock
				// true shows "You don't have enough Gold Coins".
				if(myPref.getInt("goldBiscuit", 0)>=2 && myPref.getBoolean("cheeseLocked", true)==true && myPref.getBoolean("Level3Unlock", false)==true)
				{
					item=1;
					BuyItemAl = new BuyItemAlert(Inapp.this);
					BuyItemAl.setCancelable(false);
					BuyItemAl.show();
				}
				else if(myPref.getBoolean("Level3Unlock", false)==false)
				{
					Toast.makeText(Inapp.this, "Unlock Level 3 First",Toast.LENGTH_SHORT).show();	
				}
				else
				{
					Toast.makeText(Inapp.this, "You don't have enough Gold Coins",Toast.LENGTH_SHORT).show();	
				}														
				

			}
		});

		fishpattybuybtn=(Button) findViewById(R.id.fishpattyconveyerbuybtn);	
		fishpattybuybtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
					//play a sound based on the event just happened.
					mSoundManager.playSound(1);	
				}
				
				// Same rule as cheese, for the fish patty with a price of 2 coins and item 2.
				if(myPref.getInt("goldBiscuit", 0)>=2 && myPref.getBoolean("fishPattyLocked", true)==true  && myPref.getBoolean("Level3Unlock", false)==true)
				{
					item=2;
					BuyItemAl = new BuyItemAlert(Inapp.this);
					BuyItemAl.setCancelable(false);
					BuyItemAl.show();
				}
				else if(myPref.getBoolean("Level3Unlock", false)==false)
				{
					Toast.makeText(Inapp.this, "Unlock Level 3 First",Toast.LENGTH_SHORT).show();	
				}
				else
				{
					Toast.makeText(Inapp.this, "You don't have enough Gold Coins",Toast.LENGTH_SHORT).show();	
				}				
		}
		});
		
		friesbuybtn=(Button) findViewById(R.id.chipsconveyerbuybtn);	
		friesbuybtn.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
					//play a sound based on the event just happened.
					mSoundManager.playSound(1);
				}
				// Same rule for fries: "chipsLocked", 2 coins, item 3.
				if(myPref.getInt("goldBiscuit", 0)>=2 && myPref.getBoolean("chipsLocked", true)==true  && myPref.getBoolean("Level3Unlock", false)==true)
				{
					item=3;
					BuyItemAl = new BuyItemAlert(Inapp.this);
					BuyItemAl.setCancelable(false);
					BuyItemAl.show();
				}
				else if(myPref.getBoolean("Level3Unlock", false)==false)
				{
					Toast.makeText(Inapp.this, "Unlock Level 3 First",Toast.LENGTH_SHORT).show();	
				}
				else
				{
					Toast.makeText(Inapp.this, "You don't have enough Gold Coins",Toast.LENGTH_SHORT).show();	
				}			
		}
		});
		
		mustardbuybtn=(Button) findViewById(R.id.mustardbuybtn);	
		mustardbuybtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
					//play a sound based on the event just happened.
					mSoundManager.playSound(1);
				}
				// Mustard, drinks and lettuce need only 1 coin, matching the price labels set in
				// total() and the deductions in BuyItemAlert.
				if(myPref.getInt("goldBiscuit", 0)>=1 && myPref.getBoolean("mustardLocked", true)==true && myPref.getBoolean("Level3Unlock", false)==true)
				{
					item=4;
					BuyItemAl = new BuyItemAlert(Inapp.this);
					BuyItemAl.setCancelable(false);
					BuyItemAl.show();
				}
				else if(myPref.getBoolean("Level3Unlock", false)==false)
				{
					Toast.makeText(Inapp.this, "Unlock Level 3 First",Toast.LENGTH_SHORT).show();	
				}
				else
				{
					Toast.makeText(Inapp.this, "You don't have enough Gold Coins",Toast.LENGTH_SHORT).show();	
				}	
				
		}
		});
		
		drinksbuybtn=(Button) findViewById(R.id.drinksbuybtn);	
		drinksbuybtn.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
					//play a sound based on the event just happened.
					mSoundManager.playSound(1);
				}
				
				if(myPref.getInt("goldBiscuit", 0)>=1 && myPref.getBoolean("drinksLocked", true)==true && myPref.getBoolean("Level3Unlock", false)==true)
				{
					item=5;
					BuyItemAl = new BuyItemAlert(Inapp.this);
					BuyItemAl.setCancelable(false);
					BuyItemAl.show();
				}
				else if(myPref.getBoolean("Level3Unlock", false)==false)
				{
					Toast.makeText(Inapp.this, "Unlock Level 3 First",Toast.LENGTH_SHORT).show();	
				}
				else
				{
					Toast.makeText(Inapp.this, "You don't have enough Gold Coins",Toast.LENGTH_SHORT).show();	
				}	
		}
		});
		
		
		
		lettucebuybtn=(Button) findViewById(R.id.lettucebuybtn);	
		lettucebuybtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
					//play a sound based on the event just happened.
					mSoundManager.playSound(1);
				}
			
				if(myPref.getInt("goldBiscuit", 0)>=1 && myPref.getBoolean("lettuceLocked", true)==true   && myPref.getBoolean("Level3Unlock", false)==true)
				{
					item=6;
					BuyItemAl = new BuyItemAlert(Inapp.this);
					BuyItemAl.setCancelable(false);
					BuyItemAl.show();
				}
				else if(myPref.getBoolean("Level3Unlock", false)==false)
				{
					Toast.makeText(Inapp.this, "Unlock Level 3 First",Toast.LENGTH_SHORT).show();	
				}
				else
				{
					Toast.makeText(Inapp.this, "You don't have enough Gold Coins",Toast.LENGTH_SHORT).show();	
				}	
		}
		});
		
		earngoldcoin=(Button) findViewById(R.id.earngoldcoin);	
		earngoldcoin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
					//play a sound based on the event just happened.
					mSoundManager.playSound(1);
				}	
				// Overrides the setCancelable(false) made inside the dialog's constructor, so this
				// dialog can also be closed with the back key.
				PurchaseAlert = new PurchaseAlertert(Inapp.this);
				PurchaseAlert.setCancelable(true);
				PurchaseAlert.show();	
		}
		});
		
		Backbtn = (Button) findViewById(R.id.back);
		Backbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v)
			{
				if (mSoundManager != null) {
					//play a sound based on the event just happened.
					mSoundManager.playSound(1);
				}
				// Ends the animation thread's loop before leaving for MainMenu.
				flg_anim = false;
				
				Backbtn.setBackgroundResource(R.drawable.back21);
				Intent intent = new Intent(Inapp.this,MainMenu.class);
				finish();
				startActivity(intent);
			}
		});
		// On every start, rows whose flag was stored as false show "purchased" with the buy button
		// and coin icon hidden, the same state BuyItemAlert leaves after an unlock.
		if(myPref.getBoolean("cheeseLocked", true)==false)
		{
			cheesebuybtn.setVisibility(View.INVISIBLE);
			cheesegoldcoin.setVisibility(View.INVISIBLE);
			cheesegoldcointext.setText("purchased");
		}
		if(myPref.getBoolean("fishPattyLocked", true)==false)
		{
			fishpattybuybtn.setVisibility(View.INVISIBLE);
			fishpattygoldcoin.setVisibility(View.INVISIBLE);
			fishpattygoldcointext.setText("purchased");
		}
		if(myPref.getBoolean("chipsLocked", true)==false)
		{
			friesbuybtn .setVisibility(View.INVISIBLE);
			chipsgoldcoin.setVisibility(View.INVISIBLE);
			friesgoldcointext.setText("purchased");
		}
		if(myPref.getBoolean("mustardLocked", true)==false)
		{
			mustardbuybtn.setVisibility(View.INVISIBLE);
			mustardgoldcoin.setVisibility(View.INVISIBLE);
			mustardgoldcointext.setText("purchased");
		}
		if(myPref.getBoolean("drinksLocked", true)==false)
		{
			drinksbuybtn.setVisibility(View.INVISIBLE);;
			drinksgoldcoin.setVisibility(View.INVISIBLE);
			drinksgoldcointext.setText("purchased");
		}
		if(myPref.getBoolean("lettuceLocked", true)==false)
		{
			lettucebuybtn.setVisibility(View.INVISIBLE);;
			lettucegoldcoin.setVisibility(View.INVISIBLE);
			lettucegoldcointext.setText("purchased");
		}
	}
/**
 * Writes the fixed price labels and the current coin count; any exception is swallowed so a
 * failing label does not stop onCreate.
 */
public void total() {
	
	try
	{	
			// These prices must stay in step with the coin checks in the buy handlers and the
			// amounts subtracted in BuyItemAlert.
			cheesegoldcointext.setText("Price : "+2+" x ");
			fishpattygoldcointext.setText("Price : "+ 2 + " x ");
			friesgoldcointext.setText("Price : "+ 2 + " x ");
			mustardgoldcointext.setText("Price : "+ 1 + " x ");
			drinksgoldcointext.setText("Price : "+ 1 + " x ");
			lettucegoldcointext.setText("Price : "+1 + " x ");
			// Shows 0 when "goldBiscuit" has never been stored.
			totalgoldcointext.setText("Total gold Coins : "+myPref.getInt("goldBiscuit", 0) + " x ");
		
	}catch(Exception e)
	{
	}
	}
 
/**
 * Background thread that ticks about every 100 ms and posts a blink step to the main thread.
 * Tracing counter: values 1 to 3 show the buy1 and earncoinsoff images, 4 changes nothing, 5 to 10
 * show buy and earncoins, and at 10 it resets to 0 and is raised to 1, so one full cycle is ten
 * ticks, about a second.
 */
public void btn_animation() {

	// Toggles the buy buttons between their two images every few ticks
	btnanimThread = new Thread() {

		public void run() {
			while (flg_anim) {
				try {
					// A plain sleep, so the interval is only approximate and posted updates queue
					// behind other UI work.
					Thread.sleep(100);

					// Views may only be changed on the UI thread, so the work is posted to
					// mHandler instead of done here.
					mHandler.post(new Runnable() {
						public void run() {
							if (flg_anim) {
								buttonanim();
							}
						}

						public void buttonanim() {
							try {
								
								if (counter < 4) {
									cheesebuybtn.setBackgroundResource(R.drawable.buy1);
									fishpattybuybtn.setBackgroundResource(R.drawable.buy1);
									friesbuybtn.setBackgroundResource(R.drawable.buy1);
									mustardbuybtn.setBackgroundResource(R.drawable.buy1);
									drinksbuybtn.setBackgroundResource(R.drawable.buy1);
									lettucebuybtn.setBackgroundResource(R.drawable.buy1);
									earngoldcoin.setBackgroundResource(R.drawable.earncoinsoff);
								} else if (counter >= 5) {
									cheesebuybtn.setBackgroundResource(R.drawable.buy);
									fishpattybuybtn.setBackgroundResource(R.drawable.buy);
									friesbuybtn.setBackgroundResource(R.drawable.buy);
									mustardbuybtn.setBackgroundResource(R.drawable.buy);
									drinksbuybtn.setBackgroundResource(R.drawable.buy);
									lettucebuybtn.setBackgroundResource(R.drawable.buy);
									earngoldcoin.setBackgroundResource(R.drawable.earncoins);
								}
								// Reset happens after the image choice, so counter 10 still shows
								// the buy image before the cycle restarts at 1.
								if (counter > 9) {
									counter = 0;
								}
								counter++;

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					// If the loop throws, for example when the sleep is interrupted, the whole
					// screen is closed.
					Inapp.this.finish();
					
				}
			}
		}
	};
	btnanimThread.start();

}

	private enum Managed {
		MANAGED, UNMANAGED
	}
	/**
	 * Receives billing results for this screen; mHandler2 and the activity are passed to
	 * PurchaseObserver.
	 */
	private class DungeonsPurchaseObserver extends PurchaseObserver {
		public DungeonsPurchaseObserver(Handler handler) {
			super(Inapp.this, handler);
		}
		@Override
		public void onBillingSupported(boolean supported) {
			// Shows dialog id 2 through onCreateDialog when billing is reported unsupported.
			if (!supported) {
				showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
			} 
		}

		@Override
		public void onPurchaseStateChange(PurchaseState purchaseState,
				String itemId, int quantity, long purchaseTime,
				String developerPayload) {
			// Only refreshes the label from the stored count; this method does not change
			// "goldBiscuit" itself. A known item id gives its count toast, and every PURCHASED id
			// then also gets the generic "purchased" toast, so a known id shows two toasts. Other
			// states do nothing.
			if (purchaseState == PurchaseState.PURCHASED) {
				totalgoldcointext.setText("Total gold Coins : "+myPref.getInt("goldBiscuit", 0)+ " x ");
				if (itemId.equalsIgnoreCase("unigoldcoin")){
				     Toast.makeText(Inapp.this, "1 Gold Coin Added", Toast.LENGTH_SHORT).show();
				}
				else if (itemId.equalsIgnoreCase("dualgoldcoins")){
					Toast.makeText(Inapp.this, "2 Gold Coins Added", Toast.LENGTH_SHORT).show();
				}
				else if (itemId.equalsIgnoreCase("fivegoldcoins")){
					Toast.makeText(Inapp.this, "5 Gold Coins Added", Toast.LENGTH_SHORT).show();
				}
			    Toast.makeText(Inapp.this, itemId + " purchased",Toast.LENGTH_SHORT).show();
		}	else if (purchaseState == PurchaseState.REFUNDED) {	
			}
		}

		@Override
		public void onRequestPurchaseResponse(RequestPurchase request,
				ResponseCode responseCode) {
				if (responseCode == ResponseCode.RESULT_OK) {
				} 

				else if (responseCode == ResponseCode.RESULT_USER_CANCELED) {
				} else { }
		}

		@Override
		public void onRestoreTransactionsResponse(RestoreTransactions request,
				ResponseCode responseCode) {
			// Marks DB_INITIALIZED in getPreferences, the activity's own preferences file, which
			// is separate from the PREFS_PRIVATE file holding the coins.
			if (responseCode == ResponseCode.RESULT_OK) {
				SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
				
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean(Inapp.DB_INITIALIZED, true);
				edit.commit();
			} else {
			}
		}
	}
	private static final String DB_INITIALIZED = "db_initialized";
	/**
	 * Ids passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;

	/**
	 * The platform calls this the first time showDialog is used with an id and reuses the dialog
	 * afterwards; an unknown id yields null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_CANNOT_CONNECT_ID:
			dialog = createDialog(R.string.cannot_connect_title,
					R.string.cannot_connect_message);
			break;
		case DIALOG_BILLING_NOT_SUPPORTED_ID:
			dialog = createDialog(R.string.billing_not_supported_title,
					R.string.billing_not_supported_message);
			break;
		default:
			dialog = null;
		}

		return dialog;
	}

	/**
	 * Builds a warning dialog that can only be closed by its buttons: OK just closes it, and the
	 * learn-more button opens the help link with ACTION_VIEW.
	 */
	private Dialog createDialog(int titleId, int messageId) {
		// The help link comes from a string resource whose language and region placeholders are
		// filled in from the device locale.
		String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
		final Uri helpUri = Uri.parse(helpUrl);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleId)
				.setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(messageId)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(
										Intent.ACTION_VIEW, helpUri);
								startActivity(intent);
							}
						});
		return builder.create();
	}
	/**
	 * Replaces every "%lang%" and "%region%" with the locale's lowercase language and country;
	 * with locale en_US, "x/%lang%_%region%" becomes "x/en_us". Strings without either placeholder
	 * are returned as they are.
	 */
	private String replaceLanguageAndRegion(String str) {
		if (str.contains("%lang%") || str.contains("%region%")) {

		
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;

	}

	

	/**
	 * Pairs with onStop so billing callbacks are delivered to the observer while the activity is
	 * visible.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		ResponseHandler.register(mDungeonsPurchaseObserver);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ResponseHandler.unregister(mDungeonsPurchaseObserver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the billing service connection when the activity goes away.
		mBillingService.unbind();
	}
	
	/**
	 * Yes/no dialog that applies the unlock chosen in item when confirmed.
	 */
	public class BuyItemAlert extends Dialog implements
	android.view.View.OnClickListener {
	Button no, yes;
	TextView text;

	public BuyItemAlert(Context context) {
		super(context);

		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			setContentView(R.layout.unlockdialog);
			no = (Button) findViewById(R.id.no);
			yes = (Button) findViewById(R.id.yes);
			text=(TextView) findViewById(R.id.Text);

			// Assigns the activity's tf field, since this inner class declares no font of its own.
			tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");

			no.setOnClickListener(this);
			
			yes.setOnClickListener(this);
						
			
			// Not cancelable, so it closes only through yes or no.
			setCancelable(false);
			text.setTypeface(tf);
			text.setText("Are You Sure You Want To Unlock\n This ?");
		} catch (Exception e) {
			Log.d("Error", "Error in pause alert   " + e);
		}
	}

	public void onClick(View v) {
		// Dismisses first, then applies the unlock picked by item; an item value outside 1 to 6
		// changes nothing but the coin label.
		if (v == yes) {
			dismiss();
			// Example: with goldBiscuit 3 and item 1, "cheeseLocked" becomes false, the count
			// drops to 1 and the cheese row shows "purchased".
			if(item==1)
			{
				myPref.edit().putBoolean("cheeseLocked", false).commit();
				// The flag and the new count are committed in two separate writes, the count read
				// back just before subtracting.
				myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0)-2).commit();
				cheesebuybtn.setVisibility(View.INVISIBLE);
				cheesegoldcoin.setVisibility(View.INVISIBLE);
				cheesegoldcointext.setText("purchased");
			}
			else if(item==2)
			{
				myPref.edit().putBoolean("fishPattyLocked", false).commit();
				myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0)-2).commit();
				fishpattybuybtn.setVisibility(View.INVISIBLE);
				fishpattygoldcoin.setVisibility(View.INVISIBLE);
				fishpattygoldcointext.setText("purchased");
			}
			else if(item==3)
			{
				myPref.edit().putBoolean("chipsLocked", false).commit();
				myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0)-2).commit();
				friesbuybtn.setVisibility(View.INVISIBLE);
				chipsgoldcoin.setVisibility(View.INVISIBLE);
				friesgoldcointext.setText("purchased");
			}
			else if(item==4)
			{
				myPref.edit().putBoolean("mustardLocked", false).commit();
				myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0)-1).commit();
				mustardbuybtn.setVisibility(View.INVISIBLE);
				mustardgoldcoin.setVisibility(View.INVISIBLE);
				mustardgoldcointext.setText("purchased");
			}
			else if(item==5)
			{
				myPref.edit().putBoolean("drinksLocked", false).commit();
				myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0)-1).commit();
				drinksbuybtn.setVisibility(View.INVISIBLE);
				drinksgoldcoin.setVisibility(View.INVISIBLE);
				drinksgoldcointext.setText("purchased");
			}
			else if(item==6)
			{
				myPref.edit().putBoolean("lettuceLocked", false).commit();
				myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0)-1).commit();
				lettucebuybtn.setVisibility(View.INVISIBLE);
				lettucegoldcoin.setVisibility(View.INVISIBLE);
				lettucegoldcointext.setText("purchased");
			}
			// Refreshes the total after any deduction above.
			totalgoldcointext.setText("Total gold Coins : "+myPref.getInt("goldBiscuit", 0) + " x ");
					}
		else if (v == no) {
			// BuyItemAl refers to this dialog, because each buy handler stores the new dialog
			// there before showing it.
			BuyItemAl.dismiss();
		} 

	}
}

	/**
	 * Dialog offering three coin packs; each button asks the billing service for the SKU held in a
	 * string resource.
	 */
	public class PurchaseAlertert extends Dialog implements
			android.view.View.OnClickListener {
		private String mItemName;

		private String mSku;

		/**
		 * Stays null, so every purchase request is sent without a payload.
		 */
		private String mPayloadContents = null;

		Button onegoldcoinbtn, twogoldcoinbtn, fivegoldcoinbtn;

		TextView back;

		TextView onegoldcointext, twogoldcointext, fivegoldcointext;

		/**
		 * Own font field, shadowing the activity's tf inside this dialog.
		 */
		Typeface tf;

		public PurchaseAlertert(Context context) {
			super(context);

			try {
				requestWindowFeature(Window.FEATURE_NO_TITLE);

				setContentView(R.layout.inappalertdialog);

				onegoldcoinbtn = (Button) findViewById(R.id.onegoldcoinbtn);
				twogoldcoinbtn = (Button) findViewById(R.id.twogoldcoinbtn);
				fivegoldcoinbtn = (Button) findViewById(R.id.fivegoldcoinbtn);
				// The back view is looked up as a Button but kept in a TextView field, which works
				// because Button extends TextView.
				back = (Button) findViewById(R.id.backbtn);
				onegoldcoinbtn.setOnClickListener(this);
				twogoldcoinbtn.setOnClickListener(this);
				fivegoldcoinbtn.setOnClickListener(this);
				back.setOnClickListener(this);
				setCancelable(false);
				tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
				onegoldcointext = (TextView) findViewById(R.id.onegoldcointext);
				twogoldcointext = (TextView) findViewById(R.id.twogoldcointext);
				fivegoldcointext = (TextView) findViewById(R.id.fivegoldcointext);
				onegoldcointext.setTypeface(tf);
				twogoldcointext.setTypeface(tf);
				fivegoldcointext.setTypeface(tf);
				// Fixed display text; the prices are not read from the billing service.
				onegoldcointext.setText("Price 0.99$");
				twogoldcointext.setText("Price 1.70$");
				fivegoldcointext.setText("Price 3.50$");

			} catch (Exception e) {
				Log.d("Error", "Error in pause alert   " + e);
			}
		}

		public void onClick(View v) {
			if (mSoundManager != null) {
				//play a sound based on the event just happened.
				mSoundManager.playSound(1);
			}
			if (v == onegoldcoinbtn) {
				mSku = getString(R.string.android_onegoldbiscuit);
				mItemName = "OneGoldBiscuit";
				// A false return from requestPurchase shows the billing-not-supported dialog, id
				// 2.
				if (!mBillingService.requestPurchase(mSku, mPayloadContents)) {
					showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
				}

			} else if (v == twogoldcoinbtn) {
				mSku = getString(R.string.android_twogoldbiscuits);
				mItemName = "TwoGoldBiscuit";
				if (!mBillingService.requestPurchase(mSku, mPayloadContents)) {
					showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
				}

			} else if (v == fivegoldcoinbtn) {
				mSku = getString(R.string.android_fgoldbiscuits);
				mItemName = "FiveGoldBiscuits";
				if (!mBillingService.requestPurchase(mSku, mPayloadContents)) {
					showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
				}

			} else if (v == back) {
				// Dismisses through the activity's PurchaseAlert field, which the earn button set
				// to this dialog before showing it.
				PurchaseAlert.dismiss();
			}
		}
	}

}
